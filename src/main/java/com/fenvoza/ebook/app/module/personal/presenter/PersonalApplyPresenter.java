/*
 * Submits a trial application: the JSON is encrypted with CryptoUtil, sent to ApiClient.service as
 * the "MemberTrialApply" action on the io scheduler, and the ServiceInfoAliasBean reply is handled
 * on the main thread.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.ServiceInfoAliasBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalApplyPresenter extends RxPresenter<PersonalApplyContract.View> implements PersonalApplyContract.Presenter {

    @Override
    public void getApplyRes(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getPerApply("MemberTrialApply", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceInfoAliasBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The "" + prefix keeps Log.e from getting a null message; it logs the
                        // text "null" instead.
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(ServiceInfoAliasBean serviceInfoAliasBean) {
                        int code = serviceInfoAliasBean.getStatus();
                        switch (code) {
                            case 0:
                                // Prefixing with "" turns a null server message into the string
                                // "null", so the view never receives null here; status 1 does the
                                // same for showApplyMsg, and other statuses reach no view method.
                                mView.showFailsMsg("" + serviceInfoAliasBean.getMessage());
                                break;
                            case 1:
                                mView.showApplyMsg("" + serviceInfoAliasBean.getMessage());
                                break;

                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
