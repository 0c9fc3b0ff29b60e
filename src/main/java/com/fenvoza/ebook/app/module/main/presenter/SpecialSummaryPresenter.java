/*
 * Loads summary details for one index. The index is encrypted with CryptoUtil, sent as
 * "SpecialSeriesDetail" on an io thread, and the SpecialIndexBean reply is read on the main
 * thread. Status 0 shows the server message as a failure. Status 1 passes logo1, memo and name to
 * showSummary in that order, matching the contract's logo, memo and name parameters.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.SpecialIndexBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialSummaryPresenter extends RxPresenter<SpecialSummaryContract.View> implements SpecialSummaryContract.Presenter {
    //获取专辑总摘要
    @Override
    public void getSummary(String pindex) {
        // The key is passed inline rather than through a local variable; the request body is only
        // the encrypted text.
        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", pindex);
        Subscription subscription = ApiClient.service
                .getSpecialSummary("SpecialSeriesDetail", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpecialIndexBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", ""+e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(SpecialIndexBean specialIndexBean) {
                        int code = specialIndexBean.getStatus();
                        Log.e("specialIndexBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(specialIndexBean.getMessage());
                                break;
                            case 1:
                                // Only these three fields are used. Other fields of the same bean,
                                // such as the book lists read by SpecialSysIndexPresenter, are
                                // left alone here.
                                mView.showSummary(specialIndexBean.getLogo1(),specialIndexBean.getMemo(),specialIndexBean.getName());
                                break;
                        }
                    }
                });
        // Keeps a handle on the request through the inherited addSubscrebe.
        addSubscrebe(subscription);
    }
}
