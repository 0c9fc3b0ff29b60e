/*
 * Encrypts a JSON request and asks the ApiClient service for the HotRead list on the io scheduler,
 * then hands the result to the view on the Android main thread. The response status chooses the
 * view call: 0 shows the server message, 1 shows the entries, and any other value produces no call
 * from onNext. The stream then ends with complete(), or with showError() on failure.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.HotReadBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotReadPresenter extends RxPresenter<HotReadContract.View>implements HotReadContract.Presenter{
    @Override
    public void getHotReadDaa(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", json);
        Subscription subscription = ApiClient.service
                .getHotReadList("HotRead",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotReadBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(HotReadBean hotReadBean) {
                        int code =hotReadBean.getStatus();
                        // There is no default branch, so a status such as 2 makes no view call
                        // here.
                        switch (code){
                            case 0:
                                mView.showFailsMsg(hotReadBean.getMessage());
                                break;
                            case 1:
                                mView.showHotReadData(hotReadBean.getDatas());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
