/*
 * Fetches a page of the e-book list along with its catalog and filter choices. getEBookList
 * encrypts the request, posts it as "EbookList" on the IO scheduler and observes on the main
 * thread. On status 1 an empty book list triggers showNoMore instead of showEBookList. The catalog
 * and choice lists are pushed either way.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.EBookListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EBookOrderListPresenter extends RxPresenter<EBookOrderListContract.View> implements EBookOrderListContract.Presenter{
    @Override
    public void getEBookList(String data) {

        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", data);
        Subscription subscription = ApiClient.service_01.getEBookList("EbookList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EBookListBean>() {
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
                    public void onNext(EBookListBean eBookListBean) {
                        int code = eBookListBean.getStatus();
                        // The status is logged at error level for every response, including
                        // successful ones.
                        Log.e("eBookListBean--", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(eBookListBean.getMessage());
                                break;

                            case 1:
                                // Example: a response with 0 books calls showNoMore, and one with
                                // 12 calls showEBookList with those 12; both then refresh the
                                // catalog and choices. Status 1 assumes datas and its ebook list
                                // are non-null.
                                if (eBookListBean.getDatas().getEbookList().size()==0){
                                    mView.showNoMore();
                                }else {
                                    mView.showEBookList(eBookListBean.getDatas().getEbookList());
                                }
                                mView.showCatalogList(eBookListBean.getDatas().getCatalogList());
                                mView.showChoiceList(eBookListBean.getDatas().getChoiceList());
                                break;

                            default:
                                break;

                        }


                    }


                });

        addSubscrebe(subscription);
    }
}
