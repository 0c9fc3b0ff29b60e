package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.NewsDetailBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a fixed article from the "ArticleData" action using a hard-coded token and hands its
 * fields to the view through showUserProtol. It is built like PrivatePolicyPresenter; only the
 * token and the view method differ. The call runs on an IO thread and the result arrives on the
 * main thread, where status 1 renders the article, 0 shows a failure message, and other values
 * change nothing.
 */
public class UserProtolPresenter extends RxPresenter<UserProtolContract.View>
        implements UserProtolContract.Presenter{
    @Override
    public void getUserProtol() {
        // The second argument is a constant that is not encrypted here; it is the only request
        // input besides the action name.
        Subscription subscription = ApiClient.service.getProtol("ArticleData","13099CCA4BFE66AD6824878915D23630A5A15DF82533D6E87C36D4C7B311F25C")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsDetailBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        // The view is told first, then the error is logged, with "" + so a null
                        // message logs as "null".
                        Log.e("onError: ",""+e.getMessage());
                    }

                    @Override
                    public void onNext(NewsDetailBean newsDetailBean) {
                        int code = newsDetailBean.getStatus();
                        switch (code){
                            case 1:
                                mView.showUserProtol(
                                        newsDetailBean.getTitle(),
                                        newsDetailBean.getAuthor(),
                                        newsDetailBean.getPublishdate(),
                                        newsDetailBean.getBodytext(),
                                        newsDetailBean.getLogofile());
                                break;
                            case 0:
                                // The "" + prefix turns a null message into the text "null" before
                                // it is shown.
                                mView.showFailsMsg(""+newsDetailBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
