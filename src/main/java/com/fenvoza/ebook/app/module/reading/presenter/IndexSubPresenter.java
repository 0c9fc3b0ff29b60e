/*
 * Loads the sublibrary index and a sublibrary's book list through encrypted JSON requests to the
 * ApiClient service, subscribing on the io scheduler and observing on the Android main thread. The
 * two methods run independently, and each ends with complete() or showError() on the view. Their
 * status handling differs: the book list treats any status other than 1 as no more data, while the
 * index list acts only on status 1.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.IndexSublibListBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndexSubPresenter extends RxPresenter<IndexSubContract.View> implements IndexSubContract.Presenter {
  @Override
  public void getIndexSublibBookList(String json,int position) {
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
            // Logs the exception message before switching the view to its error state.
            Log.e("onEeor",""+e.getMessage());
            mView.showError();
          }

          @Override
          public void onNext(IndexSublitBookListBean indexSublitBookListBean) {
            int code=indexSublitBookListBean.getStatus();
            // Any status except 1, including a server failure with status 0, becomes showNoMore
            // and not a failure message.
            if(code!=1){
              mView.showNoMore();
            }else{
              // On status 1 the book list goes to the view first, then the filter choices from the
              // same response.
              mView.showIndexSublibbookList(indexSublitBookListBean.getDatas());
              mView.showFilterData(indexSublitBookListBean.getChoicelist());
            }

          }
        });
    addSubscrebe(subscription);
  }

  @Override
  public void getIndexSublibList(String json) {
    String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", json);

    Subscription subscription = ApiClient.service
        .getIndexSublibList("IndexSublibList",str_json)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<IndexSublibListBean>() {
          @Override
          public void onCompleted() {
            mView.complete();
          }

          @Override
          public void onError(Throwable e) {
            mView.showError();
          }

          @Override
          public void onNext(IndexSublibListBean indexSublibListBean) {
            int code =indexSublibListBean.getStatus();
            // A status other than 1 makes no view call here, so complete() is the only signal the
            // view receives.
            if(code==1){
              mView.showIndexSublibList(indexSublibListBean.getDatas());
            }
          }
        });
    addSubscrebe(subscription);
  }
}
