/*
 * Requests the expert book list with an encrypted JSON body on the io scheduler and reports to the
 * view on the Android main thread. This presenter has no failure-message path: status 1 shows the
 * entries, and every other status calls showNoMore. Transport errors are logged and then shown
 * through showError.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.SpecialAnalyseBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialListPresenter extends RxPresenter<SpecialListContract.View>  implements SpecialListContract.Presenter{
    @Override
    public void getSpecialDate(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", json);

        Subscription subscription = ApiClient.service
                .getMoreSpecialList("ExpertBookList",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpecialAnalyseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ",""+e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(SpecialAnalyseBean specialAnalyseBean) {
                        int code=specialAnalyseBean.getStatus();
                        Log.e("SpecialAnalyseBean", "code=" + code);

                        switch (code) {
                            case 1:
                                mView.showSpeciaData(specialAnalyseBean.getDatas());
                                break;
                            // The default branch also covers status 0, so a server error looks to
                            // the view like the end of the data; status 2, for example, lands here
                            // as well.
                            default:
                                mView.showNoMore();
                                break;

                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
