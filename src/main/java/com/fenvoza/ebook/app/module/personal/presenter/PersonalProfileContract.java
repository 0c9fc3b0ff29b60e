/*
 * Contract for the profile screen: the presenter reads user info and submits changes from JSON
 * requests, and the view gets each field separately, with major, district, industry and position
 * each passed as an id plus a display name.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface PersonalProfileContract {
    interface View extends BaseContract.BaseView {
        //显示真实姓名
        void showRealName(String name);

        //显示性别
        void showSex(String sex);

        void showMajor(String majorId,String majorName);

        void showUnit(String name);

        void showAddr(String addr);

        void showModifyRes(String result);

        void showDistrict(String districtId,String districtName);

        void showIndustry(String industryId,String industryName);

        void showPosition(String positionId,String positionName);
    }
    interface Presenter extends BaseContract.BasePresenter<PersonalProfileContract.View> {
        void getUserInfo(String json);

        void getModifyRes(String json);
    }
}
