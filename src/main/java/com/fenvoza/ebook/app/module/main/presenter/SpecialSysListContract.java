/*
 * Declares a book-list screen whose view shows pages of IndexSublitBookListBean.DatasBean items, a
 * FilterResBean filter list and an end-of-list state. The presenter loads them by one id string.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import java.util.List;

public interface SpecialSysListContract {
    interface View extends BaseContract.BaseView{
        void showSpecialBookList(List<IndexSublitBookListBean.DatasBean> Datas);
        void showSpecialChoiceList(List<FilterResBean> filterResBeans);
        void  showNomore();
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getSpecialList(String idInfo);
    }
}
