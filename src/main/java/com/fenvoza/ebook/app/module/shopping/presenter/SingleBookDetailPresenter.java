/*
 * Fetches a book's detail, the favorites category list, a favorites-add result and a download
 * check. Each call encrypts the caller's params string with CryptoUtil, calls the matching
 * ApiClient endpoint on an IO thread and handles the reply on the Android main thread. The reply's
 * status picks the view callback: 0 sends the server message to showFailsMsg, 1 sends the payload
 * to a method-specific callback, and any other value calls nothing from onNext. Errors are logged
 * and reported through showError, and normal completion calls complete. A view must be attached
 * before any call, because every callback goes through mView.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.DownloadCheckBean;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.model.entity.SingleBookDetailBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Book detail requests go through ApiClient.service_01 and the other three through
 * ApiClient.service, but all four share the same encrypt, subscribe and status-dispatch steps.
 */
public class SingleBookDetailPresenter extends RxPresenter<SingleBookDetailContract.View> implements SingleBookDetailContract.Presenter {
    @Override
    public void getSingleBookDetail(String params) {
        // The endpoint receives this encrypted string, not the raw params, together with the
        // action name.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", params);
        // subscribeOn moves the network call off the caller's thread and observeOn brings results
        // back to the main thread, so the view can touch widgets inside these callbacks.
        Subscription rxSubscription = ApiClient.service_01
                .getSingleBookDetailList("EbookDetail", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SingleBookDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // Under RxJava's contract this runs only after a stream that did not fail
                        // and never after onError, so complete alone does not cover the failure
                        // path.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prefixing an empty string turns a null message into the text null
                        // instead of passing null to Log.
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(SingleBookDetailBean bean) {
                        int code = bean.getStatus();
                        // For example, status 1 passes seven values to showBookDetail, status 0
                        // shows the server message, and status 2 matches no case and reaches no
                        // view method.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(bean.getMessage());
                                break;
                            case 1:
                                mView.showBookDetail(bean.getEbookdetail(), bean.getBookdirectory(), bean.getCommentlist(), bean.isIsbuyedgoods(), bean.getProductsn(), bean.getGoodsid(), bean.getProductid());
                                //通过getBookdirectory()和getCommentlist()获取列表的内容。
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getFavoritesTypeListDate(String params) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", params);
        Subscription rxSubscription = ApiClient.service
                .getFavoritesTypeList("FavoritesTypeData", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesTypeListBean>() {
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
                    public void onNext(FavoritesTypeListBean bean) {
                        int code = bean.getStatus();
                        // The raw status is logged before dispatch, so codes other than 0 and 1,
                        // which reach no view method, still show up in the log.
                        Log.e("FavoritesTypeListBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(bean.getMessage());
                                break;
                            case 1:
                                mView.showFavoritesTypeListDatas(bean.getDatas());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getFavoritesAdd(String params) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", params);
        Subscription rxSubscription = ApiClient.service
                .getFavoritesAdd("FavoritesAdd", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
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
                    public void onNext(FavoritesAddBean bean) {
                        int code = bean.getStatus();
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(bean.getMessage());
                                break;
                            case 1:
                                // On success only the server's message text is forwarded; nothing
                                // else from the bean is used here.
                                mView.showFavoritesAddRes(bean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getDownloadCheck(String params) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", params);
        Subscription rxSubscription = ApiClient.service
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
                    public void onNext(DownloadCheckBean bean) {
                        int code = bean.getStatus();
                        Log.e("downloadCheckBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(bean.getMessage());
                                break;
                            case 1:
                                // As with adding a favorite, the view receives the message text
                                // rather than a structured result.
                                mView.showDownloadCheckResult(bean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
