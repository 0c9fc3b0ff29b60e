/*
 * Drives a branch-library book screen with three encrypted requests and sends each reply to the
 * view. Each public method encrypts its one string argument with CryptoUtil and sends it with an
 * action name through ApiClient.service. The request runs on an io thread and the reply is
 * delivered on the Android main thread. Every reply carries a status: 0 shows the server message
 * as a failure, 1 feeds the matching view callback, and any other value makes no view call from
 * onNext. Each subscription is passed to the inherited addSubscrebe, and the inherited mView must
 * be attached before a reply arrives.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.DownloadCheckBean;
import com.fenvoza.ebook.app.model.entity.OrgBookStackBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrgBookStackPresenter extends RxPresenter<OrgBookStackContract.View>
        implements OrgBookStackContract.Presenter {
    //获取馆藏资源列表
    @Override
    public void getOrgBookList(String idInfo, int currentPage) {
        String key = "YOUR_ENCRYPTION_KEY";
        // Only the encrypted text, not idInfo itself, becomes the second argument of the request.
        String str_json = CryptoUtil.encrypt(key, idInfo);
        // "BranchSublibBookList" names the server action. subscribeOn puts the network call on an
        // io thread, and observeOn moves all three callbacks to the main thread, where view
        // updates are allowed.
        Subscription subscription = ApiClient.service
                .getOrgBookStackData("BranchSublibBookList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrgBookStackBean>() {
                    @Override
                    public void onCompleted() {
                        // An RxJava 1 stream ends in either onCompleted or onError, never both, so
                        // complete() runs only after a successful stream and showError() replaces
                        // it on failure.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prefixing "" turns a null message into the text "null", so Log.e always
                        // gets a String.
                        Log.e("OrgonError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(OrgBookStackBean orgBookStackBean) {
                        // A status of 0 means failure with a server message and 1 means success.
                        // Any other value falls through the switch without touching the view,
                        // though complete() still follows.
                        int code = orgBookStackBean.getStatus();
                        Log.e("BranchSublibBookList", "code=:" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(orgBookStackBean.getMessage());
                                break;
                            case 1:
                                // The end of paging is reported only when the list is null and the
                                // requested page is one past the total. With pagetotal 5 and a
                                // null list, currentPage 6 gives 6 - 1 == 5 and calls showNoMore;
                                // any other combination passes the list and total to
                                // showOrgBookList. currentPage is read inside the anonymous
                                // observer, so it must stay effectively final.
                                if (orgBookStackBean.getDatas() == null && currentPage - 1 == orgBookStackBean.getPagetotal()) {
                                    mView.showNoMore();
                                } else {
                                    mView.showOrgBookList(orgBookStackBean.getDatas(), orgBookStackBean.getPagetotal());
                                }
                                // The filter choices are refreshed on every status-1 reply,
                                // whichever branch ran above.
                                mView.showOrgBookFilter(orgBookStackBean.getChoicelist());
                                break;
                        }
                    }
                });
        // Passes the subscription to the inherited addSubscrebe; without this call the presenter
        // keeps no handle on the running request.
        addSubscrebe(subscription);
    }

    //获取目录
    @Override
    public void getOrgBookCatalog(String pindex) {
        String key = "YOUR_ENCRYPTION_KEY";
        // pindex is encrypted with the same key and sent under "BranchLibDirectory"; the reply is
        // read as a BooksBean.
        String str_json = CryptoUtil.encrypt(key, pindex);
        Subscription subscription = ApiClient.service
                .getOrgBookStackCatalogData("BranchLibDirectory", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other error handlers in this class, this one logs nothing
                        // before showing the error.
                        mView.showError();
                    }

                    @Override
                    public void onNext(BooksBean booksBean) {
                        int code = booksBean.getStatus();
                        Log.e("booksBean", "code=:" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(booksBean.getMessage());
                                break;
                            case 1:
                                // The whole BooksBean is handed on rather than only its data list.
                                mView.showOrgBookCatalog(booksBean);
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    // 下载验证
    @Override
    public void getDownloadCheck(String pIndex) {
        String key = "YOUR_ENCRYPTION_KEY";
        // The index is encrypted and sent as "DownloadCheck". Both outcomes hand the server's
        // message text to the view: as a failure for status 0, as the check result for status 1.
        String str_json = CryptoUtil.encrypt(key, pIndex);
        Subscription subscription = ApiClient.service
                .getDownloadCheck("DownloadCheck", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadCheckBean>() {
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
                    public void onNext(DownloadCheckBean downloadCheckBean) {
                        int code = downloadCheckBean.getStatus();
                        Log.e("downloadCheckBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(downloadCheckBean.getMessage());
                                break;
                            case 1:
                                // On success the message itself is the result shown; no other
                                // field of DownloadCheckBean is read.
                                mView.showDownloadCheckResult(downloadCheckBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
