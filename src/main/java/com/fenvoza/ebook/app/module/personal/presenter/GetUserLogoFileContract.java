/*
 * Pairs a personal-profile view with a presenter that makes five separate requests. Four take a
 * JSON string and one takes nothing, and each has its own view callback for success.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface GetUserLogoFileContract {
    interface View extends BaseContract.BaseView {
        void showUserLogoFile(String logoFile);

        void showUplodHeadImgRes(String message);

        /**
         * Receives five membership fields in the order product id, goods id, product name, end
         * time, order type.
         */
        void showEndTime(String productid, String goodsid, String productname, String updateendtime, String memberordertype);

        void showApplyMsg(String message);

        void showTrialCardSummary(String summary);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserInfo(String json);

        void getUploadHeadImg(String json);

        void getEndTime(String json);

        void getApplyRes(String json);

        void getSummary();
    }
}
