/*
 * Sends encrypted JSON requests to two ApiClient service endpoints and turns each response's
 * status into calls on the bound view. Each request subscribes on the RxJava io scheduler and
 * observes on the Android main thread, so every mView call is made on the UI thread. A status of 0
 * shows the server's message, 1 shows the data, and any other status reaches the view only through
 * complete(). In RxJava an Observer gets either onCompleted or onError, so the view sees
 * complete() or showError(), not both.
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookClassifyListPresenter extends RxPresenter<BookClassifyListContract.View>
    implements BookClassifyListContract.Presenter {
  @Override
  public void getIndexSublibBookList(String json,int position) {
    // The caller's JSON is encrypted with CryptoUtil before it is sent along with the action name
    // SublibBookList.
    String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", json);

    Subscription subscription = ApiClient.service
        .getIndexSublibBookList("SublibBookList", str_json)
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
            int code = indexSublitBookListBean.getStatus();
            switch (code) {
              case 0:
                mView.showFailsMsg(indexSublitBookListBean.getMessage());
                break;
              case 1:
                // Status 1 with both lists empty means there is nothing to show. If only one list
                // is empty, both still go to the view: zero books with three filter choices, for
                // example, calls showIndexSublibbookList with an empty list and three filters.
                if(indexSublitBookListBean.getDatas().size()==0&&indexSublitBookListBean.getChoicelist().size()==0){
                  mView.showNoMore();
                }else{
                  mView.showIndexSublibbookList(indexSublitBookListBean.getDatas(),indexSublitBookListBean.getChoicelist());
                }

                break;
            }
          }
        });
    // Hands the subscription to the RxPresenter base through addSubscrebe.
    addSubscrebe(subscription);
  }

  @Override
  public void getClassifyData(String json) {
    String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", json);

    // Follows the same status handling as the book list, but calls the filtered tree endpoint with
    // the action SublibTreeAll and the encrypted body.
    Subscription subscription = ApiClient.service
        .getBookClassifyList_filter("SublibTreeAll",str_json)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BookClassifyBean>() {
          @Override
          public void onCompleted() {
            mView.complete();
          }

          @Override
          public void onError(Throwable e) {
            mView.showError();
          }

          @Override
          public void onNext(BookClassifyBean bookClassifyBean) {
            int code = bookClassifyBean.getStatus();
            Log.e("BookClassifyBean", "code=" + code);
            switch (code) {
              case 0:
                mView.showFailsMsg(bookClassifyBean.getMessage());
                break;
              case 1:
                mView.showBookClassifyData(bookClassifyBean.getDatas());
                break;
            }
          }
        });
    addSubscrebe(subscription);
  }
}
