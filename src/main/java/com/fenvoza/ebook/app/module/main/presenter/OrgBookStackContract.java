/*
 * Contract for the Org book stack screen. The presenter loads a page of books, a catalog and a
 * download check. The view receives book lists with a total page count, filter options, a catalog
 * bean and the check message.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.adapter.FilterResBean;
import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookListBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;

import java.util.List;

public interface OrgBookStackContract {
    interface View extends BaseContract.BaseView{
           /**
            * Receives one list of books together with the total page count.
            */
           void showOrgBookList(List<BookListBean> books,int totalPage);

           void showNoMore();

           void showOrgBookFilter(List<FilterResBean> totalFilterTypeBean);

           void showDownloadCheckResult(String downloadCheckResultMsg);

           void showOrgBookCatalog(BooksBean booksBeanList);
    }

    interface Presenter extends BaseContract.BasePresenter<OrgBookStackContract.View>{

        void getOrgBookList(String json,int pages);

        void getOrgBookCatalog(String json);

        void getDownloadCheck(String json);
    }
}
