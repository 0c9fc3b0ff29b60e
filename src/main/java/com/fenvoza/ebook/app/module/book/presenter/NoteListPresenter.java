/*
 * Fetches a list of reading notes for a NoteListContract.View. getNoteListDate encrypts the JSON
 * request with CryptoUtil and calls the BookNoteList action on ApiClient.service off the main
 * thread. The reply comes back on the main thread: status 1 hands the note rows to the view, every
 * other status is shown as no data, and a failed request goes to showError.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.EbookReadingNoteListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoteListPresenter extends RxPresenter<NoteListContract.View> implements NoteListContract.Presenter {
    @Override
    public void getNoteListDate(String json) {
        String secret="YOUR_CRYPTO_KEY";
        String str_json= CryptoUtil.encrypt(secret, json);
        Subscription subscription = ApiClient.service
                .getNoteList("BookNoteList",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookReadingNoteListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ",""+e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(EbookReadingNoteListBean ebookReadingNoteListBean) {
                        int code=ebookReadingNoteListBean.getStatus();
                        Log.e("NoteListBean", "code="+code);
                        // Any status other than 1, including 0, takes the default branch and is
                        // shown as no more data, not as a server message. The datas list is passed
                        // on unchecked, so status 1 with a null list reaches showNoteListDatas as
                        // null.
                        switch (code){
                            case 1:
                                mView.showNoteListDatas(ebookReadingNoteListBean.getDatas());
                                break;
                            default:
                                mView.showNoDataListMore();
                                break;
                        }
                    }
                });
        // The subscription is kept by the RxPresenter base through addSubscrebe; it is not stored
        // in this class.
        addSubscrebe(subscription);
    }
}
