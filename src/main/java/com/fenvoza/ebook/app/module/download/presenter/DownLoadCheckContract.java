/*
 * Declares the presenter and view pair for the download-list check. The presenter takes a JSON
 * request string, and the view receives either the list of book info entries or an error message.
 */
package com.fenvoza.ebook.app.module.download.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

import java.util.List;

/**
 * @功能:下载列表检查的接口协议
 */

public interface DownLoadCheckContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取下载列表检查的数据
         */
        void getCheckData(String json);
    }

    interface View extends BaseContract.BaseView {
        /**
         * 更新视图
         *
         * @param checkData 获取下载列表检查的数据
         */
        void showcheckData(List<DownLoadCheckBean.BookInfo> checkData);

        /**
         * 更新视图错误信息
         *
         * @param massage
         */
        void showErrorMessage(String massage);

    }
}
