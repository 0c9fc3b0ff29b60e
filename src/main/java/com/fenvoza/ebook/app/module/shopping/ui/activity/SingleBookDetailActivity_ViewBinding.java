/*
 * Looks up the views of a single-book detail screen by resource id under one root view, stores
 * them in the activity's fields, and sends clicks on several of them to the activity's onClick.
 * The constructor has to run after the activity's layout is in place, because every lookup is
 * required: a missing id, or a view of the wrong class, throws IllegalStateException instead of
 * leaving a field null. Each clickable view is also kept in this object, so unbind can detach its
 * listener. unbind reverses the binding and works only once.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class SingleBookDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is non-null from construction until unbind, and unbind
     * uses null as its "already cleared" marker.
     */
    private SingleBookDetailActivity target;

    /**
     * Holds the clickable views separately from the activity's fields. unbind nulls those fields
     * first and still needs these references to remove the listeners.
     */
    private View rlBackView;
    private View buyTvView;
    private View buyFreereadTvView;
    private View fmDirectoryExpandView;
    private View fmCommentListExpandIvView;
    private View collectTvView;
    private View onlinereadTvView;
    private View downloadTvView;
    private View summaryLlView;
    private View catalogLlView;
    private View commentLlView;
    private View fmSummryExpandView;

    /**
     * Uses the window's decor view as the search root, so an id anywhere in the activity's view
     * tree can be found.
     */
    public SingleBookDetailActivity_ViewBinding(SingleBookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root searched by id. Every field below is assigned here, so a binding
     * built from a partial tree fails at the first id it cannot find.
     */
    public SingleBookDetailActivity_ViewBinding(SingleBookDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener. It is reassigned
        // before every use.
        View view;
        // Found as a plain View first and cast in a separate step, because the uncast View is also
        // needed for the listener and the stored reference. The description string names both the
        // field and the method, so a missing-view error says what depended on it.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops further clicks after one is handled until the main
        // thread re-enables clicking, so a fast double tap reaches onClick once. Every listener
        // here calls the same target.onClick with the clicked view, and that view is the only way
        // to tell which source was clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast for views that get no listener.
        // If the view is absent, or is not a MarqueeTextView, it throws.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
        target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);

        // Book cover, status and text fields of the detail header. Each one is required, and each
        // is cast to the class given here, so the layout must use these exact widget types or a
        // subclass.
        target.acSingleBookDetailCoverIv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_cover_iv, "field 'acSingleBookDetailCoverIv'", ImageView.class);
        target.acSingleBookDetailStatusIv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_status_iv, "field 'acSingleBookDetailStatusIv'", ImageView.class);
        target.acSingleBookDetailBooktitleTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_booktitle_tv, "field 'acSingleBookDetailBooktitleTv'", TextView.class);
        target.acSingleBookDetailBoocodeTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_boocode_tv, "field 'acSingleBookDetailBoocodeTv'", TextView.class);
        target.acSingleBookDetailRestypeTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_restype_tv, "field 'acSingleBookDetailRestypeTv'", TextView.class);
        target.acSingleBookDetailPublishdateTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_publishdate_tv, "field 'acSingleBookDetailPublishdateTv'", TextView.class);
        target.acSingleBookDetailImplTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_impl_tv, "field 'acSingleBookDetailImplTv'", TextView.class);
        target.acSingleBookDetailUnitTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_unit_tv, "field 'acSingleBookDetailUnitTv'", TextView.class);
        target.acSingleBookDetailCurrentpriceTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_currentprice_tv, "field 'acSingleBookDetailCurrentpriceTv'", TextView.class);
        target.acSingleBookDetailMktpriceTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_mktprice_tv, "field 'acSingleBookDetailMktpriceTv'", TextView.class);
        // Same find, cast, store and listen sequence as the back button. Changing the field type
        // here also means changing the class passed to castView.
        view = Utils.findRequiredView(source, R.id.ac_single_book_detail_buy_tv, "field 'acSingleBookDetailBuyTv' and method 'onClick'");
        target.acSingleBookDetailBuyTv = Utils.castView(view, R.id.ac_single_book_detail_buy_tv, "field 'acSingleBookDetailBuyTv'", TextView.class);
        buyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Also routed to the shared onClick. The activity distinguishes it from the buy view only
        // by the clicked view.
        view = Utils.findRequiredView(source, R.id.ac_single_book_detail_buy_freeread_tv, "field 'acSingleBookDetailBuyFreereadTv' and method 'onClick'");
        target.acSingleBookDetailBuyFreereadTv = Utils.castView(view, R.id.ac_single_book_detail_buy_freeread_tv, "field 'acSingleBookDetailBuyFreereadTv'", TextView.class);
        buyFreereadTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This expand image and the comment-list expand image below both get listeners. Their ids
        // must exist in the same tree as the header views, because lookups use a single root.
        view = Utils.findRequiredView(source, R.id.fm_directory_expand, "field 'fmDirectoryExpand' and method 'onClick'");
        target.fmDirectoryExpand = Utils.castView(view, R.id.fm_directory_expand, "field 'fmDirectoryExpand'", ImageView.class);
        fmDirectoryExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fm_comment_list_expand_iv, "field 'fmCommentListExpandIv' and method 'onClick'");
        target.fmCommentListExpandIv = Utils.castView(view, R.id.fm_comment_list_expand_iv, "field 'fmCommentListExpandIv'", ImageView.class);
        fmCommentListExpandIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both layouts are bound without listeners. Only the activity's own code acts on them.
        target.acSingleBookDetailBuyLl = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_buy_ll, "field 'acSingleBookDetailBuyLl'", LinearLayout.class);
        target.acSingleBookDetailBuiedLl = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_buied_ll, "field 'acSingleBookDetailBuiedLl'", LinearLayout.class);
        // Collect, online-read and download views follow the same clickable pattern. Each has its
        // own stored View field, so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.ac_single_book_detail_collect_tv, "field 'acSingleBookDetailCollectTv' and method 'onClick'");
        target.acSingleBookDetailCollectTv = Utils.castView(view, R.id.ac_single_book_detail_collect_tv, "field 'acSingleBookDetailCollectTv'", TextView.class);
        collectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_single_book_detail_onlineread_tv, "field 'acSingleBookDetailOnlinereadTv' and method 'onClick'");
        target.acSingleBookDetailOnlinereadTv = Utils.castView(view, R.id.ac_single_book_detail_onlineread_tv, "field 'acSingleBookDetailOnlinereadTv'", TextView.class);
        onlinereadTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_single_book_detail_download_tv, "field 'acSingleBookDetailDownloadTv' and method 'onClick'");
        target.acSingleBookDetailDownloadTv = Utils.castView(view, R.id.ac_single_book_detail_download_tv, "field 'acSingleBookDetailDownloadTv'", TextView.class);
        downloadTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No cast is applied, so the target field must accept a plain View. Any view type with
        // this id binds.
        target.acSingleBookDetailBottomLine = Utils.findRequiredView(source, R.id.ac_single_book_detail_bottom_line, "field 'acSingleBookDetailBottomLine'");
        target.acSingleBookDetailAbolishdateTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_abolishdate_tv, "field 'acSingleBookDetailAbolishdateTv'", TextView.class);
        // Separator view bound as a plain View, like the bottom line above. It comes just before
        // the clickable summary layout it sits beside in the field list.
        target.acSingleBookDetailSummaryLine = Utils.findRequiredView(source, R.id.ac_single_book_detail_summary_line, "field 'acSingleBookDetailSummaryLine'");
        view = Utils.findRequiredView(source, R.id.ac_single_book_detail_summary_ll, "field 'acSingleBookDetailSummaryLl' and method 'onClick'");
        target.acSingleBookDetailSummaryLl = Utils.castView(view, R.id.ac_single_book_detail_summary_ll, "field 'acSingleBookDetailSummaryLl'", LinearLayout.class);
        summaryLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field name keeps the spelling "Catatlog". The id it is bound to uses the same spelling,
        // while the layout just below uses "catalog".
        target.acSingleBookDetailCatatlogLine = Utils.findRequiredView(source, R.id.ac_single_book_detail_catatlog_line, "field 'acSingleBookDetailCatatlogLine'");
        view = Utils.findRequiredView(source, R.id.ac_single_book_detail_catalog_ll, "field 'acSingleBookDetailCatalogLl' and method 'onClick'");
        target.acSingleBookDetailCatalogLl = Utils.castView(view, R.id.ac_single_book_detail_catalog_ll, "field 'acSingleBookDetailCatalogLl'", LinearLayout.class);
        catalogLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The comment count text and the comment line have no listeners. Only the comment layout
        // after them is clickable.
        target.acSingleBookDetailCommentCountTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_comment_count_tv, "field 'acSingleBookDetailCommentCountTv'", TextView.class);
        target.acSingleBookDetailCommentLine = Utils.findRequiredView(source, R.id.ac_single_book_detail_comment_line, "field 'acSingleBookDetailCommentLine'");
        view = Utils.findRequiredView(source, R.id.ac_single_book_detail_comment_ll, "field 'acSingleBookDetailCommentLl' and method 'onClick'");
        target.acSingleBookDetailCommentLl = Utils.castView(view, R.id.ac_single_book_detail_comment_ll, "field 'acSingleBookDetailCommentLl'", LinearLayout.class);
        commentLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The short text, long text and their frame are bound without listeners. Only the expand
        // image below reacts to clicks, and it goes through the shared onClick.
        target.fmSummryShortTv = Utils.findRequiredViewAsType(source, R.id.fm_summry_short_tv, "field 'fmSummryShortTv'", TextView.class);
        target.fmSummryLongTv = Utils.findRequiredViewAsType(source, R.id.fm_summry_long_tv, "field 'fmSummryLongTv'", TextView.class);
        target.fmSummryDescFl = Utils.findRequiredViewAsType(source, R.id.fm_summry_desc_fl, "field 'fmSummryDescFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fm_summry_expand, "field 'fmSummryExpand' and method 'onClick'");
        target.fmSummryExpand = Utils.castView(view, R.id.fm_summry_expand, "field 'fmSummryExpand'", ImageView.class);
        fmSummryExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast to the support-library RecyclerView class imported above. A layout that uses
        // another RecyclerView class fails this cast with IllegalStateException.
        target.rmDirectoryRv = Utils.findRequiredViewAsType(source, R.id.rm_directory_rv, "field 'rmDirectoryRv'", RecyclerView.class);
        target.fmCommentListRv = Utils.findRequiredViewAsType(source, R.id.fm_comment_list_rv, "field 'fmCommentListRv'", RecyclerView.class);
        // Last lookups in the constructor. These text views are plain fields, unlike the summary
        // and catalog layouts bound earlier, which are clickable.
        target.acSingleBookDetailSummaryTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_summary_tv, "field 'acSingleBookDetailSummaryTv'", TextView.class);
        target.acSingleBookDetailCatalogTv = Utils.findRequiredViewAsType(source, R.id.ac_single_book_detail_catalog_tv, "field 'acSingleBookDetailCatalogTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so that this.target can be cleared before the activity's fields are
        // nulled, while the activity stays reachable for those writes.
        SingleBookDetailActivity target = this.target;
        // A second unbind call, or one after any other clearing of target, fails here instead of
        // hitting a NullPointerException below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer refers to the activity even if a later step
        // throws.
        this.target = null;

        // Each field assigned in the constructor is reset here. A field added to the constructor
        // without a matching line would keep its view alive after unbind.
        target.rlBack = null;
        target.tvTitle = null;
        target.headRightIv = null;
        target.rlSearch = null;

        target.acSingleBookDetailCoverIv = null;
        target.acSingleBookDetailStatusIv = null;
        target.acSingleBookDetailBooktitleTv = null;
        target.acSingleBookDetailBoocodeTv = null;
        target.acSingleBookDetailRestypeTv = null;
        target.acSingleBookDetailPublishdateTv = null;
        target.acSingleBookDetailImplTv = null;
        target.acSingleBookDetailUnitTv = null;
        target.acSingleBookDetailCurrentpriceTv = null;
        target.acSingleBookDetailMktpriceTv = null;
        target.acSingleBookDetailBuyTv = null;
        target.acSingleBookDetailBuyFreereadTv = null;
        target.fmDirectoryExpand = null;
        target.fmCommentListExpandIv = null;
        target.acSingleBookDetailBuyLl = null;
        target.acSingleBookDetailBuiedLl = null;
        target.acSingleBookDetailCollectTv = null;
        target.acSingleBookDetailOnlinereadTv = null;
        target.acSingleBookDetailDownloadTv = null;
        target.acSingleBookDetailBottomLine = null;
        target.acSingleBookDetailAbolishdateTv = null;
        target.acSingleBookDetailSummaryLine = null;
        target.acSingleBookDetailSummaryLl = null;
        target.acSingleBookDetailCatatlogLine = null;
        target.acSingleBookDetailCatalogLl = null;
        target.acSingleBookDetailCommentCountTv = null;
        target.acSingleBookDetailCommentLine = null;
        target.acSingleBookDetailCommentLl = null;
        target.fmSummryShortTv = null;
        target.fmSummryLongTv = null;
        target.fmSummryDescFl = null;
        target.fmSummryExpand = null;
        target.rmDirectoryRv = null;
        target.fmCommentListRv = null;
        target.acSingleBookDetailSummaryTv = null;
        target.acSingleBookDetailCatalogTv = null;
        // The anonymous listeners capture the activity through the constructor's target parameter.
        // Removing them cuts the path from the views back to the activity, and nulling the stored
        // View drops this object's hold on each view.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        buyTvView.setOnClickListener(null);
        buyTvView = null;
        buyFreereadTvView.setOnClickListener(null);
        buyFreereadTvView = null;
        fmDirectoryExpandView.setOnClickListener(null);
        fmDirectoryExpandView = null;
        fmCommentListExpandIvView.setOnClickListener(null);
        fmCommentListExpandIvView = null;
        collectTvView.setOnClickListener(null);
        collectTvView = null;
        onlinereadTvView.setOnClickListener(null);
        onlinereadTvView = null;
        downloadTvView.setOnClickListener(null);
        downloadTvView = null;
        summaryLlView.setOnClickListener(null);
        summaryLlView = null;
        catalogLlView.setOnClickListener(null);
        catalogLlView = null;
        commentLlView.setOnClickListener(null);
        commentLlView = null;
        // Last of the clickable views. After this, the binding holds neither the activity nor any
        // view.
        fmSummryExpandView.setOnClickListener(null);
        fmSummryExpandView = null;
    }
}
