/*
 * Sends a download-list check request and routes the reply to the view. getCheckData encrypts the
 * JSON with CryptoUtil and calls the DownloadCheck endpoint on an IO thread. Results are delivered
 * on the Android main thread, where the reply's status picks between showing the book list and
 * showing the server message. The resulting subscription is registered with the RxPresenter base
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
 * @功能:下载列表检查数据
 */

public class DownLoadCheckPresenter extends RxPresenter<DownLoadCheckContract.View> implements DownLoadCheckContract.Presenter {

    @Override
    public void getCheckData(String json) {
        // Only the encrypted string goes to the service, while the plain JSON is what gets logged
        // below.
        String str_json = CryptoUtil.encrypt("ENCRYPTION_KEY_PLACEHOLDER", json);

        Log.e("AppLogin", json);
        // subscribeOn runs the request off the main thread, and observeOn moves every callback
        // onto the main thread so the view may be updated from them.
        Subscription rxSubscription = ApiClient
                .service
                .getDownLoadCheck("DownloadCheck", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownLoadCheckBean>() {

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Appending "" turns a null exception message into the text "null" instead
                        // of passing null to Log.e.
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(DownLoadCheckBean checkBean) {
                        System.out.println("data:" + checkBean.getBookinfo());
                        // 1: success, 0: error with message
                        switch (checkBean.getStatus()) {
                            // Status 1 passes the book info list to the view, and status 0 passes
                            // the server message. Any other status matches no case, so the view
                            // gets neither.
                            case 1:
                                mView.showcheckData(checkBean.getBookinfo());

                                break;
                            case 0:
                                mView.showErrorMessage(checkBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
