/*
 * Shows one special collection's page: a cover, name and intro text, a horizontal row of new
 * books, a horizontal row of other collections, and a catalog popup that slides in from the right.
 * initViews reads the collection name and id from the launching Intent, attaches a presenter and
 * sends it two JSON requests, one for the catalog and one for the lists with item counts. Results
 * come back through the SpecialSysIndexContract.View callbacks, which refill lists that the
 * adapters already hold and then refresh them. Taps on books, collections, catalog entries and
 * header buttons each start another activity, passing ids, names and the stored catalog along.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.BookAdapter;
import com.fenvoza.ebook.app.adapter.OtherSpecialSysAdapter;
import com.fenvoza.ebook.app.adapter.SpecialIndexAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.main.presenter.SpecialSysIndexContract;
import com.fenvoza.ebook.app.module.main.presenter.SpecialSysIndexPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class SpecialIndexActivity extends BaseActivity implements SpecialSysIndexContract.View, OnItemClickListener,
        BookAdapter.OnItemClickListener, FavoritesOnItemClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_standard_atlas_catalog_name_tv)
    TextView acStandardAtlasCatalogNameTv;
    @BindView(R.id.ac_standard_atlas_filter_iv)
    ImageView acStandardAtlasFilterIv;
    @BindView(R.id.ac_specialindex_view)
    View acSpecialindexView;
    @BindView(R.id.ac_specialindex_intr_title_tv)
    TextView acSpecialindexIntrTitleTv;
    @BindView(R.id.ac_specialindex_intr_rl)
    RelativeLayout acSpecialindexIntrRl;
    @BindView(R.id.ac_specialindex_cover_iv)
    ImageView acSpecialindexCoverIv;
    @BindView(R.id.ac_specialindex_title_tv)
    TextView acSpecialindexTitleTv;
    @BindView(R.id.ac_specialindex_intr_wv)
    WebView acSpecialindexIntWv;
    @BindView(R.id.ac_specialindex_intr_tv)
    TextView acSpecialindexIntTv;
    @BindView(R.id.ac_specialindex_newbook_view)
    View acSpecialindexNewbookView;
    @BindView(R.id.ac_specialindex_newbook_title_tv)
    TextView acSpecialindexNewbookTitleTv;
    @BindView(R.id.ac_specialindex_newbook_rl)
    RelativeLayout acSpecialindexNewbookRl;
    @BindView(R.id.ac_specialindex_newbook_rv)
    RecyclerView acSpecialindexNewbookRv;
    @BindView(R.id.ac_specialindex_other_view)
    View acSpecialindexOtherView;
    @BindView(R.id.ac_specialindex_other_title_tv)
    TextView acSpecialindexOtherTitleTv;
    @BindView(R.id.ac_specialindex_other_rl)
    RelativeLayout acSpecialindexOtherRl;
    @BindView(R.id.ac_specialindex_other_rv)
    RecyclerView acSpecialindexOtherRv;

    /**
     * Backing list owned by specialIndexAdapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same list object.
     */
    List<BookClassBean> mBookList;
    /**
     * Same in-place pattern as mBookList, shared with otherSpecialSysAdapter.
     */
    List<BookClassBean> otherSpecialList;
    SpecialSysIndexPresenter specialSysIndexPresenter;
    String title;
    String subLibId;
    SpecialIndexAdapter specialIndexAdapter;
    OtherSpecialSysAdapter otherSpecialSysAdapter;
    /**
     * Counts are sent as strings in the list request; each "6" asks for six new books and six
     * other collections.
     */
    String newBookNum = "6";
    String otherSpecialNum = "6";
    private PopupWindow popupWindow;
    RecyclerView mListView;
    TextView catalogTitle;
    BookAdapter bookAdapter;
    /**
     * Catalog entries stored by showSpecialCatalog, shown in the popup and handed whole to
     * SpecialSysListActivity; it stays empty until that callback runs.
     */
    private ArrayList<BookClassBean> mList;
    /**
     * Holds a SearchDetailActivity.Location ordinal that chooses the popup's size, animation and
     * placement.
     */
    private int from = 0;

    @Override
    protected void initViews() {
        // Either extra may be null if the launcher left it out; Android's JSONObject.put with a
        // null value removes the key, so the requests would then carry no sublibID.
        title = getIntent().getStringExtra("bookName");
        subLibId = getIntent().getStringExtra("subLibId");
        tvTitle.setText(title);
        mList = new ArrayList<>();
        specialSysIndexPresenter = new SpecialSysIndexPresenter();
        // Attached before any request is issued, and detached again in onDestroy.
        specialSysIndexPresenter.attachView(this);
        // Both lists and adapters must exist before the requests below, because the show callbacks
        // clear and refill mBookList and otherSpecialList.
        initNewBookRv();
        initOtherSpecialRv();
        // Closed by showError, showSpecialMsg or showFailsMsg; the two list callbacks leave it
        // showing.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        //触摸事件处理
        acSpecialindexIntWv.setOnTouchListener(new View.OnTouchListener() {

            // While a finger is down on the web view, the parent is told not to intercept, so the
            // web view scrolls its own content; on ACTION_UP or ACTION_CANCEL interception is
            // allowed again so the outer container can scroll.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    acSpecialindexIntWv.getParent().requestDisallowInterceptTouchEvent(false);   //放开拦截事件
                } else {
                    acSpecialindexIntWv.getParent().requestDisallowInterceptTouchEvent(true);   //拦截事件
                }
                // Returning false does not consume the event, so the WebView still handles it
                // normally.
                return false;
            }
        });
        // A JSONException is only printed here, and the request is still sent with whatever keys
        // were already added.
        JSONObject json = new JSONObject();

        try {
            json.put("sublibID", subLibId);
            json.put("newBookNum", newBookNum);
            json.put("otherSpecialNum", otherSpecialNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject catalogJson = new JSONObject();

        try {
            catalogJson.put("sublibID", subLibId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The two requests are issued one after the other, catalog first.
        specialSysIndexPresenter.getSpecialCatalog(catalogJson.toString());
        specialSysIndexPresenter.getSpecialList(json.toString());
    }

    /**
     * Nested scrolling is off so flings on this horizontal row are not passed to an enclosing
     * scrolling parent.
     */
    public void initNewBookRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSmoothScrollbarEnabled(true); //设置其支持平滑滚动
        acSpecialindexNewbookRv.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not change the row's own size.
        acSpecialindexNewbookRv.setHasFixedSize(true);
        acSpecialindexNewbookRv.setNestedScrollingEnabled(false);
        mBookList = new ArrayList<>();
        specialIndexAdapter = new SpecialIndexAdapter(mBookList, this);
        specialIndexAdapter.setOnItemClickListener(this);
        acSpecialindexNewbookRv.setAdapter(specialIndexAdapter);
    }

    /**
     * Same horizontal setup as initNewBookRv, for the list of other collections; this activity is
     * the click listener for both adapters.
     */
    public void initOtherSpecialRv() {

        otherSpecialList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSmoothScrollbarEnabled(true); //设置其支持平滑滚动
        acSpecialindexOtherRv.setLayoutManager(layoutManager);
        acSpecialindexOtherRv.setHasFixedSize(true);
        acSpecialindexOtherRv.setNestedScrollingEnabled(false);
        otherSpecialSysAdapter = new OtherSpecialSysAdapter(this, otherSpecialList);
        otherSpecialSysAdapter.setOnItemClickListener(this);
        acSpecialindexOtherRv.setAdapter(otherSpecialSysAdapter);
    }

    /**
     * Network failure path: closes the waiting dialog and shows the network_fail string.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty, so it neither closes the waiting dialog nor changes any view.
     */
    @Override
    public void complete() {

    }

    /**
     * Replaces rather than appends, so an empty result empties the row.
     */
    @Override
    public void showSpeciaNewBooks(List<BookClassBean> datas) {
        mBookList.clear();
        mBookList.addAll(datas);
        specialIndexAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOtherSpecial(List<BookClassBean> otherSpecail) {
        otherSpecialList.clear();
        otherSpecialList.addAll(otherSpecail);
        otherSpecialSysAdapter.notifyDataSetChanged();
    }

    /**
     * Glide shows ebook_loading while the cover loads and book_default if it fails;
     * DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
     */
    @Override
    public void showSpecialMsg(String logo1, String memo, String name) {
        dismissWaitingDialog();
        Glide.with(this).load(logo1).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().placeholder(R.mipmap
                .ebook_loading).error(R.mipmap.book_default).into(acSpecialindexCoverIv);
        acSpecialindexTitleTv.setText(name);

        // memo is placed inside HTML markup and passed through Html.fromHtml, so any tags in it
        // become text styling instead of showing as raw text.
        String s = "<html><body style='color:#959595; font-size:14px;' >" + memo + "</body></html>";
        acSpecialindexIntTv.setText(Html.fromHtml(s));
    }

    /**
     * Only stores the catalog; nothing is drawn until the filter icon is tapped, and a tap before
     * this arrives shows an empty list.
     */
    @Override
    public void showSpecialCatalog(BooksBean booksBean) {
        mList.clear();
        mList.addAll(booksBean.getDatas());
    }

    /**
     * Concatenating with "" turns a null msg into the text "null" instead of passing null to the
     * toast.
     */
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new popup and adapter on every call and overwrites popupWindow with it.
     */
    protected void initCatalogWindow(List<BookClassBean> datas) {

        // With from set to RIGHT, the popup below gets WRAP_CONTENT width and MATCH_PARENT height,
        // AnimationRightFade, and appears at Gravity.RIGHT offset 500 px down.
        from = SearchDetailActivity.Location.RIGHT.ordinal();

        // 一个自定义的布局，作为显示的内容
        View contentView = getLayoutInflater().inflate(R.layout.standard_pop, null);
        mListView = (RecyclerView) contentView.findViewById(R.id.catalogRv);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        catalogTitle = (TextView) contentView.findViewById(R.id.catalogName);
        catalogTitle.setText("目录");
        // Catalog taps from this adapter arrive at catalogClick.
        bookAdapter = new BookAdapter(this, datas);
        bookAdapter.setOnItemClickListener(this);
        mListView.setAdapter(bookAdapter);
        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .MATCH_PARENT, true);
        }
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        // 设置点击非PopupWindow区域，PopupWindow会消失
        popupWindow.setFocusable(true);
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null), Gravity
                    .LEFT, 0, 500);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null), Gravity
                    .RIGHT, 0, 500);
        } else if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.layout_ac_standard_atlas, null), Gravity
                    .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the activity to half brightness while the popup is open; popupDismissListener
        // undoes it.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
    }

    /**
     * Sets the window alpha and turns on FLAG_DIM_BEHIND; 0.5f dims the window, 1f restores full
     * brightness.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Closes the popup, whose dismiss listener restores brightness, then opens
     * SpecialSysListActivity with the entry's id and name, the whole catalog and this page's
     * title.
     */
    @Override
    public void catalogClick(BookClassBean bookClassBean, BookAdapter.ItemHolder viewHolder, int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();

        }
        Intent intent = new Intent(this, SpecialSysListActivity.class);
        intent.putExtra("subLibID", bookClassBean.getId());
        intent.putExtra("bookName", bookClassBean.getName());
        // Sent as a parcelable list, so BookClassBean must be Parcelable for this to compile.
        intent.putParcelableArrayListExtra("catalogList", mList);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * The position indexes mBookList, the same list the adapter displays, so rows and books line
     * up.
     */
    @Override
    public void onItemClickListener(int position) {

        Intent intent = new Intent(this, EbookDetailActivity.class);
        intent.putExtra("bookid", mBookList.get(position).getId());
        startActivity(intent);
    }

    /**
     * Opens another collection by starting a fresh instance of this activity with its name and id,
     * then finishes this one so only one collection page stays on the back stack.
     */
    @Override
    public void favoritesOnItemClickListener(int position) {
        Intent intent = new Intent(this, SpecialIndexActivity.class);
        intent.putExtra("bookName", otherSpecialList.get(position).getName());
        intent.putExtra("subLibId", otherSpecialList.get(position).getId());
        startActivity(intent);
        finish();
    }

    /**
     * ButterKnife routes taps on these four views here; the switch picks the action by view id.
     */
    @OnClick({R.id.rl_back, R.id.rl_search, R.id.ac_standard_atlas_filter_iv, R.id.ac_specialindex_intr_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_search:
                Intent intent = new Intent(this, HistorySearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ac_standard_atlas_filter_iv:
                // The popup is built only when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    initCatalogWindow(mList);
                }
                break;

            case R.id.ac_specialindex_intr_rl:
                Intent introIntent = new Intent(this, SpecialSummaryActivity.class);
                introIntent.putExtra("subLibId", subLibId);
                introIntent.putExtra("subName", title);
                startActivity(introIntent);
                break;
        }
    }

    /**
     * Detaches the presenter after super.onDestroy; the null check covers the case where initViews
     * never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (specialSysIndexPresenter != null) {
            specialSysIndexPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_special_index;
    }

    /**
     * Swipe-to-close is turned off for this page, and the helper is told not to intercept touches,
     * so drags reach the horizontal rows and the web view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁用滑动关闭页面
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    /**
     * Runs on every dismissal of the popup, whether from a tap outside it or from catalogClick.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // 在dismis的时候把背景恢复到1f
            backgroundAlpha(1f);
            // backgroundAlpha(1f) adds FLAG_DIM_BEHIND again, so it has to be cleared after that
            // call to remove the dim.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
