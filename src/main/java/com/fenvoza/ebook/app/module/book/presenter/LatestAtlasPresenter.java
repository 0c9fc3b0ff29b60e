/*
 * Loads three book lists from the server for one view. Each public method encrypts the caller's
 * JSON with CryptoUtil and calls one ApiClient.service endpoint, passing an action name string.
 * The request runs on the io scheduler and the reply is delivered on the Android main thread. The
 * status field of each reply decides which LatestAtlasContract.View method gets the data, and
 * complete or showError reports how the stream ended. The view reference mView and the
 * addSubscrebe registration both come from RxPresenter, and every callback here calls into mView.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.IndexBestNewBookListBean;
import com.fenvoza.ebook.app.model.entity.LatestAtlasBean;
import com.fenvoza.ebook.app.model.entity.RecommendReadListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LatestAtlasPresenter extends RxPresenter<LatestAtlasContract.View> implements
        LatestAtlasContract.Presenter {

    @Override
    public void getLatestAtlasListDate(String json) {
        // Only the encrypted form of json is passed to the endpoint, together with the action name
        // string.
        String secret="YOUR_CRYPTO_KEY";
        String str_json= CryptoUtil.encrypt(secret, json);
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so the view methods can touch widgets.
        Subscription subscription = ApiClient.service
                .getIndexNewTypeBookList("IndexNewTypeBookList",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LatestAtlasBean>() {
                    @Override
                    public void onCompleted() {
                        // For a normal finish this runs after onNext, so the view receives the
                        // data before complete.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Concatenating with an empty string logs "null" when the throwable has no
                        // message. In RxJava 1, onCompleted is not called after onError, so the
                        // view gets showError instead of complete.
                        Log.e("onError: ",""+e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(LatestAtlasBean latestAtlasBean) {
                       int code=latestAtlasBean.getStatus();
                        Log.e("latestAtlasBean", "code="+code);
                        // Status 0 shows the server message and status 1 shows the lists. Any
                        // other status calls no view method from onNext, so only onCompleted
                        // follows.
                        switch (code){
                            case 0:
                                mView.showFailsMsg(latestAtlasBean.getMessage());
                                break;
                            case 1:
                                // A null datas list is reported as no more rows, but choicelist
                                // and datelist are still forwarded afterwards, unchecked, even
                                // when they are null.
                                if (latestAtlasBean.getDatas()==null){
                                    mView.showNoDataListMore();
                                }else {
                                    mView.showLatestAtlasListDatas(latestAtlasBean.getDatas());
                                }
                                mView.showLatesAtlasChoiceList(latestAtlasBean.getChoicelist());
                                mView.showLatesAtlasDateList(latestAtlasBean.getDatelist());
                                break;
                        }
                    }
                });
        // The subscription is handed to RxPresenter's addSubscrebe. Nothing in this class
        // unsubscribes it directly.
        addSubscrebe(subscription);
    }

    @Override
    public void getIndexBestNewBookListData(String json) {
        String secret="YOUR_CRYPTO_KEY";
        String str_json= CryptoUtil.encrypt(secret, json);
        Subscription subscription = ApiClient.service
                .getIndexBestNewBookList("IndexBestNewBookList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndexBestNewBookListBean>() {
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
                    public void onNext(IndexBestNewBookListBean indexBestNewBookListBean) {
                        int code=indexBestNewBookListBean.getStatus();
                        Log.e("BestNewBookListBean", "code="+code);
                        // As with the latest-atlas request, a status other than 0 or 1 reaches no
                        // view method.
                        switch (code){
                            case 0:
                                mView.showFailsMsg(indexBestNewBookListBean.getMessage());
                                break;
                            case 1:
                                if (indexBestNewBookListBean.getDatas()==null){
                                    mView.showNoDataListMore();
                                }else {
                                    mView.showIndexBestNewBookListDatas(indexBestNewBookListBean.getDatas());
                                }
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }


    @Override
    public void getRecommendReadListData(String json) {
        String secret="YOUR_CRYPTO_KEY";
        String str_json= CryptoUtil.encrypt(secret, json);
        Subscription subscription = ApiClient.service
                .getRecommendReadList("RecommendRead",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendReadListBean>() {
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
                    public void onNext(RecommendReadListBean recommendReadListBean) {
                        int code=recommendReadListBean.getStatus();
                        Log.e("latestAtlasBean", "code="+code);
                        switch (code){
                            case 1:
                                mView.showRecommendReadListDatas(recommendReadListBean.getDatas());
                                break;
                            default:
                                mView.showNoDataListMore();
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);

    }
}
