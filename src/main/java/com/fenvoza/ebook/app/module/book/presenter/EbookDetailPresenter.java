/*
 * Drives the e-book detail screen. It loads the book detail and the favorites folder list, adds a
 * favorite or a comment, runs a download check and requests reading, then reports each result to
 * the attached EBookDetailContract.View. Every method follows one pattern: encrypt the caller's
 * token with CryptoUtil and a constant key, call an ApiClient.service endpoint with an action
 * name, run the call on an IO thread, observe it on the Android main thread, and route the
 * response by its status field. A failed stream ends in showError and a finished one in complete.
 * The methods share no state beyond the view and the subscriptions passed to addSubscrebe, so they
 * can be called in any order.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.AddCommentBean;
import com.fenvoza.ebook.app.model.entity.DownloadCheckBean;
import com.fenvoza.ebook.app.model.entity.EbookDetailBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBean;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description : 电子图书详情
 */

public class EbookDetailPresenter extends RxPresenter<EBookDetailContract.View> implements EBookDetailContract.Presenter {

    @Override
    public void getEbookDetail(String token) {
        // The token is logged in plain form, before encryption.
        Log.e("bookdetail", "==" + token);
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", token);
        // The action name BookDetail and the encrypted token are the only inputs, so which book is
        // loaded depends entirely on what the caller packed into the token.
        Subscription subscription = ApiClient.service.getEBookDetail("BookDetail", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // By the Observer contract, onCompleted runs only when the stream did not
                        // fail. After an error only showError is called, never complete().
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Concatenating with an empty string keeps a null message from reaching
                        // Log.e; it is logged as the text "null".
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();

                    }

                    @Override
                    public void onNext(EbookDetailBean mEbookDetailBean) {
                        int code = mEbookDetailBean.getStatus();
                        // Only status 1 fills the screen. Status 0 shows the server message, and
                        // any other value makes no view call before complete().
                        switch (code) {
                            case 1:
                                // The arguments must follow showAllData's parameter order exactly.
                                // Of its 19 parameters, 17 are Strings, so swapping two getters
                                // still compiles but shows text in the wrong field; only the
                                // leading int comment total and the trailing boolean are checked
                                // by type. The header is filled first, and the four lists from the
                                // same bean follow.
                                mView.showAllData(mEbookDetailBean.getCommenttotal(),
                                        mEbookDetailBean.getTitle(),
                                        mEbookDetailBean.getBookcode(),
                                        mEbookDetailBean.getBookresource(),
                                        mEbookDetailBean.getBookcoverpath(),
                                        mEbookDetailBean.getAbolish(),
                                        mEbookDetailBean.getOrganization(),

                                        mEbookDetailBean.getAandatoryprovision(),
                                        mEbookDetailBean.getAbstractch(),
                                        mEbookDetailBean.getPublishdate(),
                                        mEbookDetailBean.getImplementationtime(),
                                        mEbookDetailBean.getAbolishdate(),
                                        mEbookDetailBean.getHasreadpriv(),
                                        mEbookDetailBean.getReleaseinfo(),
                                        mEbookDetailBean.getReplaceid(),
                                        mEbookDetailBean.getReplacecode(),
                                        mEbookDetailBean.getCoverreplaced(),
                                        mEbookDetailBean.getCoveridcode(),
                                        mEbookDetailBean.isExistpdf());

                                // 目录大纲
                                mView.showBookdirectorylistData(mEbookDetailBean.getBookdirectorylist());
                                // 相关动态
                                mView.showExpertinterplistData(mEbookDetailBean.getExpertinterplist());
                                // 评论列表
                                mView.showBookcommentlistData(mEbookDetailBean.getBookcommentlist());
                                // 相关阅读
                                mView.showRecommendreadlistData(mEbookDetailBean.getRecommendreadlist());
                                break;
                            // 服务器异常
                            case 0:
                                // On status 0 the screen gets no detail data or lists, only the
                                // server's failure text.
                                mView.showFailsMsg(mEbookDetailBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Name :添加收藏
     * Describe : 添加收藏数据
     */
    @Override
    public void getFavoritesAdd(String token) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", token);
        // Action FavoritesAdd. The response carries just a status and a message, with no updated
        // folder list.
        Subscription subscription = ApiClient.service.getFavoritesAdd("FavoritesAdd", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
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
                    public void onNext(FavoritesAddBean mFavoritesAddBean) {
                        int code = mFavoritesAddBean.getStatus();
                        // Both outcomes pass on the server text: status 1 goes to the success
                        // toast and 0 to showFailsMsg.
                        switch (code) {
                            case 1:
                                mView.showFavoritesAddToast(mFavoritesAddBean.getMessage());
                                break;
                            // 服务器异常
                            case 0:
                                mView.showFailsMsg(mFavoritesAddBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Name :收藏夹分类列表数据
     * Describe : 获取所有收藏夹分类
     */
    @Override
    public void getFavoritesTypeListDate(String token) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", token);
        Subscription subscription = ApiClient.service.getFavoritesTypeList("FavoritesTypeData", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesTypeListBean>() {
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
                    public void onNext(FavoritesTypeListBean mFavoritesTypeListBean) {
                        int code = mFavoritesTypeListBean.getStatus();
                        // Logs the raw status so that codes other than 0 and 1, which make no view
                        // call, still show up in the log.
                        Log.e("FavoritesTypeListBean", "code=" + code);
                        switch (code) {
                            case 1:
                                // On success only the datas list is passed on, and the message is
                                // ignored. The message is read only for status 0.
                                mView.showFavoritesTypeListDatas(mFavoritesTypeListBean.getDatas());
                                break;
                            // 服务器异常
                            case 0:
                                mView.showFailsMsg(mFavoritesTypeListBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Name :添加评论
     * Describe : 添加评论
     */
    @Override
    public void getBookAddCommentData(String token) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", token);
        // Action BookAddComment; the comment content itself travels inside the encrypted token.
        Subscription subscription = ApiClient.service.getBookAddCommentData("BookAddComment", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddCommentBean>() {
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
                    public void onNext(AddCommentBean mAddCommentBean) {
                        int code = mAddCommentBean.getStatus();
                        Log.e("addCommentBean", "code=" + code);
                        // Status 1 shows the result toast and 0 shows the failure text; the
                        // comment list on screen is not refreshed here.
                        switch (code) {
                            case 1:
                                mView.showAddCommentResultToast(mAddCommentBean.getMessage());
                                break;
                            // 服务器异常
                            case 0:
                                mView.showFailsMsg(mAddCommentBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Name :下载检查
     * Describe : 下载检查
     */
    @Override
    public void getDownloadCheck(String token) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", token);
        Subscription subscription = ApiClient.service.getDownloadCheck("DownloadCheck", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadCheckBean>() {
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
                    public void onNext(DownloadCheckBean mDownloadCheckBean) {
                        int code = mDownloadCheckBean.getStatus();
                        Log.e("downloadCheckBean", "code=" + code);
                        // Both branches pass the message and the raw status code, so the meaning
                        // of each code, for example 1 against 0, is decided by
                        // showDownloadCheckResult.
                        if (code == 1) {
                            mView.showDownloadCheckResult(mDownloadCheckBean.getMessage(), code);
                        } else {
                            mView.showDownloadCheckResult(mDownloadCheckBean.getMessage(), code);
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Name :电子图书阅读
     */
    @Override
    public void getBookReadingData(String token) {
        String str_json = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", token);
        // Action AppReadBook uses the same reading endpoint and response type as the reading
        // screen.
        Subscription subscription = ApiClient.service.getEBookReadingDetail("AppReadBook", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookReadingBean>() {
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
                    public void onNext(EbookReadingBean mEBookReadingBean) {

                        // Status and message are forwarded without a switch, so every status, 0
                        // included, reaches showBookReadingRes, and the view must branch on the
                        // code.
                        mView.showBookReadingRes(mEBookReadingBean.getStatus(), mEBookReadingBean.getMessage());
                    }
                });
        // The subscription is not kept anywhere in this class; addSubscrebe is its only holder
        // here.
        addSubscrebe(subscription);
    }
}
