/*
 * Declares the contract for a screen with the latest atlas list, best new books and recommended
 * reading. The presenter has one JSON-request call for each list. The view has a show method for
 * each list, plus methods for the choice and date sections of LatestAtlasBean.
 */
package com.fenvoza.ebook.app.module.book.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.IndexBestNewBookListBean;
import com.fenvoza.ebook.app.model.entity.LatestAtlasBean;
import com.fenvoza.ebook.app.model.entity.RecommendReadListBean;

import java.util.ArrayList;
import java.util.List;

public interface LatestAtlasContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getLatestAtlasListDate(String json);

        void getIndexBestNewBookListData(String json);

        void getRecommendReadListData(String json);
    }

        interface View extends BaseContract.BaseView {
            /**
             * Signals that a list has no more data to show.
             */
            void showNoDataListMore();

            void showLatesAtlasChoiceList(List<LatestAtlasBean.ChoicelistBean> mList);

            void showLatestAtlasListDatas(List<LatestAtlasBean.DatasBean> datas);

            void showIndexBestNewBookListDatas(List<IndexBestNewBookListBean.DatasBean> mList);

            void showRecommendReadListDatas(List<RecommendReadListBean.DatasBean> mList);

            /**
             * Unlike the other show methods, this one takes an ArrayList, so callers must pass
             * that concrete type rather than any List.
             */
            void showLatesAtlasDateList(ArrayList<LatestAtlasBean.DatelistBean> mList);
        }
}
