/*
 * Pairs a presenter and a view for the trial application screen. The presenter offers submitting
 * an application as a JSON string and loading the area list. The view receives the submission
 * result message and the area entries, typed as FeedBackTypeBean data items.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.FeedBackTypeBean;

import java.util.List;

public interface ApplyInfoContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        //提交申请接口
        void commitApplay(String json);
        //获取地区信息接口
        void getDistrict();
    }

    interface View extends BaseContract.BaseView {
        //提交申请结果
        void showApplyRes(String result);
        //返回获取的地区信息
        void showDistrictList(List<FeedBackTypeBean.DatasBean> list);
    }
}
