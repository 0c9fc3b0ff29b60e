/*
 * Pairs a view that shows the server's message with a presenter that takes one request string to
 * create a favourites folder.
 */
package com.fenvoza.ebook.app.module.favorites.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * 新增收藏
 *
 */

public interface AddFavoriteContract {
    interface View extends BaseContract.BaseView {
        void showAddFavoriteToast(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<AddFavoriteContract.View> {
        void getAddFavoriteDetail(String param);
    }
}
