package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * Contract for viewing and editing the personal profile.
 */
public interface PersonalProfileContract {
    interface View extends BaseContract.BaseView {
        //显示真实姓名
        void showRealName(String name);

        //显示性别
        void showSex(String sex);

        /**
         * Values picked from a list come with their id, so an edit can send the id back.
         */
        void showMajor(String majorName,String majorId);

        void showUnit(String name);

        void showAddr(String addr);

        /**
         * Receives the result text of a profile edit.
         */
        void showModifyRes(String result);

        void showDistrict(String districtName,String districtId);

        void showIndustry(String industryName,String industryId);

        void showPosition(String positionName,String positionId);
    }
    /**
     * One call loads the profile and the other submits changes.
     */
    interface Presenter extends BaseContract.BasePresenter<PersonalProfileContract.View> {
        void getUserInfo(String json);

        void getModifyRes(String json);
    }
}
