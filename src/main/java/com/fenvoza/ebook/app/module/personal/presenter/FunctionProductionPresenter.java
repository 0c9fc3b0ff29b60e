/*
 * Loads a function-introduction article with a request whose only argument is the literal
 * "GnjsData". The network call runs on an IO thread and the NewsDetailBean reply is handled on the
 * main thread. Status 1 passes title, author, publish date, body text and logo file to the view,
 * and status 0 shows the server message. The flow matches the e-book product presenter; only the
 * service method and the view callback differ.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.NewsDetailBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FunctionProductionPresenter extends RxPresenter<FunctionProductionContract.View>
        implements FunctionProductionContract.Presenter {
    @Override
    public void getFunctionProduction() {
        Subscription rxSubscription = ApiClient.service
                .getFunctionProduct("GnjsData")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsDetailBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        // showError runs first, and the empty-string prefix keeps a null exception
                        // message loggable as "null".
                        Log.e("onError: ", "" + e.getMessage() );
                    }

                    @Override
                    public void onNext(NewsDetailBean newsDetailBean) {
                        int code = newsDetailBean.getStatus();
                        switch (code) {
                            case 0:
                                // Concatenating with "" gives showFailsMsg the text "null" rather
                                // than null when the message is missing.
                                mView.showFailsMsg(""+newsDetailBean.getMessage());
                                break;
                            case 1:
                                // Any status other than 0 or 1 falls through with no view call.
                                mView.showFunctionProduction(newsDetailBean.getTitle(),newsDetailBean.getAuthor(),newsDetailBean.getPublishdate(),newsDetailBean.getBodytext(),newsDetailBean.getLogofile());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
