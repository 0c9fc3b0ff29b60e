/*
 * Loads an e-book product description with a request that takes no caller input, only the literal
 * "SkjjData". The call runs on an IO thread and its NewsDetailBean reply is handled on the main
 * thread. Status 1 fills the view's five fields and status 0 shows the server message. Any other
 * status leaves the view with only complete().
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

public class EbookProductionPresenter extends RxPresenter<EbookProductionContract.View>
        implements EbookProductionContract.Presenter {
    @Override
    public void getEbookProduction() {
        Subscription rxSubscription = ApiClient.service
                .getEbookDetailProduct("SkjjData")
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
                        // Logging comes after showError, so the view is told even if the message
                        // is null; concatenation turns a null message into the text "null".
                        Log.e("onError: ", "" + e.getMessage() );
                    }

                    @Override
                    public void onNext(NewsDetailBean newsDetailBean) {
                        int code = newsDetailBean.getStatus();
                        switch (code) {
                            case 0:
                                // Prefixing "" turns a null message into the text "null", so
                                // showFailsMsg never receives null here.
                                mView.showFailsMsg(""+newsDetailBean.getMessage());
                                break;
                            case 1:
                                // The fields go in view parameter order: title, author, publish
                                // date, body text, logo file.
                                mView.showEbookProduction(newsDetailBean.getTitle(),newsDetailBean.getAuthor(),newsDetailBean.getPublishdate(),newsDetailBean.getBodytext(),newsDetailBean.getLogofile());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
