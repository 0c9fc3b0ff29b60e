/*
 * Declares how the bookshelf screen and its presenter talk to each other. Each Presenter method
 * sends one JSON request, and View receives the result through a show method: showNoMore covers an
 * empty later page of favourites, and showDirectoryFail takes the place of the general failure
 * message when the catalog request fails.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import java.util.List;

/**
 * Contract for the bookshelf: favourites folders and their books, deleting favourites, and the
 * catalog of the downloaded books.
 */
public interface BookShelfFavoritesListContract {
    interface View extends BaseContract.BaseView {
        void showFavoritesMove(String msg);

        void showFavoritesDel(String msg);

        void showFavoritesTypeList(List<FavoritesTypeListBean.DatasBean> favoritesTypeList);

        void showFavoritesList(List<FavoritesTypeListBean.DatasBean> favoritesList);

        void showNoMore();

        void showDownloadBookDirectoryList(DownloadBookDirectoryBean downloadBookDirectoryBean);

        void showBranchDownloadCheck(String hasPriv);

        void showDirectoryFail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getFavoritesTypeList(String json);

        void getFavoritesList(String json);

        void getFavoritesDel(String json);

        void getDownloadBookDirectoryList(String json);
    }
}
