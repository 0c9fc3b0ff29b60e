/*
 * Changes the user's bound mobile number in two requests. getPersonalMsgCode asks the server to
 * send a message code, and getPersonalModify submits the binding. Both encrypt the caller's JSON,
 * run on an IO thread, return on the main thread, and read the reply as FavoritesAddBean. Status 0
 * shows the failure message and status 1 shows the server's message through the step's own view
 * method. The presenter keeps no code or number between the calls, so any link between the two
 * steps must be carried in the JSON the caller builds.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPhonePresenter extends RxPresenter<ModifyPhoneContract.View> implements ModifyPhoneContract.Presenter {

    /**
     * Step one: sends the encrypted request with the literal "MobileBindSendMessage".
     */
    @Override
    public void getPersonalMsgCode(String json) {
        final String key = "YOUR_CRYPTO_KEY";
        String str_json = CryptoUtil.encrypt(key, json);
        Subscription rxSubscription = ApiClient.service
                .mobileBindSendMessage("MobileBindSendMessage", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava sends onError instead of onCompleted, so a failed request ends
                        // with showError and no complete().
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        int code = favoritesAddBean.getStatus();
                        Log.e("myCommentBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:

                                // Success shows the server's message text; the code itself is not
                                // passed to the view.
                                mView.showMsgCodeMsg(favoritesAddBean.getMessage());

                                break;

                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Step two. The parameter is named msg here, unlike json in the contract, but it is treated
     * the same way: the whole string is encrypted before sending.
     */
    @Override
    public void getPersonalModify(String msg) {
        final String key = "YOUR_CRYPTO_KEY";
        // Only this encrypted string goes with the literal "MobileBind".
        String str_json = CryptoUtil.encrypt(key, msg);
        Subscription rxSubscription = ApiClient.service
                .mobileBind("MobileBind", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        int code = favoritesAddBean.getStatus();
                        Log.e("myCommentBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:

                                // Success shows the server's message, and nothing is stored on the
                                // presenter afterwards.
                                mView.showModifyPhoneMsg(favoritesAddBean.getMessage());

                                break;

                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }
}
