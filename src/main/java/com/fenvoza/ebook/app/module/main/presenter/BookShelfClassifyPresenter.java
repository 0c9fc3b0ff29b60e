/*
 * Loads the user's purchased sublibraries, and the catalog of one of them, for the personal
 * download page. Both methods follow the same pattern: encrypt the JSON request, call the named
 * server command on the io scheduler, and handle the answer on the main thread. Status 1 goes to
 * the matching show method and status 0 to showFailsMsg with the server's message, while other
 * codes show nothing. Every request ends with complete or showError, and each subscription is kept
 * through addSubscrebe.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.PerBookStatckBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the personal download page: "PersonalBooks" lists the purchased sublibraries and
 * "UserLibDirectory" their catalog.
 */
public class BookShelfClassifyPresenter extends RxPresenter<BookShelfClassifyContract.View> implements BookShelfClassifyContract.Presenter {

    @Override
    public void getPersonalBookStack(String json) {
        // The plain request JSON is encrypted before it is sent as the command's parameter.
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service
                .getPersonalBooks("PersonalBooks", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PerBookStatckBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Appending "" keeps a null message from reaching Log as null.
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(PerBookStatckBean perBookStatckBean) {
                        int code = perBookStatckBean.getStatus();
                        Log.e("perBookStatckBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(perBookStatckBean.getMessage());
                                break;
                            case 1:
                                // Only the list of sublibraries goes to the view, not the status
                                // or the message.
                                mView.showPersonalBookStack(perBookStatckBean.getDatas());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getBookShelfStackCatalog(String json) {
        // Uses the same encryption as the sublibrary list.
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service
                .getBookStackCatalogData("UserLibDirectory", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksBean>() {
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
                    public void onNext(BooksBean booksBean) {
                        int code = booksBean.getStatus();
                        Log.e("booksBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(booksBean.getMessage());
                                break;
                            case 1:
                                // The whole answer goes to the view here, unlike the sublibrary
                                // list, which passes only its data.
                                mView.showBookShelfStackCatalog(booksBean);
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
