/*
 * Fills an index screen from two encrypted requests. getSpecialList sends its encrypted id as
 * "SpecialIndexData" and, on status 1, spreads one SpecialIndexBean across three view calls.
 * getSpecialCatalog sends "SpecialIndexDirectory" and hands the whole BooksBean to
 * showSpecialCatalog. Both run the request on an io thread, handle replies on the main thread,
 * show the server message for status 0 and register their subscription through addSubscrebe.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.SpecialIndexBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialSysIndexPresenter extends RxPresenter<SpecialSysIndexContract.View> implements SpecialSysIndexContract.Presenter {

    @Override
    public void getSpecialList(String idInfo) {
        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", idInfo);
        Subscription subscription = ApiClient.service
                .getSpecialSysIndex("SpecialIndexData", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpecialIndexBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is logged on failure; only showError() reaches the view, and
                        // complete() does not follow an error.
                        mView.showError();
                    }

                    @Override
                    public void onNext(SpecialIndexBean specialIndexBean) {
                        int code = specialIndexBean.getStatus();
                        // These codes are logged under the tag "UserCommentPresenter", so filter
                        // logcat by that tag to see them.
                        Log.e("UserCommentPresenter", "code=:" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(specialIndexBean.getMessage());
                                break;
                            case 1:
                                // The three view calls run in this order on the main thread, and
                                // the lists are passed exactly as the bean returns them.
                                mView.showSpeciaNewBooks(specialIndexBean.getNewbooklist());
                                mView.showOtherSpecial(specialIndexBean.getOtherspeciallist());
                                // logo1, memo and name fill the contract's logo path, information
                                // and name parameters, in that order.
                                mView.showSpecialMsg(specialIndexBean.getLogo1(),specialIndexBean.getMemo(),specialIndexBean.getName());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getSpecialCatalog(String id) {
        String key = "YOUR_ENCRYPTION_KEY";
        // The catalog id is encrypted with the same key as the list request.
        String str_json = CryptoUtil.encrypt(key, id);
        Subscription subscription = ApiClient.service
                .getSpecialCatalogData("SpecialIndexDirectory", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(BooksBean booksBean) {
                        int code = booksBean.getStatus();
                        Log.e("BooksBean", "code=:" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(booksBean.getMessage());
                                break;
                            case 1:
                                // The whole BooksBean is handed on rather than only its data list.
                                mView.showSpecialCatalog(booksBean);
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

}
