package com.fenvoza.ebook.app.common.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the running requests; detaching cancels them, so no answer reaches
 * a view that is gone.
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {
    protected T mView;
    private CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        // Made again after a detach, so requests added after reattaching are tracked.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // After this, mView is null, so an answer handled later must check it.
        this.mView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // An unsubscribed CompositeSubscription cancels anything later added to it, so it is
            // dropped rather than reused.
            mCompositeSubscription = null;
        }
    }
}
