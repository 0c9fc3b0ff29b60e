/*
 * Runs the e-book search for the search-list screen. The JSON request is encrypted with CryptoUtil
 * and sent to getEbookReadingSearchList with the BookPDFSearc action on an io thread, and the
 * reply is handled on the main thread. Status 1 passes the result items to the view, and any other
 * status calls showNoDataListMore.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.EbookReadingSearchListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EbookReadingSearchListPresenter extends RxPresenter<EbookReadingSearchListContract.View>
        implements EbookReadingSearchListContract.Presenter {

    @Override
    public void getEbookReadingSearchListDate(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getEbookReadingSearchList("BookPDFSearc", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookReadingSearchListBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after a normal reply; an error calls onError instead.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adding an empty string keeps a null exception message from reaching
                        // Log.e as null.
                        Log.e("onError: ", e.getMessage() + "");
                       mView.showError();
                    }

                    @Override
                    public void onNext(EbookReadingSearchListBean ebookReadingSearchListBean) {
                        int code = ebookReadingSearchListBean.getStatus();
                        Log.e("ebookRSearchListBean", "code=" + code);
                        // Status 0 and any unexpected status both take this branch, so the view is
                        // told there is nothing more to show instead of getting an error.
                        if (code != 1) {
                            mView.showNoDataListMore();
                        } else {
                            mView.showSearchListDatas(ebookReadingSearchListBean.getDatas());
                        }
                    }
                });
        // The subscription goes to addSubscrebe from RxPresenter.
        addSubscrebe(subscription);
    }

}
