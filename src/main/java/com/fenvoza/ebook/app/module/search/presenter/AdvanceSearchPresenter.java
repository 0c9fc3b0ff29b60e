/*
 * Sends four kinds of search request to ApiClient.service and passes the replies to the bound
 * view. Each method runs the same pipeline. The request JSON goes through CryptoUtil.encrypt with
 * a fixed key string, the call is subscribed on the io scheduler and observed on the Android main
 * thread, and the resulting Subscription is handed to addSubscrebe. Status 1 delivers data to a
 * view method, status 0 shows the server message through showFailsMsg, and any other status makes
 * no view call from onNext. Each request then ends with either complete() or showError() on the
 * view.
 */
package com.fenvoza.ebook.app.module.search.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.FilterBean;
import com.fenvoza.ebook.app.model.entity.SearchDetailBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The callbacks below use mView as held by RxPresenter, so a view should be attached for as long
 * as a request can still answer.
 */
public class AdvanceSearchPresenter extends RxPresenter<AdvanceSearchContract.View> implements AdvanceSearchContract.Presenter {
    @Override
    public void getSearchDetail(String json) {
        // Only the string returned by CryptoUtil.encrypt is sent, together with the action name
        // AdvSearchBookList; the plain JSON never leaves this method.
        String str_json = CryptoUtil.encrypt("27jrWz3sxrVbR+pn27jrWz3s", json);

        // subscribeOn moves the network call onto the io pool, and observeOn brings every callback
        // back to the main thread so the view methods may touch widgets.
        Subscription subscribe = ApiClient.service
                .getSearchResult("AdvSearchBookList",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // Rx calls this after onNext on success but never after onError, so
                        // exactly one of complete() and showError() reaches the view per request.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is logged; the view gets a plain showError() with no
                        // detail.
                        Log.e("onError: ", "" + e.getMessage());
                        mView.showError();
                    }

                    @Override
                    public void onNext(SearchDetailBean searchDetailBean ) {
                        // Status 1 means success and 0 means a service error with a message; any
                        // other value falls through the switch with no view update.
                        int code = searchDetailBean.getStatus();
                        Log.e("AdvanceSearchPresenter", "code=" + code);
                        switch (code) {
                            case 1:
                                // A null list and an empty list are handled the same way: both
                                // show the no-more-results state instead of passing an empty list
                                // on.
                                if (searchDetailBean.getDatas()==null||searchDetailBean.getDatas().size()==0){
                                    mView.showNoSearchMore();
                                }else {
                                    mView.showAdvSearchDetail(searchDetailBean.getDatas());
                                }

                                // This runs on every successful reply, even when no books came
                                // back, so the filter options refresh along with the results; the
                                // choice list is passed exactly as returned.
                                mView.showAdvFilterTypeData(searchDetailBean.getChoicelist());

                                break;
                            case 0:
                                mView.showFailsMsg(searchDetailBean.getMessage());//服务异常
                                break;
                        }

                    }
                });
        // Registers the subscription with the base presenter so it is kept with the presenter's
        // other subscriptions.
        addSubscrebe(subscribe);
    }

    @Override
    public void getFilterData(String json) {
        // Same encryption step as getSearchDetail; the action name here is
        // SearchBookChoiceCondition.
        String str_json = CryptoUtil.encrypt("27jrWz3sxrVbR+pn27jrWz3s", json);

        Subscription subscription = ApiClient.service
                .getFilterResult("SearchBookChoiceCondition",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FilterBean>() {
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
                    public void onNext(FilterBean filterBean) {
                        int code = filterBean.getStatus();
                        Log.e("AdvanceSearchPresenter", "code=" + code);
                        switch (code) {
                            case 1:
                                // Options from this call go to showFilterTypeData, whereas
                                // getSearchDetail feeds showAdvFilterTypeData.
                                mView.showFilterTypeData(filterBean.getChoicelist());
                                break;
                            case 0:
                                mView.showFailsMsg(filterBean.getMessage());//服务异常
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getSearchBookListDate(String json) {
        // Plain keyword search using action SearchBookList, with the same encryption and threading
        // as the other requests.
        String str_json = CryptoUtil.encrypt("27jrWz3sxrVbR+pn27jrWz3s", json);

        Subscription subscription = ApiClient.service
                .getSearchBookListResult("SearchBookList",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDetailBean>() {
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
                    public void onNext(SearchDetailBean searchDetailBean) {
                        int code = searchDetailBean.getStatus();
                        Log.e("searchDetailBean", "code=" + code);
                        switch (code) {
                            case 1:
                                // Same empty check as getSearchDetail, but results go to
                                // showSearchDetail and no filter list is pushed.
                                if (searchDetailBean.getDatas()==null||searchDetailBean.getDatas().size()==0){
                                    mView.showNoSearchMore();
                                }else {
                                    mView.showSearchDetail(searchDetailBean.getDatas());
                                }
                                break;
                            case 0:
                                mView.showFailsMsg(searchDetailBean.getMessage());//服务异常
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getBranchSearchData(String json) {
        // Differs from getSearchBookListDate only in the service method and the action name
        // BranchBookSearch; replies are handled the same way.
        String str_json = CryptoUtil.encrypt("27jrWz3sxrVbR+pn27jrWz3s", json);

        Subscription subscription = ApiClient.service
                .getBranchBookList("BranchBookSearch",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDetailBean>() {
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
                    public void onNext(SearchDetailBean searchDetailBean) {
                        int code = searchDetailBean.getStatus();
                        Log.e("searchBranch", "code=" + code);
                        switch (code) {
                            case 1:
                                if (searchDetailBean.getDatas()==null||searchDetailBean.getDatas().size()==0){
                                    mView.showNoSearchMore();
                                }else {
                                    // Shares showSearchDetail with the keyword search, so the view
                                    // cannot tell which of the two requests produced a list.
                                    mView.showSearchDetail(searchDetailBean.getDatas());
                                }
                                break;
                            case 0:
                                mView.showFailsMsg(searchDetailBean.getMessage());//服务异常
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
