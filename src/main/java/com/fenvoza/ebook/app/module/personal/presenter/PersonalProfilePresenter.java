/*
 * Fetches a user's profile and saves profile edits for one view. Each method encrypts its JSON
 * request with CryptoUtil and calls the remote API on an IO thread. The decoded response goes to
 * view callbacks on the main thread, and the Subscription is then registered through addSubscrebe.
 * The server's status field picks the outcome: 1 fills the view, 0 shows the server message, and
 * any other value changes nothing but still lets complete() run. Every callback dereferences the
 * inherited mView, so it has to be set by the time a response arrives.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.PersonalProfileBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalProfilePresenter extends RxPresenter<PersonalProfileContract.View>
        implements   PersonalProfileContract.Presenter{
    @Override
    public void getUserInfo(String json) {
        // The plaintext JSON never leaves the presenter; only the encrypted string is sent,
        // together with the action name "UserInfo".
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER",json);
        // subscribeOn moves the request onto the IO scheduler, and observeOn delivers onNext,
        // onError and onCompleted on the Android main thread, so the view methods below run on the
        // UI thread.
        Subscription subscription = ApiClient.service.getUserInfoData("UserInfo",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonalProfileBean>() {
                    @Override
                    public void onCompleted() {
                        // Under the RxJava Observer contract this runs only after the stream ends
                        // without error, so complete() and showError() are never both called for
                        // one request.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is dropped without logging here, unlike getModifyRes
                        // below.
                        mView.showError();
                    }

                    @Override
                    public void onNext(PersonalProfileBean personalProfileBean) {
                        // The status is logged for every response before it is used; 1 means
                        // success, 0 means failure with a message, and other values fall through
                        // to default, leaving the view unchanged.
                        int code = personalProfileBean.getStatus();
                        Log.e("personalProfileBean","code=" + code);
                        switch (code){
                            case 1:
                                mView.showRealName(personalProfileBean.getRealname());
                                mView.showSex(personalProfileBean.getGender());
                                // Industry, major, district and position are each passed as a raw
                                // value together with its display name, so the view receives both.
                                mView.showIndustry(personalProfileBean.getIndustry(),personalProfileBean.getIndustryname());
                                mView.showMajor(personalProfileBean.getMajor(),personalProfileBean.getMajorname());
                                mView.showDistrict(personalProfileBean.getDistrict(),personalProfileBean.getDistrictname());
                                mView.showUnit(personalProfileBean.getCompanyunit());
                                mView.showAddr(personalProfileBean.getAddress());
                                mView.showPosition(personalProfileBean.getPosition(),personalProfileBean.getPositionname());
                                break;
                            case 0:
                                // The message is passed as is, without the "" + conversion some
                                // presenters here use, so a null message reaches the view as null.
                                mView.showFailsMsg(personalProfileBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                });
        // The subscription is handed to the base presenter; otherwise nothing here keeps a
        // reference to it.
        addSubscrebe(subscription);
    }

    @Override
    public void getModifyRes(String json) {
        // Same encryption step; the action name "UserInfoEdit" selects the edit request, whose
        // reply is parsed as FavoritesAddBean, and only its status and message are read.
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
                        // Concatenating with "" turns a null error message into the text "null"
                        // before it is logged.
                        Log.e("onError: ",""+e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        int code = favoritesAddBean.getStatus();
                        switch (code){
                            case 1:
                                // On success the server's own message is the confirmation passed
                                // to the view.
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
