/*
 * Declares a view and presenter pair for service info items: the presenter takes a JSON request,
 * and the view gets the item list or a no-more signal.
 */
package com.fenvoza.ebook.app.module.service.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.ServiceInfoBean;

import java.util.List;

public interface ServiceContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getServiceInfo(String json);
    }

    interface View extends BaseContract.BaseView {

        void showServiceInfoList(List<ServiceInfoBean.DatasBean> datas);

        void showNoMore();
    }
}
