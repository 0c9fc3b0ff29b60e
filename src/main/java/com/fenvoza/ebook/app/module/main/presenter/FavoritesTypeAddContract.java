/*
 * Contract for adding a favorites type: the presenter sends the JSON request and the view receives
 * the server's message string as the result.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface FavoritesTypeAddContract {
    interface View extends BaseContract.BaseView{
        void showFavoritesAddRes(String favoritesTypeAddRes);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getAddFovitesTypeRes(String json);
    }
}
