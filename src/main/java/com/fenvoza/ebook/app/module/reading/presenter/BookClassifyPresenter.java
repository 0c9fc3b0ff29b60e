/*
 * Fetches the classification tree from the ApiClient service on the io scheduler and reports it to
 * the view on the Android main thread. Status 0 shows the server message, 1 passes on the
 * DatasBeanXXX list, and any other status leaves the view with only complete().
 */
package com.fenvoza.ebook.app.module.reading.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookClassifyPresenter extends RxPresenter<BookClassifyContract.View>
    implements BookClassifyContract.Presenter {
  @Override
  public void getClassifyData(String json) {
    String str_json = CryptoUtil.encrypt("YOUR_ENCRYPTION_KEY", json);

    Subscription subscription = ApiClient.service
        .getBookClassifyList("SublibTreeAll")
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
            // A server failure and a transport failure take different paths. Status 0 shows the
            // server text through showFailsMsg, while an exception reaches onError and calls
            // showError.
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
