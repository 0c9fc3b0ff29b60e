/*
 * Shows the signed-in user's personal download sublibraries and routes each one to its download
 * screen. initViews reads the stored show name. If it is empty, the login screen opens. Otherwise
 * the presenter is asked, with JSON bodies, for a catalog list and for the personal book stack.
 * The presenter answers through showBookShelfStackCatalog and showPersonalBookStack, which refill
 * mList and mBookList in place. A tap on a row of either list opens the single-book or multi-book
 * download activity with the sublibrary id and name. The header popup switches to the organisation
 * download screen, and the filter icon opens a catalog popup on the right that dims the window
 * until it is dismissed.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.PerBookStackAdapter;
import com.fenvoza.ebook.app.adapter.PerBookStackCatalogAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BookStackClassifyBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.presenter.BookShelfClassifyContract;
import com.fenvoza.ebook.app.module.main.presenter.BookShelfClassifyPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the listener for both adapters: main-list rows call
 * onItemClickListener and catalog-popup rows call favoritesOnItemClickListener.
 */
public class PersonalBookStackActivity extends BaseActivity implements BookShelfClassifyContract.View, OnItemClickListener, FavoritesOnItemClickListener {
    RelativeLayout bookshelfBackRl;
    MarqueeTextView bookshelfTitleTv;
    MarqueeTextView personlOrOrgTv;
    LinearLayout acBookstackheadLl;

    ImageView headRightIv;
    RelativeLayout bookshelfSearchRl;
    TextView acStandardAtlasCatalogLeftTv;
    TextView acStandardAtlasCatalogNameTv;
    ImageView acStandardAtlasFilterIv;
    RecyclerView acPersonalbookstackDownloadRv;
    LinearLayout acPersonalBookStatckLl;
    ImageView acPersonalBookStatckNosourceIv;
    TextView acPersonalBookStatckNomsgTv;
    TextView acPersonalBookStatckBuyTv;
    ImageView personlOrOrgIv;

    PerBookStackAdapter perBookStackAdapter;
    BookShelfClassifyPresenter bookShelfClassifyPresenter;
    /**
     * Backing list handed to perBookStackAdapter, so it is only cleared and refilled, never
     * replaced.
     */
    List<BookStackClassifyBean> mBookList;
    BookStackClassifyBean oldBookStackBean;
    /**
     * The popup content view, its RecyclerView, adapter and title are built on the first filter
     * tap and reused afterwards.
     */
    View popupWindowView;
    private PopupWindow popupWindow;
    /**
     * Catalog entries, created only in initCatalogRv, so it stays null when no show name is
     * stored.
     */
    private List<BookClassBean> mList;

    RecyclerView mListView;
    PerBookStackCatalogAdapter bookAdapter;

    TextView catalogTitle;

    private PopupWindow mPopup;
    TextView perChooseTv, orgChooseTv;
    String showName;
    /**
     * Sent as singleSrcFlag in the stack request; nothing in this class changes it from true.
     */
    private boolean issingleSrcFlag = true;
    /**
     * Set to the ordinal of SearchDetailActivity.Location.RIGHT when the catalog popup opens.
     */
    private int from = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_personal_book_stack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off the swipe-back gesture for this page and stops the helper from intercepting
        // touch events.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        // An empty value is treated as not logged in further down.
        showName = Config.getValue(this, "showName");
        bookshelfTitleTv.setText(getResources().getString(R.string.download));
        personlOrOrgTv.setText(getResources().getString(R.string.personal_download));
        // The header arrow is shown and the header made clickable only when isHasPriv equals "1";
        // any other value, null included, hides and disables it.
        if ("1".equals(AppContext.isHasPriv)) {
            personlOrOrgIv.setVisibility(View.VISIBLE);
            acBookstackheadLl.setClickable(true);
        } else {
            personlOrOrgIv.setVisibility(View.GONE);
            acBookstackheadLl.setClickable(false);
        }
        // The list and adapter must exist before any request is sent, because
        // showPersonalBookStack writes into mBookList.
        initBookStackRv();
        // Attached before either request so the callbacks reach this activity.
        bookShelfClassifyPresenter = new BookShelfClassifyPresenter();
        bookShelfClassifyPresenter.attachView(this);
        // With no show name, only the login screen is started; no request is sent and mList is
        // never created.
        if (TextUtils.isEmpty(showName)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            initCatalogRv();
            // The request body looks like {"showname":"abc","singleSrcFlag":true}.
            JSONObject json = new JSONObject();
            try {
                json.put("showname", showName);
                json.put("singleSrcFlag", issingleSrcFlag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog is closed again by showPersonalBookStack, showFailsMsg or showError.
            showWaitingDialog(getResources().getString(R.string.dialog_text));
            bookShelfClassifyPresenter.getPersonalBookStack(json.toString());
        }
    }

    private void initBookStackRv() {
        mBookList = new ArrayList<>();
        perBookStackAdapter = new PerBookStackAdapter(mBookList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its content, which fits with nested scrolling
        // being turned off below.
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        acPersonalbookstackDownloadRv.setLayoutManager(linearLayoutManager);
        acPersonalbookstackDownloadRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        acPersonalbookstackDownloadRv.setHasFixedSize(true);
        acPersonalbookstackDownloadRv.setNestedScrollingEnabled(false);
        // The adapter reports row taps to onItemClickListener with the row position, which indexes
        // mBookList.
        perBookStackAdapter.setOnItemClickListener(this);
        acPersonalbookstackDownloadRv.setAdapter(perBookStackAdapter);
    }

    /**
     * Reached through the debounced listeners set up by the view binding for the back, header,
     * search and filter views.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bookshelf_back_rl:
                finish();
                break;
            case R.id.ac_bookstackhead_ll:
                setChoosePopup();
                break;
            case R.id.bookshelf_search_rl:
                Intent intent = new Intent(this, HistorySearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ac_standard_atlas_filter_iv:
                // The catalog popup opens only when Util.isFastClick returns true.
                if (Util.isFastClick()) {
                    initCatalogWindow(mList);
                }
                break;
        }
    }

    public void setChoosePopup() {
        // The popup is a quarter of the display width, so a 1080 px wide display gives 270 px.
        int w = getWindowManager().getDefaultDisplay().getWidth();
        int h = getWindowManager().getDefaultDisplay().getHeight();
        final View popView = getLayoutInflater().inflate(R.layout.item_chooseperororg, null);
        perChooseTv = (TextView) popView.findViewById(R.id.item_choose_per);
        // The first item is relabelled with the organise string and is the only item given a click
        // listener here.
        perChooseTv.setText(getResources().getString(R.string.organise));
        orgChooseTv = (TextView) popView.findViewById(R.id.item_choose_org);
        mPopup = new PopupWindow(popView, w / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside or the back key close it.
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.update();
        // popView has not been laid out yet, so getWidth() returns 0 and the x offset works out to
        // -40 px.
        mPopup.showAsDropDown(acBookstackheadLl, (popView.getWidth() / 2) - 40, 0);
        perChooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopup != null) {
                    mPopup.dismiss();
                }
                personlOrOrgTv.setText(getResources().getString(R.string.org_download));
                //跳转页面
                Intent intent = new Intent(PersonalBookStackActivity.this, OrgBookStackDownloadActivity.class);
                startActivity(intent);
                // Finishing here means the organisation screen replaces this one instead of
                // stacking on top of it.
                finish();
            }
        });
    }


    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // The "" + msg concatenation turns a null message into the text "null" instead of
        // throwing.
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
    public void showPersonalBookStack(List<BookStackClassifyBean> bookStackClassifyBean) {
        dismissWaitingDialog();
        // A null or empty result hides the list and shows the empty-state block; mBookList keeps
        // its previous contents.
        if (bookStackClassifyBean == null || bookStackClassifyBean.size() == 0) {
            acPersonalbookstackDownloadRv.setVisibility(View.GONE);
            acPersonalBookStatckLl.setVisibility(View.VISIBLE);
            acPersonalBookStatckNosourceIv.setImageResource(R.mipmap.nores_bg);
            acPersonalBookStatckNomsgTv.setText(getResources().getString(R.string.perbookstack_nomsg));
        } else {
            acPersonalbookstackDownloadRv.setVisibility(View.VISIBLE);
            acPersonalBookStatckLl.setVisibility(View.GONE);
            // The list is refilled in place so the adapter, which holds this same list, sees the
            // new rows.
            mBookList.clear();
            mBookList.addAll(bookStackClassifyBean);
            perBookStackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBookShelfStackCatalog(BooksBean booksBean) {
        // Fills the list created by initCatalogRv; the catalog adapter receives this same list
        // once the popup is first built.
        mList.clear();
        mList.addAll(booksBean.getDatas());
    }

    public void initCatalogRv() {
        // Created before the request is sent so that showBookShelfStackCatalog has a list to fill.
        mList = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookShelfClassifyPresenter.getBookShelfStackCatalog(jsonObject.toString());
    }

    protected void initCatalogWindow(List<BookClassBean> datas) {
        // The popup content and adapter are built only on the first call and reused afterwards, so
        // the adapter stays bound to the list passed the first time, which is mList.
        from = SearchDetailActivity.Location.RIGHT.ordinal();
        if (popupWindowView == null) {
            popupWindowView = getLayoutInflater().inflate(R.layout.standard_pop, null);
            mListView = (RecyclerView) popupWindowView.findViewById(R.id.catalogRv);
            //设置显示布局
            mListView.setLayoutManager(new LinearLayoutManager(this));

            catalogTitle = (TextView) popupWindowView.findViewById(R.id.catalogName);
            catalogTitle.setText("目录");
            bookAdapter = new PerBookStackCatalogAdapter(this, datas);
            bookAdapter.setOnItemClickListener(this);
            mListView.setAdapter(bookAdapter);
        }
        if (popupWindow == null) {
            // The fourth argument makes the window focusable; it is content-wide and full height.
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        //设置背景色
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        //设置获取焦点,这样back才能生效
        popupWindow.setFocusable(true);

        // A freshly inflated copy of the activity layout serves as the anchor view; the popup sits
        // at the right edge with a y offset of 500.
        View parent = this.getLayoutInflater().inflate(R.layout.layout_ac_personal_book_stack, null);
        // 在右侧显示
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 500);

        // Halves the window alpha while the popup is open; popupDismissListener sets it back to
        // 1.0.
        backgroundAlpha(0.5f);//透明度
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());
    }

    /**
     * lp.alpha applies to the whole activity window, from 0.0 (invisible) to 1.0 (opaque), and
     * FLAG_DIM_BEHIND is added on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent();
        // A sublibrary whose name equals the single-resource label opens
        // SingleBookStackDownloadActivity and any other opens PerBookStackDownloadActivity; both
        // get the subLibID and subLibName extras.
        if ("单本资源".equals(mBookList.get(position).getSublibname())) {
            intent.setClass(this, SingleBookStackDownloadActivity.class);
        } else {
            intent.setClass(this, PerBookStackDownloadActivity.class);
        }
        intent.putExtra("subLibID", mBookList.get(position).getSublibid());
        intent.putExtra("subLibName", mBookList.get(position).getSublibname());
        startActivity(intent);
    }

    @Override
    public void favoritesOnItemClickListener(int position) {
        // Dismissing the popup also triggers popupDismissListener, which restores the window alpha
        // before the next screen starts.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Clears the check mark of the remembered bean when one is held.
        if (oldBookStackBean != null) {
            oldBookStackBean.setCheck(false);
        }
        Intent intent = new Intent();
        // Uses the same routing as onItemClickListener, but reads the entry from the catalog list
        // mList.
        if ("单本资源".equals(mList.get(position).getSublibname())) {
            intent.setClass(this, SingleBookStackDownloadActivity.class);
        } else {
            intent.setClass(this, PerBookStackDownloadActivity.class);
        }
        intent.putExtra("subLibID", mList.get(position).getSublibid());
        intent.putExtra("subLibName", mList.get(position).getSublibname());
        startActivity(intent);
    }

    /**
     * 消除popupWindow在取消显示后的阴影
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Runs on every dismissal, whether it comes from a catalog tap, the back key or a tap
         * outside, and clears the flag added by backgroundAlpha.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);//透明度
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
