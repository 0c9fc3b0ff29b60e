/*
 * Pairs a note-list presenter, which takes a JSON request string, with a view that receives either
 * the note rows or an empty-result signal.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.EbookReadingNoteListBean;

import java.util.List;

public interface NoteListContract {
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getNoteListDate(String json);
    }

    interface View extends BaseContract.BaseView{
        void showNoteListDatas(List<EbookReadingNoteListBean.DatasBean> datasBeans);
        void showNoDataListMore();
    }
}
