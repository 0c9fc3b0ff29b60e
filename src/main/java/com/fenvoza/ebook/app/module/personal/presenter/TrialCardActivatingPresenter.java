package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.NewsDetailBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activates a trial card by encrypting the caller's JSON and posting it to the "TryCardActive"
 * action on an IO thread. The result is reported to the view on the main thread. The reply is
 * parsed as NewsDetailBean, but only its status and message are used: status 1 sends the message
 * to showTrailCardActivating, and 0 sends it to showFailsMsg.
 */
public class TrialCardActivatingPresenter extends RxPresenter<TrialCardActivatingContract.View>
        implements TrialCardActivatingContract.Presenter{
    @Override
    public void getTrailCardActivating(String json) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER",json);
        // The article presenters read NewsDetailBean's article fields, but here only the message
        // field carries the result.
        Subscription subscription = ApiClient.service.getTrialCardActivating("TryCardActive",str_json)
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
                        Log.e("onError: ",""+e.getMessage());
                    }

                    @Override
                    public void onNext(NewsDetailBean newsDetailBean) {
                        int code = newsDetailBean.getStatus();
                        switch (code){
                            case 1:
                                // Both branches prefix the message with "", so a null message is
                                // shown as the text "null".
                                mView.showTrailCardActivating(""+newsDetailBean.getMessage());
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
