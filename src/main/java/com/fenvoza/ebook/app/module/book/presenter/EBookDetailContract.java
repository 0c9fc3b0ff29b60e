package com.fenvoza.ebook.app.module.book.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.EbookDetailBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import java.util.List;

/**
 * 电子图书详情
 */

public interface EBookDetailContract {

    /**
     * Every method takes the plain token and encrypts it before the request; results come back
     * through the matching View methods.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 图书详情doc
         *
         * @param token
         */
        void getEbookDetail(String token);

        /**
         * 收藏图书夹列表数据
         *
         * @param token
         */
        void getFavoritesTypeListDate(String token);

        /**
         * 添加收藏
         *
         * @param token
         */
        void getFavoritesAdd(String token);

        /**
         * 下载检查
         *
         * @param token
         */
        void getDownloadCheck(String token);

        /**
         * 发表评论
         *
         * @param token
         */
        void getBookAddCommentData(String token);

        /**
         * 电子图书阅读
         *
         * @param token
         */
        void getBookReadingData(String token);

    }

    /**
     * Detail results are split across several calls: one with the scalar fields and one for each
     * list section.
     */
    interface View extends BaseContract.BaseView {


        /**
         * 添加评论结果
         *
         * @param msg
         */
        void showAddCommentResultToast(String msg);

        /**
         * 显示数据
         *
         * @param commentTotal
         * @param title
         * @param bookcode
         * @param bookresource
         * @param bookcoverpath
         * @param abolish
         * @param organization
         * @param aandatoryprovision
         * @param abstractch
         * @param publishdate
         * @param implementationtime
         * @param abolishdate
         * @param hasreadpriv
         * @param releaseinfo
         * @param replaceid
         * @param replacecode
         * @param coverreplaced
         * @param coveridcode
         * @param existpdf
         */
        void showAllData(int commentTotal,
                         String title,
                         String bookcode,
                         String bookresource,
                         String bookcoverpath,
                         String abolish,
                         String organization,
                         String aandatoryprovision,
                         String abstractch,
                         String publishdate,
                         String implementationtime,
                         String abolishdate,
                         String hasreadpriv,
                         String releaseinfo,
                         String replaceid,
                         String replacecode,
                         String coverreplaced,
                         String coveridcode,
                         boolean existpdf);

        /**
         * 显示目录大纲
         *
         * @param datas
         */
        void showBookdirectorylistData(List<EbookDetailBean.BookdirectorylistBean> datas);

        /**
         * 相关动态
         *
         * @param datas
         */
        void showExpertinterplistData(List<EbookDetailBean.ExpertinterplistBean> datas);

        /**
         * 显示评论数据
         *
         * @param datas
         */
        void showBookcommentlistData(List<EbookDetailBean.BookcommentlistBean> datas);

        /**
         * 显示相关阅读
         *
         * @param datas
         */
        void showRecommendreadlistData(List<EbookDetailBean.RecommendreadlistBean> datas);


        /**
         * 收藏夹分类列表
         *
         * @param datas
         */
        void showFavoritesTypeListDatas(List<FavoritesTypeListBean.DatasBean> datas);

        /**
         * 收藏添加结果
         *
         * @param msg
         */
        void showFavoritesAddToast(String msg);

        /**
         * 下载检查结果
         *
         * @param msg
         */
        void showDownloadCheckResult(String msg, int code);

        /**
         * 电子图书阅读接口返回结果
         *
         * @param msg
         */
        void showBookReadingRes(int code, String msg);

    }
}
