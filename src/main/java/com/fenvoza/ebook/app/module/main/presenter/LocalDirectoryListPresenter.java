/*
 * Fetches the directory of a downloaded book with the encrypted "DownloadBookDirectory" request,
 * on the IO scheduler with results on the main thread. On status 1 the whole response bean goes to
 * showDownloadBookDirectoryList. Status 0 shows the server message, and a transport error shows
 * the error state. showNoMore from the contract is not called here.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocalDirectoryListPresenter extends RxPresenter<LocalDirectoryListContract.View> implements LocalDirectoryListContract.Presenter {
    @Override
    public void getDownloadBookDirectoryList(String json) {
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        // Logs the plain request JSON, not the encrypted form, before the request is sent.
        Log.e("DownloadBookDirectory", "===DownloadBookDirectory:"+json);
        Subscription subscription = ApiClient.service
                .getLocalDirectoryList("DownloadBookDirectory", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadBookDirectoryBean>() {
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
                    public void onNext(DownloadBookDirectoryBean downloadBookDirectoryBean) {
                        int code = downloadBookDirectoryBean.getStatus();
                        Log.e("downloadBookDirectory", "code=" + code);
                        // Only 0 and 1 reach the view; other values leave just the complete() call
                        // from onCompleted.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(downloadBookDirectoryBean.getMessage());
                                break;
                            case 1:
                                mView.showDownloadBookDirectoryList(downloadBookDirectoryBean);
                                break;
                        }

                    }
                });
        addSubscrebe(subscription);
    }
}
