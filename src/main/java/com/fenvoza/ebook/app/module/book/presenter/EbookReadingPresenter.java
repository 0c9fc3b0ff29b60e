/*
 * Handles the network side of the e-book reading screen: book detail, bookmarks, notes, deletions,
 * the directory, saving the read position and search. Each method encrypts its JSON request with
 * CryptoUtil and sends it to one ApiClient.service endpoint with a fixed action name. The call
 * runs on the io scheduler and its result arrives on the Android main thread, so every mView call
 * happens on the UI thread. Each response bean carries a status where 1 means success, and each
 * method maps that status to its own view method. Every Observer calls mView.complete after a
 * normal reply and mView.showError on any error, and every Subscription goes to addSubscrebe from
 * RxPresenter.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.BookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.DeleteBookMarkBean;
import com.fenvoza.ebook.app.model.entity.DeleteNoteBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBookMarkListBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingNoteListBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingSearchListBean;
import com.fenvoza.ebook.app.model.entity.ReadPositionSaveBean;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EbookReadingPresenter extends RxPresenter<EBookReadingContract.View>
        implements EBookReadingContract.Presenter {

    @Override
    public void getEbookDetail(String json) {
        Log.e("AppReadBook", "===" + "AppReadBook" + json);
        // Declared final so the anonymous Observer can read it; onNext subtracts it from the time
        // the result arrives to measure how long the detail load took.
        final long begintime = System.currentTimeMillis();
        // The server only ever receives the encrypted form of the request, and every request in
        // these presenters uses the same key string.
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        // The first argument names the server action. subscribeOn moves the request off the main
        // thread, and observeOn brings the result back to it, because the observer touches mView.
        Subscription subscription = ApiClient.service.getEBookReadingDetail("AppReadBook", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookReadingBean>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava 1 this runs after onNext for a normal reply and does not run
                        // when onError fires, so a failed request never reaches complete.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adding an empty string turns a null exception message into the text
                        // null, so Log.e always gets a non-null message.
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(EbookReadingBean ebookReadingBean) {
                        // Only 1 and 0 are handled here; any other status matches no case and no
                        // view method is called.
                        int code = ebookReadingBean.getStatus();
                        switch (code) {
                            case 1:// success
                                // Passes the content list together with the position and count
                                // fields from the same response.
                                mView.showEbookDetailData(ebookReadingBean.getDatas(),
                                        ebookReadingBean.getPosition(), ebookReadingBean.getCount());
                                long endTime = System.currentTimeMillis();
                                // Prints the elapsed milliseconds; for example, begintime 1000 and
                                // endTime 1350 print 350.
                                System.out.println("加载书籍数据耗时：" + (endTime - begintime));
                                break;
                            case 0://fail
                                // A status of 0 is a normal reply carrying the server's message,
                                // so it goes to showFailsMsg rather than showError.
                                mView.showFailsMsg(ebookReadingBean.getMessage());
                                break;

                        }

                    }
                });
        // Hands the subscription to addSubscrebe, as every request method in this presenter does.
        addSubscrebe(subscription);
    }

    @Override
    public void getBookMarksListDate(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        // Follows the same encrypt, io, then main-thread pattern as getEbookDetail, using the
        // BookMarkList action.
        Subscription subscription = ApiClient.service.getEbookReadingBookMarkList("BookMarkList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookReadingBookMarkListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(EbookReadingBookMarkListBean ebookReadingBookMarkListBean) {
                        int code = ebookReadingBookMarkListBean.getStatus();
                        Log.e("bookmarksListBean", "code=" + code);
                        // Only status 1 reaches the view. A status of 0 makes no view call, unlike
                        // getEbookDetail, which shows the message for 0.
                        switch (code) {
                            case 1:// success
                                mView.showBookMarksListDatas(ebookReadingBookMarkListBean.getDatas());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getNoteListDate(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getNoteList("BookNoteList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookReadingNoteListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(EbookReadingNoteListBean ebookReadingNoteListBean) {
                        int code = ebookReadingNoteListBean.getStatus();
                        Log.e("NoteListBean", "code=" + code);
                        // As with bookmarks, only success is passed to the view and any other
                        // status produces no view call.
                        switch (code) {
                            case 1:// success
                                mView.showNoteListDatas(ebookReadingNoteListBean.getDatas());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getDeleteNote(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getEbookReadingDeleteNote("BookDeleteNote", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteNoteBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(DeleteNoteBean deleteNoteBean) {
                        // The server message is shown for both outcomes, so the message text alone
                        // tells the user whether the note was deleted.
                        if (deleteNoteBean.getStatus() != 1) {
                            mView.showEditDeleteNoteToast(deleteNoteBean.getMessage());//删除笔记不成功
                        } else {
                            mView.showEditDeleteNoteToast(deleteNoteBean.getMessage());//删除笔记成功
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    public void getDeleteBookMark(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        // Uses the BookDeleteMark action and the DeleteBookMarkBean reply, in the same pattern as
        // note deletion.
        Subscription subscription = ApiClient.service.getEbookReadingDeleteBookMark("BookDeleteMark", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteBookMarkBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(DeleteBookMarkBean deleteBookMarkBean) {
                        // Reports through showEditDeleteNoteToast, the same view method used for
                        // note deletion, and passes the server message whatever the status.
                        if (deleteBookMarkBean.getStatus() != 1) {
                            mView.showEditDeleteNoteToast(deleteBookMarkBean.getMessage());//删除书签不成功
                        } else {
                            mView.showEditDeleteNoteToast(deleteBookMarkBean.getMessage());//删除书签成功
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getBookDirectoryDate(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service.getBookDirectory("BookDirectory", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookDirectoryBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError--: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(BookDirectoryBean bookDirectoryBean) {
                        int code = bookDirectoryBean.getStatus();
                        Log.e("BookDirectory", "code=" + code);
                        // Handles 1 and 0 in the same way as getEbookDetail; other statuses are
                        // ignored.
                        switch (code) {
                            case 1:// success
                                mView.showBookDirectoryDatas(bookDirectoryBean.getDatas());
                                break;
                            case 0://fail
                                mView.showFailsMsg(bookDirectoryBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getReadPositionSave(String json) {
        Log.e("ReadPositionSave", json);
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        // Logs the plain JSON first, then sends the encrypted form with the ReadPositionSave
        // action.
        Subscription subscription = ApiClient.service.getReadPositionSave("ReadPositionSave", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadPositionSaveBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(ReadPositionSaveBean readPositionSaveBean) {
                        int code = readPositionSaveBean.getStatus();
                        Log.e("ReadPositionSave", "code=" + code);
                        // Only success is reported, and it reports the server message rather than
                        // data. A failed save shows nothing unless the request itself errors.
                        switch (code) {
                            case 1:
                                mView.showReadPositionSaveResult(readPositionSaveBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    public void getEbookReadingSearchListDate(String json) {
        String str_json = CryptoUtil.encrypt("YOUR_CRYPTO_KEY", json);
        // Uses the same endpoint and the same BookPDFSearc action as
        // EbookReadingSearchListPresenter.
        Subscription subscription = ApiClient.service.getEbookReadingSearchList("BookPDFSearc", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookReadingSearchListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(EbookReadingSearchListBean ebookReadingSearchListBean) {
                        int code = ebookReadingSearchListBean.getStatus();
                        Log.e("ebookRSearchListBean", "code=" + code);
                        // Status 0 and any unexpected status both go to
                        // showSearchResultNoDataListMore instead of an error message; only 1
                        // delivers results.
                        if (code != 1) {
                            mView.showSearchResultNoDataListMore();
                        } else {
                            mView.showSearchListDatas(ebookReadingSearchListBean.getDatas());
                        }
                    }
                });
        addSubscrebe(subscription);
    }

}
