/*
 * Binds the views of the book-stack classify layout into fields of BookStackClassifyActivity and
 * sends clicks on eight of them to its OnClick method. The constructor looks up each view by
 * resource id under a root view and casts it to the field's widget type. For each clickable view
 * it also keeps a private reference, so unbind can remove the listener later. unbind undoes all
 * bindings and works once per instance, because it clears target and a second call throws.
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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class BookStackClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards; unbind uses this null to detect a
   * repeated call.
   */
  private BookStackClassifyActivity target;

  /**
   * This and the seven View fields below hold the clickable views on their own, because unbind
   * nulls the activity's fields before it removes the listeners.
   */
  private View rlBackView;

  private View rlSearchView;

  private View filterIvView;

  private View moreLlView;

  private View numLlView;

  private View nameLlView;

  private View dateLlView;

  private View selectLlView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be inflated
   * into the window; otherwise every required lookup fails.
   */
  public BookStackClassifyActivity_ViewBinding(BookStackClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches only beneath source; target is final so the anonymous listeners
   * can call back into it.
   */
  public BookStackClassifyActivity_ViewBinding(final BookStackClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source;
    // the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'OnClick'");
    // castView throws if the found view is not a RelativeLayout, so the layout and the field's
    // declared type must agree.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending on the main thread. That check is shared by all such listeners, so a
    // fast tap on two of these buttons runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same OnClick, so the activity must tell them apart by
        // the view's id.
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; views without a click
    // handler need no private reference for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'OnClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.acStandardAtlasCatalogLeftTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv'", TextView.class);
    target.acStandardAtlasCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_name_tv, "field 'acStandardAtlasCatalogNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv' and method 'OnClick'");
    target.acStandardAtlasFilterIv = Utils.castView(view, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv'", ImageView.class);
    filterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl' and method 'OnClick'");
    target.acSearchDetailMoreLl = Utils.castView(view, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl'", LinearLayout.class);
    moreLlView = view;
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
    numLlView = view;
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
    nameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.searchPublishDateTv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_tv, "field 'searchPublishDateTv'", TextView.class);
    target.searchPublishDateSortIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_sort_iv, "field 'searchPublishDateSortIv'", ImageView.class);
    target.searchPublishDateIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_iv, "field 'searchPublishDateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl' and method 'OnClick'");
    target.acSearchDetailDateLl = Utils.castView(view, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl'", LinearLayout.class);
    dateLlView = view;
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
    selectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.acSearchLl = Utils.findRequiredViewAsType(source, R.id.ac_search_ll, "field 'acSearchLl'", LinearLayout.class);
    // The list and its pull-to-refresh container are bound like the other plain fields, with no
    // listener to clear later.
    target.acBookstactclassifyRv = Utils.findRequiredViewAsType(source, R.id.ac_bookstactclassify_rv, "field 'acBookstactclassifyRv'", RecyclerView.class);
    target.acBookstactclassifyPtr = Utils.findRequiredViewAsType(source, R.id.ac_bookstactclassify_ptr, "field 'acBookstactclassifyPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BookStackClassifyActivity target = this.target;
    // A second unbind ends here with an exception instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this object's reference to the activity, even though the fields
    // below still reach it through the local copy.
    this.target = null;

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
    target.acBookstactclassifyRv = null;
    target.acBookstactclassifyPtr = null;

    // Removing each listener releases the anonymous listeners, which hold target, so the views no
    // longer reference the activity after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    filterIvView.setOnClickListener(null);
    filterIvView = null;
    moreLlView.setOnClickListener(null);
    moreLlView = null;
    numLlView.setOnClickListener(null);
    numLlView = null;
    nameLlView.setOnClickListener(null);
    nameLlView = null;
    dateLlView.setOnClickListener(null);
    dateLlView = null;
    selectLlView.setOnClickListener(null);
    selectLlView = null;
  }
}
