/*
 * Loads the whole home page with one encrypted "IndexData" request and spreads the response across
 * the view's section methods. The call runs on the IO scheduler, and its result arrives on the
 * main thread. On status 1 the presenter calls eight view methods in a fixed order, all from a
 * single HomeDataBean. Status 0 shows the server message instead, and a transport error shows the
 * error state.
 */
package com.fenvoza.ebook.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.utilty.CryptoUtil;
import com.fenvoza.ebook.app.common.base.RxPresenter;
import com.fenvoza.ebook.app.model.api.ApiClient;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;
import com.fenvoza.ebook.app.model.entity.NewsBean;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {
    @Override
    public void getHomeData(String json) {
        String str_json = CryptoUtil.encrypt("REPLACE_WITH_CRYPTO_KEY", json);
        Subscription subscription = ApiClient.service
                .getHomeDataList("IndexData",str_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeDataBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError: ",e.getMessage()+"");
                        mView.showError();
                    }

                    @Override
                    public void onNext(HomeDataBean homeDataBean) {

                        int code = homeDataBean.getStatus();
                        Log.e("homeContract", "code=" + code);
                        // Only 0 and 1 are handled; any other status shows nothing beyond the
                        // complete() from onCompleted.
                        switch (code) {
                            case 0:
                                mView.showFailsMsg(homeDataBean.getMessage());
                                break;
                            case 1:
                                // None of these lists is null-checked, so each view method
                                // receives whatever its getter returns.
                                mView.showHomeBannerData(homeDataBean.getBannerlist());
                                // The casts require the getters to return ArrayList instances,
                                // because the view method takes ArrayList; any other List
                                // implementation would throw ClassCastException here.
                                mView.showHomeNewsBookData((ArrayList<HomeDataBean.NewsestbooklistBean>) homeDataBean.getNewsestbooklist(),
                                        (ArrayList<HomeDataBean.RecommendreadlistBean>) homeDataBean.getRecommendreadlist());
                                mView.showHomeSpecialData(homeDataBean.getSpeciallist());
                                mView.showHomeExpertData(homeDataBean.getExpertslist());
                                mView.showHomeCommentData(homeDataBean.getCommentlist());
                                mView.showHomeMsgData(homeDataBean.getReltimetitlist());
                                // The three NewsBean lists go in as getNewsestimpllist,
                                // getNewsestpublishlist, then getNewsestabolishlist. The view
                                // separates them only by position, so this order must match its
                                // parameters.
                                mView.showHomeNewsImplData((ArrayList<NewsBean>) homeDataBean.getNewsestimpllist(),
                                                            (ArrayList<NewsBean>) homeDataBean.getNewsestpublishlist(),
                                        (ArrayList<NewsBean>) homeDataBean.getNewsestabolishlist());
                                mView.showIndexSublibList((ArrayList<HomeDataBean.SublibboollistBean>) homeDataBean.getSublibboollist());

                                break;
                        }

                    }
                });
        addSubscrebe(subscription);
    }
}
