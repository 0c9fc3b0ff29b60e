/*
 * Declares the search-list contract: the presenter takes a JSON request, and the view receives
 * either the result items or a signal that there is no more data.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.EbookReadingSearchListBean;

import java.util.List;

public interface EbookReadingSearchListContract {
    interface Presenter extends BaseContract.BasePresenter<EbookReadingSearchListContract.View> {
        void getEbookReadingSearchListDate(String json);
    }

        interface View extends BaseContract.BaseView {
            void showNoDataListMore();
            void showSearchListDatas(List<EbookReadingSearchListBean.DatasBean>  datas);
        }
}
