/*
 * Pairs a presenter that requests the expert book list from a JSON string with a view that shows
 * its entries or an end-of-data state.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.SpecialAnalyseBean;

import java.util.List;

public interface SpecialListContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getSpecialDate(String json);
    }

    interface View extends BaseContract.BaseView {

        void showSpeciaData(List<SpecialAnalyseBean.DatasBean> list);

        void showNoMore();
    }
}
