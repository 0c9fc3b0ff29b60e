package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;

import java.util.List;

/**
 * Declares an index screen that shows new books, other specials, a summary and a catalog. Its
 * presenter has one call for the lists plus the summary and one for the catalog.
 */
public interface SpecialSysIndexContract {
    interface View extends BaseContract.BaseView{
        void showSpeciaNewBooks(List<BookClassBean> bookClassBeanList);
        void showOtherSpecial(List<BookClassBean> otherSpeciallist);
        //显示专辑简介
        void showSpecialMsg(String sIorgLogoPath, String sIinformation, String sIorgName);
        //显示目录
        void showSpecialCatalog(BooksBean booksBean);
    }

    /**
     * getSpecialList feeds the first three view methods from one reply; getSpecialCatalog feeds
     * showSpecialCatalog.
     */
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getSpecialList(String idInfo);
        //获取目录资源列表
        void getSpecialCatalog(String id);
    }
}
