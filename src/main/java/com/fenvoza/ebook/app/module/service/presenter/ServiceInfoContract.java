/*
 * Declares a view and presenter pair for service info aliases: the presenter takes no argument,
 * and the view receives the alias list.
 */
package com.fenvoza.ebook.app.module.service.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.ServiceInfoAliasBean;

import java.util.List;

public interface ServiceInfoContract {
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getServiceInfoAlais();
    }

    interface View extends BaseContract.BaseView{

        void showServiceInfoAlias(List<ServiceInfoAliasBean.DatasBean> datas);
    }
}
