/*
 * Backs a personal-profile screen with five independent network requests. Four of them encrypt the
 * caller's JSON with CryptoUtil before sending; getSummary sends only a literal. Each request runs
 * on an IO thread and delivers its reply on the main thread. There, status 0 sends the server
 * message to showFailsMsg, status 1 calls the request's own view method, and any other status
 * calls neither. The methods keep no state of their own; they share only the inherited view and
 * the addSubscrebe registration, so their results reach the view in whatever order the replies
 * arrive.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.NewsDetailBean;
import com.fenvoza.ebook.app.model.entity.PersonalProfileBean;
import com.fenvoza.ebook.app.model.entity.ServiceInfoAliasBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserLogoFilePresenter extends RxPresenter<GetUserLogoFileContract.View>
        implements GetUserLogoFileContract.Presenter {
    /**
     * Reads the user's profile but hands only its logo file to the view; the other profile fields
     * are ignored here.
     */
    @Override
    public void getUserInfo(String json) {
        final String key = "YOUR_CRYPTO_KEY";
        // The plain json is never sent; only its encrypted form goes with the literal "UserInfo".
        String str_json = CryptoUtil.encrypt(key, json);
        Subscription rxSubscription = ApiClient.service
                .getUserInfoData("UserInfo", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonalProfileBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(PersonalProfileBean personalProfileBean) {
                        int code = personalProfileBean.getStatus();
                        Log.e("personalProfileBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(personalProfileBean.getMessage());
                                break;
                            case 1:
                                // The logo file value is passed unchecked, so a null or empty
                                // value reaches showUserLogoFile as it is.
                                mView.showUserLogoFile(personalProfileBean.getLogofile());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Uploads a new head image described by the caller's JSON and reports the server's reply
     * message.
     */
    @Override
    public void getUploadHeadImg(String json) {
        final String key = "YOUR_CRYPTO_KEY";
        String str_json = CryptoUtil.encrypt(key, json);
        Subscription rxSubscription = ApiClient.service
                .uploadHeadImag("UserHeadImgUpload", str_json)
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
                        Log.e("favoritesAddBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:

                                // The view shows the server's message on success, not the uploaded
                                // image or its address.
                                mView.showUplodHeadImgRes(favoritesAddBean.getMessage());
                                break;

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


    /**
     * Requests the membership product details for the user. The reply is read as
     * PersonalProfileBean, the same type used by getUserInfo, but here only the product fields are
     * taken from it.
     */
    @Override
    public void getEndTime(String json) {
        final String key = "YOUR_CRYPTO_KEY";
        String str_json = CryptoUtil.encrypt(key, json);
        Subscription rxSubscription = ApiClient.service
                .getEndTimeData("MemberOutProduct", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonalProfileBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.showError();

                    }

                    @Override
                    public void onNext(PersonalProfileBean personalProfileBean) {
                        //0 失败    1 成功

                        int code = personalProfileBean.getStatus();
                        Log.e("getEndTime", "code=" + code);
                        switch (code) {
                            case 0:

                                mView.showFailsMsg(personalProfileBean.getMessage());
                                break;
                            case 1:
                                // Five fields go to showEndTime in its parameter order; any of
                                // them may be null if the server left it out, since none is
                                // checked.
                                mView.showEndTime(personalProfileBean.getProductid(), personalProfileBean.getGoodsid(), personalProfileBean.getProductname(), personalProfileBean.getUpdateendtime(), personalProfileBean.getMemberordertype());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Submits a membership trial application and shows the server's reply message whether it
     * succeeds or fails.
     */
    @Override
    public void getApplyRes(String json) {
        final String key = "YOUR_CRYPTO_KEY";
        String str_json = CryptoUtil.encrypt(key, json);
        Subscription rxSubscription = ApiClient.service
                .getPerApply("MemberTrialApply", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceInfoAliasBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handler logs before showError, unlike getUserInfo and
                        // getUploadHeadImg, which only call showError.
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();

                    }

                    @Override
                    public void onNext(ServiceInfoAliasBean serviceInfoAliasBean) {

                        int code = serviceInfoAliasBean.getStatus();

                        switch (code) {
                            case 0:

                                // The "" prefix turns a null message into the text "null" for both
                                // the failure and the success view calls.
                                mView.showFailsMsg("" + serviceInfoAliasBean.getMessage());
                                break;
                            case 1:
                                mView.showApplyMsg("" + serviceInfoAliasBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Needs no caller input, so unlike the other four methods nothing is encrypted before the
     * request.
     */
    @Override
    public void getSummary() {
        Subscription rxSubscription = ApiClient.service
                .getTrialSummary("MemberTrialSummary")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsDetailBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();

                    }

                    @Override
                    public void onNext(NewsDetailBean newsDetailBean) {

                        int code = newsDetailBean.getStatus();
                        switch (code) {
                            case 0:
                                mView.showFailsMsg("" + newsDetailBean.getMessage());
                                break;
                            case 1:
                                // Only the body text of the NewsDetailBean is used; concatenation
                                // makes a missing body show as "null".
                                mView.showTrialCardSummary("" + newsDetailBean.getBodytext());
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }
}
