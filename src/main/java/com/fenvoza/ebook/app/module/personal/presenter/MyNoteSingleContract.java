/*
 * Contract for one book's notes screen: the presenter loads all notes of a single book or deletes
 * a note from JSON requests, and the view gets the note list, note count, cover path, book title
 * with its code, and a result message.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.MyNoteSingleBean;

import java.util.List;

public interface MyNoteSingleContract {
    interface View extends BaseContract.BaseView {
        //显示笔记列表
        void showNoteList(List<MyNoteSingleBean.DatasBean> datas);
        //显示笔记数量
        void showNoteCount(int count);
        //显示图书封面
        void showBookCover(String coverPath);
        //显示图书title
        void showBookTitle(String string,String Code);
        //返回消息
        void showResMsg(String ResMsg);
    }

    interface Presenter extends BaseContract.BasePresenter<MyNoteSingleContract.View> {
        //获取单本书的所有笔记
        void getMyNoteSingleData(String json);
        //获取删除结果
        void getNoteDelMsg(String json);
    }
}
