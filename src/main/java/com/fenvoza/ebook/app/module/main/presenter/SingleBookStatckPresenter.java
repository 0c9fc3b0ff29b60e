/*
 * Implements SingleBookStackContract with two encrypted requests that follow the same path. Each
 * encrypts the index string with CryptoUtil and sends it with an action name through
 * ApiClient.service on an io thread. The reply's status is then read on the main thread: 0 shows
 * the server message as a failure and 1 passes data to the view. complete() follows a successful
 * stream and showError() a failed one. Both subscriptions go to the inherited addSubscrebe, and
 * the inherited mView must be attached before replies arrive.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.DownloadCheckBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleBookStatckPresenter extends RxPresenter<SingleBookStackContract.View> implements SingleBookStackContract.Presenter {

    //获取单本资源
    @Override
    public void getSingleRes(String pIndex) {
        String key = "YOUR_ENCRYPTION_KEY";
        String str_json = CryptoUtil.encrypt(key, pIndex);
        // Sent under the "UserLibSingleRrc" action; the data list of the BooksBean reply becomes
        // the book list shown.
        Subscription subscription = ApiClient.service
                .getSingleRes("UserLibSingleRrc", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // "" + e.getMessage() yields the text "null" when the throwable has no
                        // message, so the log call still gets a String.
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(BooksBean booksBean) {
                        int code = booksBean.getStatus();
                        Log.e("booksBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(booksBean.getMessage());
                                break;
                            case 1:
                                // A null list and an empty list both count as no results, so
                                // showSingleRs only ever receives a list with at least one item.
                                // The null test comes first so size() is never called on null.
                                if (booksBean.getDatas() == null || booksBean.getDatas().size() == 0) {
                                    mView.showNoMore();
                                } else {
                                    mView.showSingleRs(booksBean.getDatas());
                                }

                                // Status values other than 0 and 1 skip both cases and leave the
                                // view untouched until complete() runs.
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getDownloadCheck(String pIndex) {
        // The request and its handling match OrgBookStackPresenter.getDownloadCheck: status 0
        // shows the message as a failure and status 1 shows it as the check result.
        String key = "YOUR_ENCRYPTION_KEY";
        String str_json = CryptoUtil.encrypt(key, pIndex);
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
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(DownloadCheckBean downloadCheckBean) {
                        int code = downloadCheckBean.getStatus();
                        Log.e("downloadCheckBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(downloadCheckBean.getMessage());
                                break;
                            case 1:
                                mView.showDownloadCheckResult(downloadCheckBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
