/*
 * Loads a book catalogue and a sublibrary book list through encrypted JSON requests to the
 * ApiClient service, each subscribed on the io scheduler and observed on the Android main thread.
 * Both methods map status 0 to the server message and status 1 to data, and make no view call for
 * other statuses before complete(). The catalogue request passes the whole BooksBean on, while the
 * book-list request splits its response into books and filter choices.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StandardAtlasPresenter extends RxPresenter<StandardAtlasContract.View> implements StandardAtlasContract.Presenter {
    @Override
    public void getBooksData(String json) {

        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", json);

        // The catalogue is fetched with the SublibTreeAll action, the same action name the
        // classification presenters use for their tree.
        Subscription subscription = ApiClient.service
                .getBookCatalog("SublibTreeAll",str_json)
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
                        int code =booksBean.getStatus();
                        Log.e("StandardAtlasPresenter", "code=" + code);
                        switch (code) {

                            case 0:
                                mView.showFailsMsg(booksBean.getMessage());
                                break;
                            case 1:
                                mView.showBooksData(booksBean);
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);

    }

    @Override
    public void getIndexSublibBookList(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", json);
        Subscription subscription = ApiClient.service
                .getIndexSublibBookList("SublibBookList",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndexSublitBookListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(IndexSublitBookListBean indexSublitBookListBean) {
                        int code =indexSublitBookListBean.getStatus();
                        switch (code) {

                            case 0:
                                mView.showFailsMsg(indexSublitBookListBean.getMessage());
                                break;
                            case 1:
                                // Only a null book list counts as no more data. An empty but
                                // non-null list still goes to showIndexSublibbookList, unlike
                                // BookClassifyListPresenter, which checks list sizes.
                                if(indexSublitBookListBean.getDatas()==null){
                                    mView.showNoMore();
                                }else{
                                    mView.showIndexSublibbookList(indexSublitBookListBean.getDatas());
                                }
                                // Filter choices are sent on every status 1 response, even after
                                // showNoMore, so the view still receives filters when there are no
                                // books.
                                mView.showFilterData(indexSublitBookListBean.getChoicelist());
                                break;
                        }
                    }
                });
        // Hands the subscription to the RxPresenter base through addSubscrebe, as the catalogue
        // request does.
        addSubscrebe(subscription);
    }
}
