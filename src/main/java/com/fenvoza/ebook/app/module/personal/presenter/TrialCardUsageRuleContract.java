package com.fenvoza.ebook.app.module.personal.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;

/**
 * Contract for showing the trial-card usage rules as an article with a title, author, publish
 * date, body and logo file, fetched by a presenter call that takes no arguments.
 */
public interface TrialCardUsageRuleContract {
    interface View extends BaseContract.BaseView{
        void showTrailCardUsageRule(String title,
                               String author,
                               String publishDate,
                               String bodyText,
                               String logoFile);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getTrailCardUsageRule();
    }
}
