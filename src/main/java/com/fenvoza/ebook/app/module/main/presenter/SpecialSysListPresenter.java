/*
 * Loads one book list together with its filter choices. The id string is encrypted with
 * CryptoUtil, sent as "SpecialBookList" on an io thread, and the reply is handled on the main
 * thread. Status 0 shows the server message. Status 1 shows either the books or the end-of-list
 * state, and then always shows the choice list.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialSysListPresenter extends RxPresenter<SpecialSysListContract.View> implements SpecialSysListContract.Presenter {
    @Override
    public void getSpecialList(String idInfo) {
        String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", idInfo);
        Subscription subscription = ApiClient.service
                .getSpecialBookListData("SpecialBookList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndexSublitBookListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // complete() is not called on this path; showError() alone ends the
                        // request for the view.
                        mView.showError();

                    }

                    @Override
                    public void onNext(IndexSublitBookListBean indexSublitBookListBean) {
                        int code = indexSublitBookListBean.getStatus();
                        Log.e("indexSublitBookListBean","code=:"+code);
                        switch (code){
                            case 0:
                                mView.showFailsMsg(indexSublitBookListBean.getMessage());
                                break;
                            case 1:
                                // Only a null list means no more. An empty list still goes to
                                // showSpecialBookList, unlike UserCommentPresenter, which also
                                // treats size 0 as the end.
                                if (indexSublitBookListBean.getDatas()==null){
                                    mView.showNomore();
                                }else {
                                    mView.showSpecialBookList(indexSublitBookListBean.getDatas());
                                }
                                // Runs after either branch, so the filter is refreshed even when
                                // no books came back.
                                mView.showSpecialChoiceList(indexSublitBookListBean.getChoicelist());
                                break;
                        }
                    }
                });
        // Keeps a handle on the request through the inherited addSubscrebe.
        addSubscrebe(subscription);
    }
}
