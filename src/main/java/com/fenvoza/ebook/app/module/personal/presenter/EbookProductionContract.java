/*
 * Pairs the view and presenter for an e-book product page: a load call with no arguments ends in
 * one showEbookProduction call that carries five text fields.
 */
package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

public interface EbookProductionContract {
    interface View  extends BaseContract.BaseView{
        void showEbookProduction(String title,String author,String publishDate,String bodyText,String logofile);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getEbookProduction();
    }
}
