/*
 * Connects the fields of SpecialSysListActivity to views in its layout and routes clicks to the
 * activity's OnClick method. The constructor looks up each view by id, checks its type and assigns
 * it to the matching field. Eight of these views also get a click listener and are kept in this
 * class's own fields. unbind later removes those listeners and nulls every bound field, and it may
 * run only once per binding.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

/**
 * Implements Unbinder, so the holder of this object calls unbind to release the activity's views.
 */
public class SpecialSysListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is what marks the bindings as
   * already cleared.
   */
  private SpecialSysListActivity target;

  /**
   * Each of these eight fields keeps a clickable view so that unbind can remove the listener it
   * was given.
   */
  private View rlBackView;

  private View rlSearchView;

  private View acStandardAtlasFilterIvView;

  private View acSearchDetailMoreLlView;

  private View acSearchDetailNumLlView;

  private View acSearchDetailNameLlView;

  private View acSearchDetailDateLlView;

  private View acSearchDetailSelectLlView;

  @UiThread
  public SpecialSysListActivity_ViewBinding(SpecialSysListActivity target) {
    // The window's decor view is the search root, so every lookup below searches the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialSysListActivity_ViewBinding(final SpecialSysListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast, stored, and then given a listener.
    View view;
    // The description string only feeds the exception message that is thrown if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'OnClick'");
    // castView checks that the view is a RelativeLayout and fails with the same field description
    // if it is not.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All eight listeners forward to the one OnClick method, which must tell the views apart by
    // id. DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only need a field and no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    // The search button is bound here in the same way as the back button, with its own listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'OnClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The catalog name label and the filter icon are bound next. Only the filter icon gets a
    // listener.
    target.acStandardAtlasCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_name_tv, "field 'acStandardAtlasCatalogNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv' and method 'OnClick'");
    target.acStandardAtlasFilterIv = Utils.castView(view, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv'", ImageView.class);
    acStandardAtlasFilterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The sort bar follows: a "more" entry and three sort headers (number, name, publish date),
    // then a selected filter. Each is a clickable LinearLayout with its own text and icon fields.
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl' and method 'OnClick'");
    target.acSearchDetailMoreLl = Utils.castView(view, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl'", LinearLayout.class);
    acSearchDetailMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.searchNumTv = Utils.findRequiredViewAsType(source, R.id.search_num_tv, "field 'searchNumTv'", TextView.class);
    target.searchNumIv = Utils.findRequiredViewAsType(source, R.id.search_num_iv, "field 'searchNumIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl' and method 'OnClick'");
    target.acSearchDetailNumLl = Utils.castView(view, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl'", LinearLayout.class);
    acSearchDetailNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.searchNameTv = Utils.findRequiredViewAsType(source, R.id.search_name_tv, "field 'searchNameTv'", TextView.class);
    target.searchNameIv = Utils.findRequiredViewAsType(source, R.id.search_name_iv, "field 'searchNameIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_name_ll, "field 'acSearchDetailNameLl' and method 'OnClick'");
    target.acSearchDetailNameLl = Utils.castView(view, R.id.ac_search_detail_name_ll, "field 'acSearchDetailNameLl'", LinearLayout.class);
    acSearchDetailNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The publish-date header has two icons, a sort arrow and a plain icon. Both are bound so the
    // activity can change either one.
    target.searchPublishDateTv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_tv, "field 'searchPublishDateTv'", TextView.class);
    target.searchPublishDateSortIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_sort_iv, "field 'searchPublishDateSortIv'", ImageView.class);
    target.searchPublishDateIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_iv, "field 'searchPublishDateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl' and method 'OnClick'");
    target.acSearchDetailDateLl = Utils.castView(view, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl'", LinearLayout.class);
    acSearchDetailDateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.searchSelectedTv = Utils.findRequiredViewAsType(source, R.id.search_selected_tv, "field 'searchSelectedTv'", TextView.class);
    target.searchSelectedIv = Utils.findRequiredViewAsType(source, R.id.search_selected_iv, "field 'searchSelectedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_select_ll, "field 'acSearchDetailSelectLl' and method 'OnClick'");
    target.acSearchDetailSelectLl = Utils.castView(view, R.id.ac_search_detail_select_ll, "field 'acSearchDetailSelectLl'", LinearLayout.class);
    acSearchDetailSelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last bindings are for views that take no clicks: the search bar container, the catalog
    // list, and the pull-to-refresh layout around it.
    target.acSearchLl = Utils.findRequiredViewAsType(source, R.id.ac_search_ll, "field 'acSearchLl'", LinearLayout.class);
    target.acSepcialsysCatalogRv = Utils.findRequiredViewAsType(source, R.id.ac_sepcialsys_catalog_rv, "field 'acSepcialsysCatalogRv'", RecyclerView.class);
    // The field name and the layout id are spelled differently. The lookup uses the id, and the
    // message uses the field name.
    target.acSepcialsysCatalogPtr = Utils.findRequiredViewAsType(source, R.id.ac_specialsys_catalog_ptr, "field 'acSepcialsysCatalogPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSysListActivity target = this.target;
    // Calling unbind a second time fails fast here instead of hitting null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before any other work, so a later call sees null and throws
    // the exception above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the screen is torn
    // down.
    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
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
    target.acSepcialsysCatalogRv = null;
    target.acSepcialsysCatalogPtr = null;

    // Each listener captures the target activity, so removing it stops the view from keeping the
    // activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    acStandardAtlasFilterIvView.setOnClickListener(null);
    acStandardAtlasFilterIvView = null;
    acSearchDetailMoreLlView.setOnClickListener(null);
    acSearchDetailMoreLlView = null;
    acSearchDetailNumLlView.setOnClickListener(null);
    acSearchDetailNumLlView = null;
    acSearchDetailNameLlView.setOnClickListener(null);
    acSearchDetailNameLlView = null;
    acSearchDetailDateLlView.setOnClickListener(null);
    acSearchDetailDateLlView = null;
    acSearchDetailSelectLlView.setOnClickListener(null);
    acSearchDetailSelectLlView = null;
  }
}
