/*
 * Requests one expert book detail with an encrypted JSON body and spreads the single response
 * across five view calls. The request subscribes on the io scheduler and observes on the Android
 * main thread, so each view call runs on the UI thread. Status 0 shows the server message and
 * status 1 fills the screen; any other status causes no view call before complete().
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.SpecialAnalyseDetailBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialDetailPresenter extends RxPresenter<SpecialDetailContract.View> implements SpecialDetailContract.Presenter{
    @Override
    public void getSpecialDetailData(String json) {

        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", json);
        Subscription subscription = ApiClient.service
                .getSpecialDetailList("ExpertBookDetail",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpecialAnalyseDetailBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the exception message before showing the view's error state.
                        Log.e("onError: ",""+e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(SpecialAnalyseDetailBean specialAnalyseDetailBean) {
                        int code=specialAnalyseDetailBean.getStatus();
                        Log.e("SpecialDetailBean", "code=" + code);
                        switch (code) {

                            case 0:
                                mView.showFailsMsg(specialAnalyseDetailBean.getMessage());
                                break;
                            case 1:
                                // The five calls run in a fixed order, book list first and body
                                // text last, all from the same response. expertlogofile feeds the
                                // head image, experttitle feeds the name, title feeds the text
                                // title, and bodytext feeds the content.
                                mView.showSpecialDetailData(specialAnalyseDetailBean.getBookdatas());
                                mView.showSpecialDetailTitle(specialAnalyseDetailBean.getTitle());
                                mView.showSpecialHeadImg(specialAnalyseDetailBean.getExpertlogofile());
                                mView.showSpecialName(specialAnalyseDetailBean.getExperttitle());
                                mView.showSpecialDetailContent(specialAnalyseDetailBean.getBodytext());

                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
