/*
 * Pairs a view that shows a logo, memo and name with a presenter that loads them by an index
 * string.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface SpecialSummaryContract {
    interface View extends BaseContract.BaseView{
        void  showSummary(String logo,String memo,String name);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getSummary(String pindex);
    }
}
