/*
 * Contract for one note's detail screen: a JSON request goes in, and the note's page, time and
 * content plus its book's cover, title, code and id come out as strings.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface NoteDetailContract {
    interface View extends BaseContract.BaseView {
        void showNoteDetail(String pageNo, String addTime, String content, String coverPath, String title, String code, String bookId);
    }

    interface Presentter extends BaseContract.BasePresenter<NoteDetailContract.View> {
        void getNoteDetail(String json);
    }
}
