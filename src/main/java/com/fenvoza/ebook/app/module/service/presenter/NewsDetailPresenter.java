/*
 * Loads one article for the attached view. The caller's JSON is encrypted and sent, and the single
 * response is turned into a failure message or the article's fields. The request runs on the io
 * scheduler and its callbacks run on the main thread. The subscription is passed to addSubscrebe
 * from RxPresenter.
 */
package com.fenvoza.ebook.app.module.service.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.NewsDetailBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailPresenter extends RxPresenter<NewsDetailContract.View> implements NewsDetailContract.Presenter {
    @Override
    public void getNewsDetail(String json) {
        // The request JSON is encrypted with CryptoUtil under a fixed key literal. Only that
        // ciphertext goes to getNewDetailData, after the constant ArticleData.
        String str_json = CryptoUtil.encrypt("AES_KEY_PLACEHOLDER", json);
        Log.e("ArticleData", json);
        Subscription rxSubscription = ApiClient.service.getNewDetailData("ArticleData", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onError or onCompleted, never both, so
                        // complete is reached only on success.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        // String.valueOf turns a null message into the text null before it is
                        // logged.
                        Log.e("onError: ", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(NewsDetailBean newsDetailBean) {
                        int code = newsDetailBean.getStatus();
                        // Status 0 shows the server message. Status 1 passes the title, author,
                        // publish date, body text and logo file to the view. Any other value, say
                        // 2, shows nothing, though onCompleted still calls complete afterward.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(newsDetailBean.getMessage());
                                break;
                            case 1:
                                mView.showNewsDetail(newsDetailBean.getTitle(), newsDetailBean.getAuthor(), newsDetailBean.getPublishdate(), newsDetailBean.getBodytext(), newsDetailBean.getLogofile());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
