/*
 * Shows one resource package, chosen by its "goodsID" extra, and lets the user pick one purchase
 * option before paying. The presenter's callbacks fill the header, the sub-library list and up to
 * three spec grids. showClassifyDetail must come before showSubLibs, because the sub-library
 * adapter is built with the purchased flag that showClassifyDetail sets. specLists and
 * specAdapters record each grid shown, so that a tap in one grid clears the checks in the others.
 * The buy button sends the checked spec's product number to ConfirmPaymentActivity, or opens the
 * login screen first.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.ClassifyPurchaseAdapter;
import com.fenvoza.ebook.app.adapter.SpecAdapdter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.SublibsBean;
import com.fenvoza.ebook.app.model.entity.SubscriptionBean;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.shopping.presenter.ClassifyPurchaseContract;
import com.fenvoza.ebook.app.module.shopping.presenter.ClassifyPurchasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类采购详情：资源包的介绍、包含的子库和可选规格（购买、订阅、更新服务），选定规格后购买或续费。
 * 打开时带 "goodsID"。
 */
public class ClassifyPurchaseActivity extends BaseActivity implements ClassifyPurchaseContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ac_classify_purchase_logo_iv)
    ImageView acClassifyPurchaseLogoIv;
    @BindView(R.id.ac_classify_purchase_title_tv)
    TextView acClassifyPurchaseTitleTv;
    @BindView(R.id.ac_classify_purchase_price_tv)
    TextView acClassifyPurchasePriceTv;
    @BindView(R.id.ac_classify_purchase_summary_tv)
    TextView acClassifyPurchaseSummaryTv;
    @BindView(R.id.ac_classify_purchase_purchase_ll)
    LinearLayout acClassifyPurchasePurchaseLl;
    @BindView(R.id.ac_classify_purchase_purchase_rv)
    RecyclerView acClassifyPurchasePurchaseRv;
    @BindView(R.id.ac_classify_purchase_subscription_ll)
    LinearLayout acClassifyPurchaseSubscriptionLl;
    @BindView(R.id.ac_classify_purchase_subscription_rv)
    RecyclerView acClassifyPurchaseSubscriptionRv;
    @BindView(R.id.ac_classify_purchase_updateservice_ll)
    LinearLayout acClassifyPurchaseUpdateserviceLl;
    @BindView(R.id.ac_classify_purchase_updateservice_rv)
    RecyclerView acClassifyPurchaseUpdateserviceRv;
    @BindView(R.id.ac_classify_purchase_sublibs_rv)
    RecyclerView acClassifyPurchaseSublibsRv;
    @BindView(R.id.ac_classify_purchase_buy_tv)
    TextView acClassifyPurchaseBuyTv;

    ClassifyPurchasePresenter classifyPurchasePresenter;
    String goodsID;
    /**
     * Set by showClassifyDetail and read by showSubLibs; it stays false if the sub-libraries
     * arrive first.
     */
    boolean isPurchased;
    /**
     * These are parallel lists: index i of specLists and of specAdapters always refer to the same
     * grid, since showSpecs appends to both together and showSpecDetail clears both together.
     */
    List<List<SubscriptionBean>> specLists = new ArrayList<>();
    List<SpecAdapdter> specAdapters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_classify_purchase;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.classify_purchase));
        goodsID = getIntent().getStringExtra("goodsID");
        acClassifyPurchaseSublibsRv.setLayoutManager(new LinearLayoutManager(this));
        acClassifyPurchaseSublibsRv.setNestedScrollingEnabled(false);
        classifyPurchasePresenter = new ClassifyPurchasePresenter();
        classifyPurchasePresenter.attachView(this);
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        JSONObject json = new JSONObject();
        try {
            // The login name may be empty here. The request is sent either way; only the buy
            // button checks for a login.
            json.put("showname", Config.getValue(this, "showName"));
            json.put("goodsID", goodsID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        classifyPurchasePresenter.getClassifyList(json.toString());
    }

    @Override
    public void showClassifyDetail(String serialnum, int id, String title, String logofile, String summary, double mktprice, boolean isalreadypurchased) {
        dismissWaitingDialog();
        this.isPurchased = isalreadypurchased;
        Glide.with(this).load(logofile).centerCrop().crossFade()
                .placeholder(R.mipmap.ebook_loading).error(R.mipmap.book_default).into(acClassifyPurchaseLogoIv);
        acClassifyPurchaseTitleTv.setText(title);
        // String.format uses the default locale with two decimals, so a price of 12.5 shows as
        // "￥12.50".
        acClassifyPurchasePriceTv.setText("￥" + String.format("%.2f", mktprice));
        // The summary HTML is rendered as styled text; a null summary gives an empty line.
        acClassifyPurchaseSummaryTv.setText(summary == null ? "" : Html.fromHtml(summary));
        // A package that has already been bought offers renewal instead of a first purchase.
        acClassifyPurchaseBuyTv.setText(getResources().getString(isalreadypurchased ? R.string.classify_purchase_renew : R.string.classify_purchase_buy));
    }

    @Override
    public void showSubLibs(List<SublibsBean> sublibsBeanList) {
        acClassifyPurchaseSublibsRv.setAdapter(new ClassifyPurchaseAdapter(sublibsBeanList, this, isPurchased));
    }

    /**
     * One spec list each for buying (years of updates), subscription (months) and update service
     * (years); one spec of the three lists is chosen at a time.
     */
    @Override
    public void showSpecDetail(List<SubscriptionBean> purchaseList, List<SubscriptionBean> subscriptionList, List<SubscriptionBean> updateserviceList) {
        // Both lists are emptied before the grids are rebuilt, so grids from an earlier call are
        // neither cleared on a tap nor searched at buy time.
        specLists.clear();
        specAdapters.clear();
        // Flags 1, 2 and 3 tell each adapter which kind of spec it holds. The order of these calls
        // also sets the order in which checkedProductSN searches the grids.
        showSpecs(acClassifyPurchasePurchaseLl, acClassifyPurchasePurchaseRv, purchaseList, 1);
        showSpecs(acClassifyPurchaseSubscriptionLl, acClassifyPurchaseSubscriptionRv, subscriptionList, 2);
        showSpecs(acClassifyPurchaseUpdateserviceLl, acClassifyPurchaseUpdateserviceRv, updateserviceList, 3);
    }

    private void showSpecs(LinearLayout specLl, RecyclerView specRv, final List<SubscriptionBean> specs, int flag) {
        // An empty list hides its section but still gets an adapter and an entry in both lists;
        // only a null list returns early, without being registered.
        specLl.setVisibility(specs == null || specs.isEmpty() ? View.GONE : View.VISIBLE);
        if (specs == null) {
            return;
        }
        final SpecAdapdter adapter = new SpecAdapdter(specs, this);
        adapter.setFlag(flag);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Negative positions are ignored before any check state changes.
                if (position < 0) {
                    return;
                }
                // The != is an identity test: every grid except the tapped one has all its specs
                // set to unchecked and its adapter refreshed. For example, with all three grids
                // shown, a tap on subscription position 1 clears the purchase and update-service
                // grids, then changeState(1) updates the subscription grid.
                for (int i = 0; i < specLists.size(); i++) {
                    if (specLists.get(i) != specs) {
                        for (SubscriptionBean spec : specLists.get(i)) {
                            spec.setIsChecked(0);
                        }
                        specAdapters.get(i).notifyDataSetChanged();
                    }
                }
                adapter.changeState(position);
            }
        });
        // Specs are laid out three per row.
        specRv.setLayoutManager(new GridLayoutManager(this, 3));
        specRv.setNestedScrollingEnabled(false);
        specRv.setAdapter(adapter);
        // The grid is registered only after its adapter is set up, which keeps the indices of both
        // lists aligned.
        specLists.add(specs);
        specAdapters.add(adapter);
    }

    /**
     * Returns the product number of the first spec with isChecked equal to 1, scanning purchase,
     * then subscription, then update service. It returns null when nothing is checked.
     */
    private String checkedProductSN() {
        for (List<SubscriptionBean> specs : specLists) {
            for (SubscriptionBean spec : specs) {
                if (spec.getIsChecked() == 1) {
                    return spec.getProductsn();
                }
            }
        }
        return null;
    }

    @OnClick({R.id.rl_back, R.id.ac_classify_purchase_buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ac_classify_purchase_buy_tv:
                // Login comes first: with no saved name the login screen opens and the spec check
                // is skipped.
                if (TextUtils.isEmpty(Config.getValue(this, "showName"))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                String productSN = checkedProductSN();
                // TextUtils.isEmpty also catches a checked spec whose product number is empty,
                // which gives the same choose-a-spec toast.
                if (TextUtils.isEmpty(productSN)) {
                    Toast.makeText(this, getResources().getString(R.string.classify_purchase_choose_spec), Toast.LENGTH_SHORT).show();
                    break;
                }
                // The payment screen gets the package id and the chosen product number; this
                // screen stays open underneath it.
                Intent intent = new Intent(this, ConfirmPaymentActivity.class);
                intent.putExtra("goodsID", goodsID);
                intent.putExtra("productSN", productSN);
                startActivity(intent);
                break;
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the presenter.
        if (classifyPurchasePresenter != null) {
            classifyPurchasePresenter.detachView();
        }
    }
}
