package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.NewsDetailBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the trial-card usage rules article and passes its fields to the view. Unlike the other
 * presenters shown here, it sends only the action name "SYKSMData", with no encrypted payload or
 * fixed token. The reply is handled as in the other article presenters: status 1 renders the
 * title, author, publish date, body and logo file, 0 shows the message, and complete() follows any
 * stream that ends without error.
 */
public class TrialCardUsageRulePresenter extends RxPresenter<TrialCardUsageRuleContract.View>
implements TrialCardUsageRuleContract.Presenter{
    @Override
    public void getTrailCardUsageRule() {
        Subscription subscription = ApiClient.service.getTrialCardUsageRule("SYKSMData")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsDetailBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told first, then the error is logged, with "" + so a null
                        // message logs as "null".
                        mView.showError();
                        Log.e("onError: ",""+e.getMessage());
                    }

                    @Override
                    public void onNext(NewsDetailBean newsDetailBean) {
                        int code = newsDetailBean.getStatus();
                        switch (code){
                            case 1:
                                // The fields are passed in the order the contract declares; since
                                // all five are Strings, swapping two would still compile but would
                                // mislabel the content.
                                mView.showTrailCardUsageRule(
                                        newsDetailBean.getTitle(),
                                        newsDetailBean.getAuthor(),
                                        newsDetailBean.getPublishdate(),
                                        newsDetailBean.getBodytext(),
                                        newsDetailBean.getLogofile()
                                );
                                break;
                            case 0:
                                mView.showFailsMsg(""+newsDetailBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
