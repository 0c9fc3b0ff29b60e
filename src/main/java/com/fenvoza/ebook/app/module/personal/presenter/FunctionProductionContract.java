/*
 * Pairs the view and presenter for a function-introduction page: a load call with no arguments
 * ends in one showFunctionProduction call that carries five text fields.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface FunctionProductionContract {
    interface View  extends BaseContract.BaseView{
        void showFunctionProduction(String title,String author,String publishDate,String bodyText,String logofile);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getFunctionProduction();
    }
}
