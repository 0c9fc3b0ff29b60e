package com.fenvoza.ebook.app.module.shopping.presenter;

import com.fenvoza.ebook.app.common.base.BaseContract;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.model.entity.SingleBookDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单本书籍详情
 */

public interface SingleBookDetailContract {

    /**
     * The detail view gets the book, its directory and its comments in one call, together with
     * purchase state and the product's serial, goods id and product id.
     */
    interface View extends BaseContract.BaseView {
        public void showBookDetail(List<SingleBookDetailBean.EbookdetailBean> bookdetailBeanList,
                                   ArrayList<SingleBookDetailBean.BookdirectoryBean> bookdirectoryBeanList,
                                   ArrayList<SingleBookDetailBean.CommentlistBean> commentlistBeanList, boolean isalreadypurchased, String productSN, int goodsId, int productId);

        public void showDownloadCheckResult(String msg);

        public void showFavoritesAddRes(String msg);

        public void showFavoritesTypeListDatas(List<FavoritesTypeListBean.DatasBean> datasBeanList);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        public void getSingleBookDetail(String str);

        /**
         * The parameter is named type, but like the other presenter inputs it is a request string.
         */
        public void getDownloadCheck(String type);

        public void getFavoritesTypeListDate(String type);

        public void getFavoritesAdd(String type);
    }

}
