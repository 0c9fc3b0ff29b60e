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
 * Loads a fixed article from the "ArticleData" action and hands its fields to the view. The
 * request carries a hard-coded token rather than JSON encrypted at call time, so the method takes
 * no input. The response is read on the main thread, where status 1 renders the article, 0 shows
 * the server message, and any other value only leads to complete().
 */
public class PrivatePolicyPresenter extends RxPresenter<PrivatePolicyContract.View>
implements PrivatePolicyContract.Presenter{
    @Override
    public void getPrivatePolicy() {
        // The second argument is a constant passed unchanged; UserProtolPresenter calls the same
        // getProtol method with a different constant.
        Subscription subscription = ApiClient.service.getProtol("ArticleData","13099CCA4BFE66AD6824878915D23630C5CD9CC8A2FC08997C36D4C7B311F25C")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsDetailBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told first, then the error is logged, with "" + so a null
                        // message logs as "null".
                        mView.showError();
                        Log.e("onError: ",""+e.getMessage());
                    }

                    @Override
                    public void onNext(NewsDetailBean newsDetailBean) {
                        int code = newsDetailBean.getStatus();
                        switch (code){
                            case 1:
                                mView.showPrivatePolicy(
                                        newsDetailBean.getTitle(),
                                        newsDetailBean.getAuthor(),
                                        newsDetailBean.getPublishdate(),
                                        newsDetailBean.getBodytext(),
                                        newsDetailBean.getLogofile());
                                break;
                            case 0:
                                // The "" + prefix turns a null message into the text "null" before
                                // it reaches the view.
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
