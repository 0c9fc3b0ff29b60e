/*
 * Defines the reading-screen contract. A presenter with six request methods, each taking one token
 * string, asks for the reading text, the outline, bookmarks, notes, a note deletion, or saving the
 * reading position. A view receives each kind of result through its own callback. List results
 * arrive as the nested DatasBean type of the matching response entity, and short outcomes such as
 * deletion or position saving arrive as plain message strings.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBookMarkListBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingNoteListBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingSearchListBean;

import java.util.List;

/**
 * 电子图书阅读
 */

public interface EBookReadingContract {

    /**
     * Each method takes only a token string, with no separate book id, page or position argument,
     * and returns nothing. Results come back only through the View callbacks.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 阅读文本数据
         *
         * @param token
         */
        void getEbookDetail(String token);

        /**
         * 获取目录大纲
         *
         * @param token
         */
        void getBookDirectoryDate(String token);

        /**
         * 获取书签数据
         *
         * @param token
         */
        void getBookMarksListDate(String token);

        /**
         * 获取笔记数据
         */
        void getNoteListDate(String token);

        /**
         * 删除笔记
         *
         * @param token
         */
        void getDeleteNote(String token);

        /**
         * 上传位置
         */
        void getReadPositionSave(String token);


    }

    /**
     * showEbookDetailData delivers the reading text together with the chapter total and the last
     * reading position as ints, so the view can both size its chapter navigation and reopen where
     * the reader stopped. Search results come in two steps: showSearchListDatas for a page of
     * hits, and showSearchResultNoDataListMore when there are no more.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 目录大纲
         *
         * @param datas
         */
        void showBookDirectoryDatas(List<BookDirectoryBean.DatasBean> datas);

        /**
         * 显示书签列表
         */
        void showBookMarksListDatas(List<EbookReadingBookMarkListBean.DatasBean> datas);

        /**
         * 电子图书阅读doc
         *
         * @param datas
         * @param bookdirectorytotal 章节总数
         * @param readpostion        上次阅读位置
         */
        void showEbookDetailData(List<EbookReadingBean.DatasBean> datas, int bookdirectorytotal, int readpostion);

        /**
         * 添加笔记/书签结果
         *
         * @param addmark
         */
        void showEbookReadingResultToast(String addmark);

        /**
         * 查找
         *
         * @param datas
         */
        void showSearchListDatas(List<EbookReadingSearchListBean.DatasBean> datas);

        /***
         查询结果没有更多数据
         */
        void showSearchResultNoDataListMore();

        /**
         * 笔记列表
         *
         * @param datas
         */
        void showNoteListDatas(List<EbookReadingNoteListBean.DatasBean> datas);

        /**
         * 删除笔记
         */
        void showEditDeleteNoteToast(String editDeleteNoteToast);


        /**
         * 上传阅读位置
         *
         * @param msg
         */
        void showReadPositionSaveResult(String msg);


    }
}
