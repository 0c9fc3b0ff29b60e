/*
 * Defines the home screen contract: one getHomeData request on the presenter feeds eight view
 * methods, each showing one part of the same response.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BannerlistBean;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;
import com.fenvoza.ebook.app.model.entity.NewsBean;

import java.util.ArrayList;
import java.util.List;

public interface HomeContract {
    interface View extends BaseContract.BaseView{

        void showHomeBannerData(List<BannerlistBean> bannerlistBeanList);

        void showIndexSublibList(List<HomeDataBean.SublibboollistBean> sublibboollistBeanList);

        /**
         * Takes ArrayList rather than List, so the presenter must supply ArrayList instances.
         */
        void showHomeNewsBookData(ArrayList<HomeDataBean.NewsestbooklistBean> newsestbooklistBeanList, ArrayList<HomeDataBean.RecommendreadlistBean> recommendreadlistBeanList);
        void showHomeSpecialData(List<HomeDataBean.SpeciallistBean> speciallistBeanList);


        /**
         * The three lists share the NewsBean element type and are told apart only by their
         * argument position.
         */
        void showHomeNewsImplData(ArrayList<NewsBean> newsestimplBeanList, ArrayList<NewsBean> newsestpublishBeanList, ArrayList<NewsBean> newsestabliList);


        void showHomeExpertData(List<HomeDataBean.ExpertslistBean> expertslistBeanList);

        void showHomeCommentData(List<HomeDataBean.CommentlistBean> commentlistBeanList);

        void showHomeMsgData(List<HomeDataBean.ReltimetitlistBean> reltimetitlistBeanList);


    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getHomeData(String json);
    }
}
