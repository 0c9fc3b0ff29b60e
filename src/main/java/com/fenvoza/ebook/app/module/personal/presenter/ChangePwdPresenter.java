/*
 * Changes the user's password by encrypting the caller's string and sending it as the "ModifyPwd"
 * request on the io scheduler. The reply is handled on the main thread: status 1 shows the server
 * message as the result, and status 0 shows it as a failure.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.ChangePWDBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePwdPresenter extends RxPresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter{
    @Override
    public void getChangePwdData(String s) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", s);
        Subscription subscribe = ApiClient.service
                .getChangePwsData("ModifyPwd",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangePWDBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only showError runs; complete() is skipped, since onCompleted
                        // never follows onError.
                        mView.showError();
                    }

                    @Override
                    public void onNext(ChangePWDBean changePWDBean) {
                        int code = changePWDBean.getStatus();
                        Log.e("changePWDBean", "code=" + code);
                        // A status other than 0 or 1 matches no case, and the view gets no call
                        // from onNext.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(changePWDBean.getMessage());
                                break;
                            case 1:
                                mView.showChangeResult(changePWDBean.getMessage());
                                break;
                        }
                    }
                });
        // addSubscrebe keeps the subscription with the presenter's other requests.
        addSubscrebe(subscribe);
    }
}
