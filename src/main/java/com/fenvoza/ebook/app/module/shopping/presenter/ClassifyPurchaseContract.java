/*
 * Declares the view and presenter for a classified purchase detail screen. One request string
 * yields the item's header fields, its sub-libraries and three spec lists for purchase,
 * subscription and update service.
 */
package com.fenvoza.ebook.app.module.shopping.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.SublibsBean;
import com.fenvoza.ebook.app.model.entity.SubscriptionBean;

import java.util.List;

/**
 * 分类采购
 */

public interface ClassifyPurchaseContract {

    interface View extends  BaseContract.BaseView{
        public   void showSubLibs(List<SublibsBean> sublibsBeanList);
        public void showClassifyDetail(String serialnum, int id,String title, String logofile, String summary, double mktprice,boolean isalreadypurchased);
        public void showSpecDetail(List<SubscriptionBean> purchaseList, List<SubscriptionBean> subscriptionList, List<SubscriptionBean> updateserviceList);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        public void getClassifyList(String str);
    }

}
