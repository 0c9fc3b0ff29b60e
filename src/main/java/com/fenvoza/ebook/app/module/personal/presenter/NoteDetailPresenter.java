/*
 * Loads one note's detail: the JSON is encrypted with CryptoUtil, sent to ApiClient.service as the
 * "UserNoteDetail" action on the io scheduler, and the NoteDetailBean reply is handled on the main
 * thread.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.NoteDetailBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoteDetailPresenter extends RxPresenter<NoteDetailContract.View> implements NoteDetailContract.Presentter {
    @Override
    public void getNoteDetail(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getNoteDetailData("UserNoteDetail", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoteDetailBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach showError without being logged.
                        mView.showError();
                    }

                    @Override
                    public void onNext(NoteDetailBean noteDetailBean) {
                        int code = noteDetailBean.getStatus();
                        Log.e("personalProfileBean", "code=" + code);
                        // Status 0 shows the server message, status 1 shows the detail, and any
                        // other status produces no view call.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(noteDetailBean.getMessage());
                                break;
                            case 1:
                                // The seven getters follow the parameter order of
                                // NoteDetailContract.View.showNoteDetail (pageNo, addTime,
                                // content, coverPath, title, code, bookId); since all are Strings,
                                // a misordered argument compiles but displays the wrong field.
                                mView.showNoteDetail(noteDetailBean.getPageno(),
                                        noteDetailBean.getAddtime(),
                                        noteDetailBean.getContent(),
                                        noteDetailBean.getBookcoverpath(),
                                        noteDetailBean.getTitle(),
                                        noteDetailBean.getBookcode(),
                                        noteDetailBean.getBookid());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
