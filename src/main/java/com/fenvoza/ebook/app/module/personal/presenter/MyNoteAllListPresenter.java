/*
 * Loads the user's notes list: the JSON request is encrypted with CryptoUtil, sent to
 * ApiClient.service as the "UserLabelList" action on the io scheduler, and the reply is handled on
 * the main thread, where status 0 shows the server message as a failure.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.MyNoteAllListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNoteAllListPresenter extends RxPresenter<MyNoteAllListContract.View> implements MyNoteAllListContract.Presenter {
    @Override
    public void getMyNoteListDate(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getMyNoteAllList("UserLabelList", str_json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyNoteAllListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is logged before showError; the "" + prefix turns a
                        // null message into the text "null" instead of handing null to Log.e.
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(MyNoteAllListBean myNoteAllListBean) {
                        int code = myNoteAllListBean.getStatus();
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(myNoteAllListBean.getMessage());
                                break;
                            // Status 1 hands getDatas() to the view as is, even when null or
                            // empty; this presenter never calls showNoDataListMore.
                            case 1:
                                mView.showMyNoteListDatas(myNoteAllListBean.getDatas());
                                break;
                        }

                    }
                });
        addSubscrebe(subscription);
    }
}
