package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a profile edit to the "UserInfoEdit" action and reports the outcome to the view on the
 * main thread. The request is encrypted with CryptoUtil before it is sent. Its body matches
 * getModifyRes in PersonalProfilePresenter and UserInfoDropDownPresenter, so all three read the
 * reply the same way: status 1 shows the message as success, 0 shows it as a failure, and other
 * values only reach complete().
 */
public class RealNameModifyPresenter extends RxPresenter<RealNameModifyContract.View>
        implements RealNameModifyContract.Presenter{
    @Override
    public void getModifyRes(String json) {
        // The json argument is the plaintext request body; only its encrypted form is passed to
        // the API.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER",json);
        Subscription subscription = ApiClient.service.getUserInfoEdit("UserInfoEdit",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged first and then reported; under the Observer
                        // contract, complete() does not run after onError.
                        Log.e("onError: ",""+e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        int code = favoritesAddBean.getStatus();
                        switch (code){
                            case 1:
                                mView.showModifyRes(favoritesAddBean.getMessage());
                                break;
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
