package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.UserInfoDropDownBean;

import java.util.List;

/**
 * Contract for a screen that loads drop-down option lists for user info from a JSON request and
 * also submits an edit, showing the server's message when the edit succeeds.
 */
public interface UserInfoDropDownContract {
    interface View extends BaseContract.BaseView{
        void showUserInfoList(List<UserInfoDropDownBean.DatasBean> datas);
        void showModifyRes(String res);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getUserInfo(String json);
        void getModifyRes(String json);
    }
}
