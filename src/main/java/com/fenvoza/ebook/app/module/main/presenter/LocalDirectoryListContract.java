/*
 * Contract for the downloaded book directory list: the presenter requests it from JSON, and the
 * view receives the whole DownloadBookDirectoryBean or a no-more state.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryBean;

public interface LocalDirectoryListContract {
    interface View extends BaseContract.BaseView{
        void showDownloadBookDirectoryList(DownloadBookDirectoryBean downloadBookDirectoryBean);
        void showNoMore();
    }

    interface Presenter extends BaseContract.BasePresenter<LocalDirectoryListContract.View>{
        void getDownloadBookDirectoryList(String json);
    }
}
