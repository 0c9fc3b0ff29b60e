/*
 * Looks up twenty-nine views by id under a root view, casts each one to its field's type and
 * stores it on EBookOrderListActivity. Eight of these views also get a debouncing click listener
 * that passes the tapped view to the activity's onClick, which must tell them apart by id. Those
 * eight views are also kept in this object, so unbind can detach their listeners after it clears
 * every field the constructor set. unbind may run only once per binding.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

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

public class EBookOrderListActivity_ViewBinding implements Unbinder {
  private EBookOrderListActivity target;

  /**
   * These eight fields each hold one clickable view, from rl_back down to
   * ac_search_detail_select_ll in constructor order. They are kept only so unbind can remove the
   * listeners.
   */
  private View view2131231774;

  private View view2131231775;

  private View view2131231056;

  private View view2131230958;

  private View view2131230961;

  private View view2131230959;

  private View view2131230957;

  private View view2131230964;

  /**
   * Uses the window's decor view as the search root, which covers the whole activity content.
   */
  public EBookOrderListActivity_ViewBinding(EBookOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in a fixed order. Every lookup is required, so the first missing id or wrong
   * type throws and leaves all later fields unset.
   */
  public EBookOrderListActivity_ViewBinding(final EBookOrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231774 = view;
    // All eight listeners call the same target.onClick, and the view passed in is the only thing
    // that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    // Here rl_search gets a click listener. The confirm-payment binding looks up the same id
    // without one.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131231775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acStandardAtlasCatalogLeftTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv'", TextView.class);
    target.acStandardAtlasCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_name_tv, "field 'acStandardAtlasCatalogNameTv'", TextView.class);
    // The filter image view gets its own listener; the two catalog text views bound just above get
    // none.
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
    // Among the search views, only the ac_search_detail_*_ll layouts get listeners. The text and
    // image views bound next to each one are stored without a listener.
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
    // This option binds a third view, searchPublishDateSortIv, besides the text and image pair
    // that the other options have.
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
    target.searchSelectedTv = Utils.findRequiredViewAsType(source, R.id.search_selected_tv, "field 'searchSelectedTv'", TextView.class);
    target.searchSelectedIv = Utils.findRequiredViewAsType(source, R.id.search_selected_iv, "field 'searchSelectedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_select_ll, "field 'acSearchDetailSelectLl' and method 'onClick'");
    target.acSearchDetailSelectLl = Utils.castView(view, R.id.ac_search_detail_select_ll, "field 'acSearchDetailSelectLl'", LinearLayout.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last seven views get no listeners, so unbind only nulls their fields.
    target.acSearchLl = Utils.findRequiredViewAsType(source, R.id.ac_search_ll, "field 'acSearchLl'", LinearLayout.class);
    // acEbookOrderListRv must be a support-library RecyclerView and acEbookOrderListPtr a
    // PtrClassicFrameLayout. A layout that uses another class for either id fails the type check
    // and stops binding.
    target.acEbookOrderListRv = Utils.findRequiredViewAsType(source, R.id.ac_ebook_order_list_rv, "field 'acEbookOrderListRv'", RecyclerView.class);
    target.acEbookOrderListPtr = Utils.findRequiredViewAsType(source, R.id.ac_ebook_order_list_ptr, "field 'acEbookOrderListPtr'", PtrClassicFrameLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.fmBookshelfNosourceLl = Utils.findRequiredViewAsType(source, R.id.fm_bookshelf_nosource_ll, "field 'fmBookshelfNosourceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EBookOrderListActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity keeps no view
    // references after unbinding.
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
    target.acEbookOrderListRv = null;
    target.acEbookOrderListPtr = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.fmBookshelfNosourceLl = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable. The holder field is then dropped as well.
    view2131231774.setOnClickListener(null);
    view2131231774 = null;
    view2131231775.setOnClickListener(null);
    view2131231775 = null;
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
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
