/*
 * Sends three encrypted requests for the book stack detail screen and routes each response to the
 * view: the book list of one stack, a stack's catalog, and a download check. Each method encrypts
 * the caller's JSON with CryptoUtil and passes it with an action name to ApiClient.service. The
 * call runs on the IO scheduler and its results arrive on the Android main thread. Every observer
 * reads the response status: 0 shows the server message as a failure, 1 hands the payload to a
 * view method, and other values reach no view method.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BookStackClassifyDetailBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.DownloadCheckBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookStackDetailPresenter extends RxPresenter<BookStackDetailContract.View> implements BookStackDetailContract.Presenter {

    /**
     * Requests the "UserBookLibList" action; json is the plain request body, and only its
     * encrypted form is sent.
     */
    @Override
    public void getBookStackDetail(String json) {
        // The whole JSON body is encrypted, and the service call receives this string rather than
        // the raw json.
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);

        // subscribeOn(Schedulers.io()) moves the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) is what lets the observer touch mView; without
        // it the view methods would run on an IO thread.
        Subscription subscription = ApiClient.service
                .getSingleBookResData("UserBookLibList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookStackClassifyDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // Rx calls onCompleted only after onNext and never after onError, so
                        // complete() runs after status 0 and status 1 alike but not after a
                        // transport error.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Appending "" turns a null exception message into the text "null", so
                        // Log.e always receives a non-null string.
                        Log.e("onError: ", e.getMessage() + "");
                        // No onCompleted follows onError, so showError is the view's only signal
                        // for a failed call.
                        mView.showError();
                    }

                    @Override
                    public void onNext(BookStackClassifyDetailBean bookStackClassifyDetailBean) {
                        int code = bookStackClassifyDetailBean.getStatus();
                        Log.e("bookStackResBean", "code=" + code);
                        // Status 0 means the server rejected the request and 1 means success; any
                        // other value falls through the switch with no view call, leaving only
                        // complete() from onCompleted.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(bookStackClassifyDetailBean.getMessage());
                                break;
                            case 1:

                                // The null check comes first, so size() is never called on a null
                                // list. For example, a booklist of size 0 leads to showNoMore
                                // instead of an empty page.
                                if (bookStackClassifyDetailBean.getBooklist() == null
                                        || (bookStackClassifyDetailBean.getBooklist().size() == 0)) {
                                    mView.showNoMore();
                                } else {
                                    mView.showBookStackDetail(bookStackClassifyDetailBean.getBooklist());
                                }
                                // Runs after both branches above, so the choice list is shown even
                                // when booklist is null or empty.
                                mView.showChoiceList(bookStackClassifyDetailBean.getChoicelist());

                                break;
                        }


                    }
                });
        // The subscription is handed to the inherited addSubscrebe and is not kept anywhere else
        // in this class.
        addSubscrebe(subscription);
    }


    /**
     * Requests the "UserLibDirectory" action. On status 1 it gives the whole BooksBean to
     * showBookStackCatlog rather than one of its lists.
     */
    @Override
    public void getBookStackCatalog(String json) {
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service
                .getBookStackCatalogData("UserLibDirectory", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(BooksBean booksBean) {

                        int code = booksBean.getStatus();
                        Log.e("bookStackResBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(booksBean.getMessage());
                                break;
                            case 1:
                                mView.showBookStackCatlog(booksBean);
                                break;
                        }

                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Requests the "DownloadCheck" action. On status 1 only the server message string reaches the
     * view, and no other part of DownloadCheckBean is read.
     */
    @Override
    public void getDownloadCheck(String json) {
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service
                .getDownloadCheck("DownloadCheck", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadCheckBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(DownloadCheckBean downloadCheckBean) {

                        int code = downloadCheckBean.getStatus();
                        Log.e("downloadCheckBean", "code=" + code);
                        // Both outcomes show the server's message: status 0 passes getMessage() to
                        // showFailsMsg and status 1 passes it to showDownloadCheckResult.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(downloadCheckBean.getMessage());
                                break;
                            case 1:
                                //下载校验成功；
                                mView.showDownloadCheckResult(downloadCheckBean.getMessage());

                                break;
                        }

                    }
                });
        addSubscrebe(subscription);
    }
}
