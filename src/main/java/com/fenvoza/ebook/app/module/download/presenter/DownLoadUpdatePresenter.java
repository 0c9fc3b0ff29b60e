/*
 * Asks the server which downloaded books have updates and passes the answer to the view.
 * getUpdateDataIds encrypts the JSON with CryptoUtil and calls the BookCheakUpdate endpoint on an
 * IO thread. Callbacks run on the Android main thread, where the reply's status chooses between
 * handing over the ids string and showing the server message. The subscription is registered
 * through addSubscrebe.
 */
package com.fenvoza.ebook.app.module.download.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @功能:下载更新数据
 */

public class DownLoadUpdatePresenter extends RxPresenter<DownLoadUpdateContract.View> implements DownLoadUpdateContract.Presenter {

    @Override
    public void getUpdateDataIds(String json) {
        // The encrypted string is what the service receives, and the plain JSON is only logged.
        String str_json = CryptoUtil.encrypt("ENCRYPTION_KEY_PLACEHOLDER", json);

        Log.e("AppLogin", json);
        // subscribeOn runs the call off the main thread, and observeOn moves the callbacks onto it
        // so they can update the view.
        Subscription rxSubscription = ApiClient
                .service
                .getDoanLoadUpdate("BookCheakUpdate", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownLoadUpdateBean>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(DownLoadUpdateBean updateBean) {
                        // 1: success, 0: error with message
                        switch (updateBean.getStatus()) {
                            // Status 1 hands the ids string over unchanged. Status 0 shows the
                            // message, and any other status reaches no case, so the view is told
                            // nothing.
                            case 1:
                                String ids = updateBean.getIds();
                                mView.showUpDataIds(ids);
                                System.out.println("ids:" + ids);
                                break;
                            case 0:
                                mView.showErrorMessage(updateBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
