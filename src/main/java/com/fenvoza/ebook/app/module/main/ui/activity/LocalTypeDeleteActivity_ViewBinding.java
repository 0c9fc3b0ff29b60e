/*
 * Connects a LocalTypeDeleteActivity to the views of its layout and later releases them. The
 * constructor finds each required view by id under a root view, casts it to the expected widget
 * type and stores it in a field of the activity. Nine of those views also get a debouncing click
 * listener that sends each click to the activity's single onClick method, and those nine are kept
 * in this binder's own fields. unbind undoes all of this: it clears the activity's view fields,
 * detaches the nine listeners and drops the stored views. It can run only once per binder.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class LocalTypeDeleteActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; set to null by unbind, which is how a second call is
   * detected.
   */
  private LocalTypeDeleteActivity target;

  /**
   * Keeps the rl_back view so unbind can remove its listener without a second lookup; the other
   * view fields below do the same for their own clickable views.
   */
  private View view2131231774;

  /**
   * Stores the rl_search view.
   */
  private View view2131231775;

  /**
   * Stores the ac_standard_atlas_catalog_left_tv view.
   */
  private View view2131231054;

  /**
   * Stores the ac_standard_atlas_filter_iv view.
   */
  private View view2131231056;

  /**
   * Stores the ac_search_detail_more_ll view.
   */
  private View view2131230958;

  /**
   * Stores the ac_search_detail_num_ll view.
   */
  private View view2131230961;

  /**
   * Stores the ac_search_detail_name_ll view.
   */
  private View view2131230959;

  /**
   * Stores the ac_search_detail_date_ll view.
   */
  private View view2131230957;

  /**
   * Stores the ac_local_type_delete_download_del view.
   */
  private View view2131230838;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found; the content view must already be set, or the first lookup throws.
   */
  public LocalTypeDeleteActivity_ViewBinding(LocalTypeDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and each one throws IllegalStateException if its id is missing or has the
   * wrong type; a failure partway leaves the earlier fields already assigned on target.
   */
  public LocalTypeDeleteActivity_ViewBinding(final LocalTypeDeleteActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message, naming the field and method that needed
    // this view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231774 = view;
    // The debouncing listener ignores a click that comes before the one it has just accepted has
    // finished, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick, so the activity must tell them apart by the
        // clicked view p0.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept by the binder,
    // since unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131231775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv' and method 'onClick'");
    target.acStandardAtlasCatalogLeftTv = Utils.castView(view, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv'", TextView.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acStandardAtlasCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_name_tv, "field 'acStandardAtlasCatalogNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv' and method 'onClick'");
    target.acStandardAtlasFilterIv = Utils.castView(view, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv'", ImageView.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl' and method 'onClick'");
    target.acSearchDetailMoreLl = Utils.castView(view, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl'", LinearLayout.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchNumTv = Utils.findRequiredViewAsType(source, R.id.search_num_tv, "field 'searchNumTv'", TextView.class);
    target.searchNumIv = Utils.findRequiredViewAsType(source, R.id.search_num_iv, "field 'searchNumIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl' and method 'onClick'");
    target.acSearchDetailNumLl = Utils.castView(view, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl'", LinearLayout.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchNameTv = Utils.findRequiredViewAsType(source, R.id.search_name_tv, "field 'searchNameTv'", TextView.class);
    target.searchNameIv = Utils.findRequiredViewAsType(source, R.id.search_name_iv, "field 'searchNameIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_name_ll, "field 'acSearchDetailNameLl' and method 'onClick'");
    target.acSearchDetailNameLl = Utils.castView(view, R.id.ac_search_detail_name_ll, "field 'acSearchDetailNameLl'", LinearLayout.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchPublishDateTv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_tv, "field 'searchPublishDateTv'", TextView.class);
    target.searchPublishDateSortIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_sort_iv, "field 'searchPublishDateSortIv'", ImageView.class);
    target.searchPublishDateIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_iv, "field 'searchPublishDateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl' and method 'onClick'");
    target.acSearchDetailDateLl = Utils.castView(view, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl'", LinearLayout.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next views, from search_selected_tv down to the no-source message area, are bound
    // without listeners, so clicks on them never reach onClick through this binder.
    target.searchSelectedTv = Utils.findRequiredViewAsType(source, R.id.search_selected_tv, "field 'searchSelectedTv'", TextView.class);
    target.searchSelectedIv = Utils.findRequiredViewAsType(source, R.id.search_selected_iv, "field 'searchSelectedIv'", ImageView.class);
    target.acSearchDetailSelectLl = Utils.findRequiredViewAsType(source, R.id.ac_search_detail_select_ll, "field 'acSearchDetailSelectLl'", LinearLayout.class);
    target.acSearchLl = Utils.findRequiredViewAsType(source, R.id.ac_search_ll, "field 'acSearchLl'", LinearLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.acLocalTypeDeleteNosourceLl = Utils.findRequiredViewAsType(source, R.id.ac_local_type_delete_nosource_ll, "field 'acLocalTypeDeleteNosourceLl'", LinearLayout.class);
    // The download delete button is the last view that gets a listener here.
    view = Utils.findRequiredView(source, R.id.ac_local_type_delete_download_del, "field 'acLocalTypeDeleteDownloadDel' and method 'onClick'");
    target.acLocalTypeDeleteDownloadDel = Utils.castView(view, R.id.ac_local_type_delete_download_del, "field 'acLocalTypeDeleteDownloadDel'", TextView.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acLocalTypeDeleteDownloadLl = Utils.findRequiredViewAsType(source, R.id.ac_local_type_delete_download_ll, "field 'acLocalTypeDeleteDownloadLl'", LinearLayout.class);
    target.acLocalTypeDeleteDownloadRv = Utils.findRequiredViewAsType(source, R.id.ac_local_type_delete_download_rv, "field 'acLocalTypeDeleteDownloadRv'", RecyclerView.class);
    // buy_tv is the last lookup; once it succeeds, every field listed in unbind is non-null.
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so the check and the clearing below act on the same
    // reference.
    LocalTypeDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a repeated call throws at the check above instead of
    // clearing again.
    this.target = null;

    // Nulling the view fields stops the activity from holding on to its views after unbinding;
    // activity code that touches them afterwards gets a NullPointerException.
    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acStandardAtlasCatalogLeftTv = null;
    target.acStandardAtlasCatalogNameTv = null;
    target.acStandardAtlasFilterIv = null;
    target.searchAll = null;
    target.acSearchDetailMoreLl = null;
    target.searchNumTv = null;
    target.searchNumIv = null;
    target.acSearchDetailNumLl = null;
    target.searchNameTv = null;
    target.searchNameIv = null;
    target.acSearchDetailNameLl = null;
    target.searchPublishDateTv = null;
    target.searchPublishDateSortIv = null;
    target.searchPublishDateIv = null;
    target.acSearchDetailDateLl = null;
    target.searchSelectedTv = null;
    target.searchSelectedIv = null;
    target.acSearchDetailSelectLl = null;
    target.acSearchLl = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.acLocalTypeDeleteNosourceLl = null;
    target.acLocalTypeDeleteDownloadDel = null;
    target.acLocalTypeDeleteDownloadLl = null;
    target.acLocalTypeDeleteDownloadRv = null;
    target.buyTv = null;

    // Each listener is removed before its stored view is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from its views.
    view2131231774.setOnClickListener(null);
    view2131231774 = null;
    view2131231775.setOnClickListener(null);
    view2131231775 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
