/*
 * Declares the folder-list contract. The presenter loads folder data and moves favourites between
 * folders from request strings. The view receives the list, a no-data signal or the move result.
 */
package com.fenvoza.ebook.app.module.favorites.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import java.util.List;

public interface FavoritesTypeListContract {
    interface View extends BaseContract.BaseView {
        void showFavoritesTypeListDatas(List<FavoritesTypeListBean.DatasBean> addFavoriteListBeans);

        void showNoDataListMore();

        /**
         * The server's message after the favourites were moved to another folder.
         */
        void showFavoritesMoveRes(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<FavoritesTypeListContract.View> {
        void getFavoritesTypeListDate(String param);

        void getFavoritesMove(String param);
    }
}
