/*
 * Builds the online shop's home screen: a timed image carousel at the top and, below it, one
 * section for each category and for each single-book library. initViews sets up the carousel,
 * attaches a presenter and asks it for data behind a waiting dialog. The presenter answers through
 * the contract's callbacks, which refill the carousel list and append sections, or show a toast on
 * failure. Each section is an inflated layout with a title, a more link that starts its own
 * intent, and a fragment placed in its container. The carousel runs between onResume and onPause,
 * and onDestroy detaches the presenter.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.RoolerLoopPagerAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.model.entity.BannerlistBean;
import com.fenvoza.ebook.app.model.entity.ClassifiedlistBean;
import com.fenvoza.ebook.app.model.entity.EbookOnlineShopBean;
import com.fenvoza.ebook.app.module.shopping.presenter.EbookOnlineShopContract;
import com.fenvoza.ebook.app.module.shopping.presenter.EbookOnlineShopPresenter;
import com.fenvoza.ebook.app.module.shopping.ui.fragment.EbookShopOnlineFragment;
import com.fenvoza.ebook.app.module.shopping.ui.fragment.SinglebookFragment;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * 网上书店首页：轮播图，每个分类一组（分类采购），每个单本书库一组（单本购买）。
 */
public class EbookOnlineShopActivity extends BaseActivity implements EbookOnlineShopContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ac_ebook_shop_rooler)
    RollPagerView acEbookShopRooler;
    @BindView(R.id.ac_ebook_shop_content_ll)
    LinearLayout acEbookShopContentLl;

    EbookOnlineShopPresenter ebookOnlineShopPresenter;
    RoolerLoopPagerAdapter roolerLoopPagerAdapter;
    List<BannerlistBean> imgs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_ebook_online_shop;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.shop_title));
        // The adapter must exist before the request below is made, because showBannerList notifies
        // it; imgs is handed over here and is later refilled in place rather than replaced.
        roolerLoopPagerAdapter = new RoolerLoopPagerAdapter(acEbookShopRooler, this, imgs);
        acEbookShopRooler.setPlayDelay(3000);
        acEbookShopRooler.setAdapter(roolerLoopPagerAdapter);
        acEbookShopRooler.setHintView(new ColorPointHintView(this, getResources().getColor(R.color.c_6e), Color.WHITE));
        ebookOnlineShopPresenter = new EbookOnlineShopPresenter();
        ebookOnlineShopPresenter.attachView(this);
        // showBannerList, showFailsMsg or showError dismisses this dialog; complete leaves it
        // open.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        ebookOnlineShopPresenter.getEbookShopData();
    }

    @Override
    public void showBannerList(List<BannerlistBean> bannerList) {
        dismissWaitingDialog();
        // Clearing and then adding keeps the same list object the adapter was built with; a null
        // banner list leaves the carousel empty.
        imgs.clear();
        if (bannerList != null) {
            imgs.addAll(bannerList);
        }
        roolerLoopPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 分类：显示前四种，"更多" 打开分类采购页
     */
    @Override
    public void showClassifiedList(List<ClassifiedlistBean> classifiedList) {
        // Sections are appended below any already added; a null list adds none.
        if (classifiedList == null) {
            return;
        }
        for (ClassifiedlistBean classified : classifiedList) {
            addSection(classified.getName(),
                    EbookShopOnlineFragment.newInstance(classified.getId(), classified.getBooktypelist()),
                    new Intent(this, ClassifyListActivity.class));
        }
    }

    /**
     * 单本书库：显示前四本，"更多" 打开该书库的图书列表
     */
    @Override
    public void singleBooklist(List<EbookOnlineShopBean.SinglebooklistBean> singleBookList) {
        if (singleBookList == null) {
            return;
        }
        for (EbookOnlineShopBean.SinglebooklistBean single : singleBookList) {
            // Each single-book library gets its own intent, carrying its name and id under the
            // keys title and sublibID.
            Intent moreIntent = new Intent(this, EBookOrderListActivity.class);
            moreIntent.putExtra("title", single.getName());
            moreIntent.putExtra("sublibID", single.getId());
            addSection(single.getName(), SinglebookFragment.newInstance(single.getId(), single.getBooklist()), moreIntent);
        }
    }

    private void addSection(String name, Fragment fragment, final Intent moreIntent) {
        // The section is inflated against the content layout so it gets that layout's params, but
        // it is not attached yet; addView attaches it below.
        View section = LayoutInflater.from(this).inflate(R.layout.item_ac_ebook_shop_section, acEbookShopContentLl, false);
        ((TextView) section.findViewById(R.id.item_shop_section_name_tv)).setText(name);
        section.findViewById(R.id.item_shop_section_more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(moreIntent);
            }
        });
        // Every section inflates the same layout, so every container starts with the same id. A
        // freshly generated id lets the transaction below find this section's container rather
        // than the first match in the hierarchy.
        FrameLayout container = (FrameLayout) section.findViewById(R.id.item_shop_section_fl);
        container.setId(View.generateViewId());
        // The section must be in the hierarchy before the fragment is added, so that the fragment
        // manager can find the container by its new id.
        acEbookShopContentLl.addView(section);
        // commitAllowingStateLoss lets a late callback add its fragment even after the activity's
        // state has been saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {
    }

    @Override
    public void onResume() {
        super.onResume();
        acEbookShopRooler.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        acEbookShopRooler.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is still null if the screen is destroyed before initViews has run.
        if (ebookOnlineShopPresenter != null) {
            ebookOnlineShopPresenter.detachView();
        }
    }
}
