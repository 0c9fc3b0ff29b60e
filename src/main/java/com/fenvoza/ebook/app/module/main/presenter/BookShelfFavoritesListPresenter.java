/*
 * Serves the bookshelf's favourites folders, the books in a folder page by page, the deletion of
 * favourites and the catalog of the downloaded books. Each method encrypts its JSON request, calls
 * one server command on the io scheduler and handles the answer on the main thread. Status 1 goes
 * to a show method and status 0 to a failure method, while other codes show nothing. Every request
 * ends with complete or showError, and each subscription is kept through addSubscrebe. Only
 * getFavoritesList reads the request itself, to learn which page it asked for.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the bookshelf: "FavoritesTypeData" (folders), "FavoritesList" (a folder's books,
 * page by page), "FavoritesDel" (removing favourites) and "DownloadBookDirectory" (the catalog of
 * the downloaded books).
 */
public class BookShelfFavoritesListPresenter extends RxPresenter<BookShelfFavoritesListContract.View> implements BookShelfFavoritesListContract.Presenter {

    @Override
    public void getFavoritesTypeList(String json) {
        // The plain request JSON is encrypted before it is sent as the command's parameter.
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service
                .getFavoritesTypeList("FavoritesTypeData", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesTypeListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Appending "" keeps a null message from reaching Log as null.
                        Log.e("onError: ", e.getMessage() + "");
                        mView.showError();
                    }

                    @Override
                    public void onNext(FavoritesTypeListBean favoritesTypeListBean) {
                        int code = favoritesTypeListBean.getStatus();
                        Log.e("favoritesTypeListBean", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesTypeListBean.getMessage());
                                break;
                            case 1:
                                // Only the list of folders goes to the view.
                                mView.showFavoritesTypeList(favoritesTypeListBean.getDatas());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * An empty later page means there is no more; an empty first page goes to the list, whose
     * screens then say that the folder is empty.
     */
    @Override
    public void getFavoritesList(String json) {
        // Stays 0 when the JSON cannot be parsed, and optInt also gives 0 when the key is missing,
        // so both cases count as the first page.
        int pageIndex = 0;
        try {
            pageIndex = new JSONObject(json).optInt("pageIndex");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, {"pageIndex":2} gives true, and an empty answer then reaches showNoMore;
        // {"pageIndex":0} gives false, and an empty answer goes to showFavoritesList.
        final boolean laterPage = pageIndex > 0;
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service
                .getFavoritesList("FavoritesList", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesTypeListBean>() {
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
                    public void onNext(FavoritesTypeListBean favoritesTypeListBean) {
                        int code = favoritesTypeListBean.getStatus();
                        Log.e("favoritesList", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesTypeListBean.getMessage());
                                break;
                            case 1:
                                // On a later page a null list counts as empty. On the first page a
                                // null list is passed on unchanged.
                                if (laterPage && (favoritesTypeListBean.getDatas() == null || favoritesTypeListBean.getDatas().size() == 0)) {
                                    mView.showNoMore();
                                } else {
                                    mView.showFavoritesList(favoritesTypeListBean.getDatas());
                                }
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getFavoritesDel(String json) {
        // Encrypted in the same way as the other bookshelf requests.
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service
                .getFavoritesTypeDel("FavoritesDel", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoritesAddBean>() {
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
                    public void onNext(FavoritesAddBean favoritesAddBean) {
                        int code = favoritesAddBean.getStatus();
                        Log.e("favoritesDel", "code=" + code);
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(favoritesAddBean.getMessage());
                                break;
                            case 1:
                                // On success the view shows the server's message rather than any
                                // data.
                                mView.showFavoritesDel(favoritesAddBean.getMessage());
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getDownloadBookDirectoryList(String json) {
        // Encrypted in the same way as the other bookshelf requests.
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service
                .getLocalDirectoryList("DownloadBookDirectory", str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadBookDirectoryBean>() {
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
                    public void onNext(DownloadBookDirectoryBean downloadBookDirectoryBean) {
                        int code = downloadBookDirectoryBean.getStatus();
                        Log.e("downloadBookDirectory", "code=" + code);
                        switch (code) {
                            case 0:
                                // A failed catalog request goes to showDirectoryFail, not
                                // showFailsMsg, so the screen can handle it on its own.
                                mView.showDirectoryFail(downloadBookDirectoryBean.getMessage());
                                break;
                            case 1:
                                // The whole answer goes to the view, not only its list.
                                mView.showDownloadBookDirectoryList(downloadBookDirectoryBean);
                                break;
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
