package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.ServiceInfoAliasBean;

import java.util.List;

/**
 * Contract for loading trial cards from a JSON request; the view shows the cards or, when none
 * come back, a separate no-more state.
 */
public interface TrialCardContract {
    interface View extends BaseContract.BaseView{
        void showTrialCardList(List<ServiceInfoAliasBean.DatasBean> datasBeans);
        void showNoMore();
    }
    interface Presenter extends BaseContract.BasePresenter<TrialCardContract.View>{
        void getTrialCardList(String json);
    }
}
