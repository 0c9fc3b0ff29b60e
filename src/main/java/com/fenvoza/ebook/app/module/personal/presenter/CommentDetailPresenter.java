/*
 * Fetches the detail of one of the user's comments. getCommentDetail encrypts the caller's JSON
 * and sends it through ApiClient.service on an IO thread. The reply arrives on the Android main
 * thread, where its status decides whether the view shows the server's failure message or six
 * comment fields. The subscription is passed to the inherited addSubscrebe.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.CommentBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentDetailPresenter extends RxPresenter<CommentDetailContract.View>
        implements CommentDetailContract.Presenter {

    @Override
    public void getCommentDetail(String json) {
        final String key = "YOUR_CRYPTO_KEY";
        // Only this encrypted string is sent with the literal "UserCommentDetail", never the plain
        // json.
        String str_json = CryptoUtil.encrypt(key, json);
        Subscription rxSubscription = ApiClient.service
                .getMyCommentDetailData("UserCommentDetail",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onCompleted or onError, so complete()
                        // is not called after a failed request.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.showError();

                    }

                    @Override
                    public void onNext(CommentBean commentBean) {
                        //0 失败    1 成功
                        int code = commentBean.getStatus();
                        Log.e("myCommentDetail", "code=" + code);
                        // A status other than 0 or 1 matches no case, so the view gets neither
                        // data nor a message, only the later complete() call.
                        switch (code) {
                            case 0:

                                mView.showFailsMsg(commentBean.getMessage());
                                break;
                            case 1:

                                // The arguments follow showCommentDetail's parameter order, with
                                // the id last.
                                mView.showCommentDetail(commentBean.getAddtime(), commentBean.getContent(), commentBean.getBookcode(),
                                        commentBean.getTitle(), commentBean.getAbolish(), commentBean.getId());
                                break;

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
