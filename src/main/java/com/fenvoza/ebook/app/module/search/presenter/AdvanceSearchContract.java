/*
 * Declares the two sides of the search screen's view–presenter pair. Each presenter method takes a
 * request JSON string. The view methods receive book lists, filter choice lists, or a signal that
 * no results came back.
 */
package com.fenvoza.ebook.app.module.search.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.ChoiceListBean;

import java.util.List;

public interface AdvanceSearchContract {
    interface View extends BaseContract.BaseView {

        void showSearchDetail(List<BookClassBean> list);

        void showNoSearchMore();

        void showFilterTypeData(List<ChoiceListBean> choicelist);

        void showAdvFilterTypeData(List<ChoiceListBean> choicelist);

        void showAdvSearchDetail(List<BookClassBean> datas);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSearchBookListDate(String json);

        void getSearchDetail(String json);

        void getFilterData(String json);

        void getBranchSearchData(String json);
    }
}
