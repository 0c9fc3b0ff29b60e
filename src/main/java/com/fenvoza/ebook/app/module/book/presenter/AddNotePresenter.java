/*
 * Sends add-note and add-bookmark requests for the reading screen and reports the outcome to the
 * attached AddNoteContract.View. Each method encrypts the caller's token with CryptoUtil and a
 * constant key, then calls the matching ApiClient.service endpoint with an action name. The
 * request runs on an IO thread, and callbacks arrive on the Android main thread, so the view is
 * touched only from the UI thread. Responses are routed by their status field, a finished stream
 * ends in complete and a failed one in showError. Each subscription is handed to addSubscrebe
 * inherited from RxPresenter.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.EbookReadingAddBookMarkBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingAddNoteBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description : 添加笔记/添加书签接口
 */

public class AddNotePresenter extends RxPresenter<AddNoteContract.View> implements AddNoteContract.Presenter {

    @Override
    public void getEbookAddNoteDetail(String token) {
        // The token is encrypted before it leaves the device, and the encrypted string is the
        // endpoint's second argument. The first argument, BookAddNote, names the server action.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", token);
        Subscription subscription = ApiClient.service.getEbookReadingAddNote("BookAddNote", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookReadingAddNoteBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() may return null; appending an empty string turns that into
                        // the text "null", so the log call always gets a non-null string.
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(EbookReadingAddNoteBean mEbookReadingAddNoteBean) {
                        int code = mEbookReadingAddNoteBean.getStatus();
                        // Status 0 sends the server message to showFailsMsg and 1 sends it to the
                        // success toast. Any other status makes no view call here, so only
                        // complete() follows.
                        switch (code) {
                            // 服务器异常
                            case 0:
                                mView.showFailsMsg(mEbookReadingAddNoteBean.getMessage());
                                break;
                            case 1:
                                mView.showAddNoteToast(mEbookReadingAddNoteBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);


    }

    /**
     * Name :添加书签
     * Describe : 添加书签
     */
    @Override
    public void getEbookAddBookMark(String token) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", token);
        Subscription subscription = ApiClient.service.getEbookReadingAddBookMark("BookAddMark", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookReadingAddBookMarkBean>() {
                    @Override
                    public void onCompleted() {
                        // By the RxJava Observer contract this runs only when the stream did not
                        // fail, so complete() and showError() are never both called for one
                        // request.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(EbookReadingAddBookMarkBean mEbookReadingAddBookMarkBean) {
                        int code = mEbookReadingAddBookMarkBean.getStatus();
                        // Unlike the note path, every status, 0 included, shows the server message
                        // through showAddNoteToast. A failed bookmark therefore never reaches
                        // showFailsMsg, and the view cannot tell success from failure by the
                        // callback alone.
                        switch (code) {
                            case 1:
                                mView.showAddNoteToast(mEbookReadingAddBookMarkBean.getMessage());
                                break;
                            // 服务器异常
                            default:
                                mView.showAddNoteToast(mEbookReadingAddBookMarkBean.getMessage());
                                break;

                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
