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

/**
 * Fetches the user's trial cards by encrypting the JSON request for the "MyTryCard" action and
 * running the call on an IO thread. The list is delivered to the view on the main thread. Status 1
 * splits further: a missing or empty list calls showNoMore, and any other list calls
 * showTrialCardList. Status 0 shows the server message, and other values only lead to complete().
 */
public class TrialCardPresenter extends RxPresenter<TrialCardContract.View>
        implements TrialCardContract.Presenter{
    @Override
    public void getTrialCardList(String json) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER",json);
        Subscription subscription = ApiClient.service.getTrailCardList("MyTryCard",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceInfoAliasBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is reported to the view without logging the throwable.
                        mView.showError();
                    }

                    @Override
                    public void onNext(ServiceInfoAliasBean serviceInfoAliasBean) {
                        int code = serviceInfoAliasBean.getStatus();
                        // Every response logs its status under the tag "userInfoDropDownBean", the
                        // same tag UserInfoDropDownPresenter uses, so filtering logs by that tag
                        // shows both.
                        Log.e("userInfoDropDownBean","code=" + code);
                        switch (code){
                            case 1:
                                // The null check comes first, so size() is never called on null;
                                // for example, a null or zero-size list gives showNoMore, while a
                                // list of three items goes whole to showTrialCardList.
                                if(serviceInfoAliasBean.getDatas() == null || serviceInfoAliasBean.getDatas().size()== 0){
                                    mView.showNoMore();
                                }else{
                                    mView.showTrialCardList(serviceInfoAliasBean.getDatas());
                                }
                                break;
                            case 0:
                                mView.showFailsMsg(""+serviceInfoAliasBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
