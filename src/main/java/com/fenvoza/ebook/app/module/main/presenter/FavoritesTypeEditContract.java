/*
 * Contract for editing a favorites type: getFavoritesEditRes sends the request and
 * showFavoritesTypeEditRes receives the server's message on success.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface FavoritesTypeEditContract {
    interface View extends BaseContract.BaseView{
        void showFavoritesTypeEditRes(String favoritesTypeEditRes);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getFavoritesEditRes(String json);
    }
}
