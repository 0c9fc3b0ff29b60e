/*
 * Declares the shop home screen. The presenter takes no input, and the view receives banner,
 * classified and single-book lists, the last as a nested type of the response bean.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.BannerlistBean;
import com.fenvoza.ebook.app.model.entity.ClassifiedlistBean;
import com.fenvoza.ebook.app.model.entity.EbookOnlineShopBean;

import java.util.List;

/**
 * 电子采购，首页
 */

public interface EbookOnlineShopContract {

    interface View extends BaseContract.BaseView{
        public void showBannerList(List<BannerlistBean> bannerList);
        public void showClassifiedList(List<ClassifiedlistBean> classifiedList);
        public void singleBooklist(List<EbookOnlineShopBean.SinglebooklistBean> singleBookList);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        public void getEbookShopData();
    }

}
