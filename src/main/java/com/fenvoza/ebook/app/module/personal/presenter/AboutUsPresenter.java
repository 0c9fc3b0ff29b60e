/*
 * Fetches the about-us article for a uuid and hands its parts to the view. The uuid string itself
 * is encrypted and sent as the "ArticleData" request on the io scheduler. The reply arrives on the
 * main thread, where its status chooses between a failure message and the four show calls.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.AboutUsBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutUsPresenter extends RxPresenter<AboutUsContract.View> implements AboutUsContract.Presenter {
    @Override
    public void getAboutUs(String uuid) {
        String json = uuid;
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", json);
        // Network work runs on the io scheduler and callbacks run on the main thread, so mView can
        // update views directly inside onNext.
        Subscription subscribe = ApiClient.service
                .getAboutUs("ArticleData", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AboutUsBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        // Errors bypass the status check: the message is logged and showError is
                        // called. RxJava never calls onCompleted after onError, so complete() runs
                        // only on success.
                        mView.showError();
                    }

                    @Override
                    public void onNext(AboutUsBean aboutUsBean) {
                        int code = aboutUsBean.getStatus();
                        Log.e("AboutUsBean", "code=" + code);
                        // Status 1 fills the screen and status 0 shows the server message; any
                        // other status matches no case, and the view gets no call from onNext.
                        switch(code) {
                            case 0:
                                mView.showFailsMsg(aboutUsBean.getMessage());
                                break;
                            case 1:
                                mView.showTitle(aboutUsBean.getTitle());
                                mView.showLogoFile(aboutUsBean.getLogofile());
                                mView.showBodyText(aboutUsBean.getBodytext());
                                mView.showSummary(aboutUsBean.getSummary());
                                break;
                        }
                    }
                });
        // The subscription goes to RxPresenter's addSubscrebe; without it this method keeps no
        // handle on the running request.
        addSubscrebe(subscribe);

    }
}
