/*
 * Contract for the order list screen: the presenter loads orders and cancels one from JSON
 * requests, and the view shows a list of OrderBean, an end-of-list state or a cancel message.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.OrderBean;

import java.util.List;

public interface MyOrderListContract {
    interface View extends BaseContract.BaseView {
        void showOrderList(List<OrderBean> datas);

        void showNoMoreOrder();

        void showOrderCancle(String msg);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrderList(String json);
        void getOrderCancleMsg(String json);
    }
}
