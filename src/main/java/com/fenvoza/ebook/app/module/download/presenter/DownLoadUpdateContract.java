/*
 * Declares the presenter and view pair for the download update check. The presenter takes a JSON
 * request string, and the view receives either a string of ids or an error message.
 */
package com.fenvoza.ebook.app.module.download.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * @功能:下载更新的接口协议
 */

public interface DownLoadUpdateContract {
    interface Presenter extends BaseContract.BasePresenter<DownLoadUpdateContract.View> {
        /**
         * 获取下载更新的数据
         */
        void getUpdateDataIds(String json);
    }

    interface View extends BaseContract.BaseView {
        /**
         * 更新视图
         *
         * @param updateDataIds 获取下载更新的数据
         */
        void showUpDataIds(String updateDataIds);

        /**
         * 更新视图错误信息
         *
         * @param massage
         */
        void showErrorMessage(String massage);
    }
}
