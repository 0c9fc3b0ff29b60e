package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.UserInfoDropDownBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves a screen that loads drop-down choices for user info and saves an edit, using two
 * independent requests. Each method encrypts its JSON with CryptoUtil and sends it under its own
 * action name, "UserInfoDropDown" or "UserInfoEdit". Each call runs on an IO thread and its reply
 * is handled on the main thread. Status 1 delivers the list or the success message, 0 sends the
 * server message to showFailsMsg, and any other value only leads to complete(). Both subscriptions
 * are registered through addSubscrebe, and nothing orders the two calls, so both can be pending at
 * once.
 */
public class UserInfoDropDownPresenter extends RxPresenter<UserInfoDropDownContract.View>
        implements UserInfoDropDownContract.Presenter{
    @Override
    public void getUserInfo(String json) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER",json);
        Subscription subscription = ApiClient.service.getUserInfoDropDown("UserInfoDropDown",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoDropDownBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is reported without logging the throwable, unlike
                        // getModifyRes.
                        mView.showError();
                    }

                    @Override
                    public void onNext(UserInfoDropDownBean userInfoDropDownBean) {
                        int code = userInfoDropDownBean.getStatus();
                        // The status of every response is logged before the switch.
                        Log.e("userInfoDropDownBean","code=" + code);
                        switch (code){
                            case 1:
                                // Unlike TrialCardPresenter, the list is passed without a null or
                                // empty check, so the view receives whatever getDatas returns.
                                mView.showUserInfoList(userInfoDropDownBean.getDatas());
                                break;
                            case 0:
                                mView.showFailsMsg(userInfoDropDownBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getModifyRes(String json) {
        // This builds the same edit request as RealNameModifyPresenter and
        // PersonalProfilePresenter, and its reply goes to this view's showModifyRes.
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER",json);
        Subscription subscription = ApiClient.service.getUserInfoEdit("UserInfoEdit",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged first and then reported; complete() does not follow
                        // onError.
                        Log.e("onError: ",""+e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        int code = favoritesAddBean.getStatus();
                        switch (code){
                            case 1:
                                mView.showModifyRes(favoritesAddBean.getMessage());
                                break;
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
