/*
 * Contract between the all-notes list screen and its presenter: the presenter takes a JSON
 * request, and the view receives a list of MyNoteAllListBean.DatasBean entries or an end-of-data
 * signal.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.MyNoteAllListBean;

import java.util.List;

public interface MyNoteAllListContract {
    interface View extends BaseContract.BaseView {

        void showMyNoteListDatas(List<MyNoteAllListBean.DatasBean> datas);

        void showNoDataListMore();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        //获取书列表
        void getMyNoteListDate(String json);
    }
}
