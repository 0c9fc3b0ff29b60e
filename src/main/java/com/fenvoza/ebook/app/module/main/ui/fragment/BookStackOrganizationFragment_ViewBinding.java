/*
 * Looks up the fragment's views in an inflated layout and stores each one in a field of the
 * fragment. It also routes taps on six of those views to the fragment's OnClick method. The
 * constructor does all the lookups at once, so the layout passed in must contain every listed view
 * with the expected widget type, or construction throws partway through. unbind reverses the work:
 * it clears the fragment's fields and detaches the click listeners. It may run only once per
 * binding.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.ebook.app.R;

public class BookStackOrganizationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays non-null until unbind runs, and a null value is how unbind
   * detects a second call.
   */
  private BookStackOrganizationFragment target;

  /**
   * Keeps the raw clickable view so unbind can remove its listener after the fragment's own field
   * has been nulled; the other five view fields below serve the same purpose for the other
   * clickable views.
   */
  private View view2131231056;

  private View view2131230958;

  private View view2131230961;

  private View view2131230959;

  private View view2131230957;

  private View view2131230964;

  /**
   * Fills 25 fragment fields from source. Each lookup throws if the view is absent or of another
   * class, and the quoted description names the field in that error. Fields assigned before a
   * failure stay set.
   */
  public BookStackOrganizationFragment_ViewBinding(final BookStackOrganizationFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view so the untyped reference can be kept for unbind as well as
    // cast into the fragment's field.
    View view;
    target.acStandardAtlasCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_name_tv, "field 'acStandardAtlasCatalogNameTv'", TextView.class);
    // The lookup and the cast are split into two steps here, unlike the plain fields, because the
    // uncast view is both stored in view2131231056 and given a listener.
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv' and method 'OnClick'");
    target.acStandardAtlasFilterIv = Utils.castView(view, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv'", ImageView.class);
    view2131231056 = view;
    // The debouncing listener filters out rapid repeat taps and then calls doClick. The anonymous
    // class captures the fragment, so this view holds a reference to the fragment until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same OnClick and pass the tapped view, so that one handler
        // receives every tap and gets the view that was tapped.
        target.OnClick(p0);
      }
    });
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl' and method 'OnClick'");
    target.acSearchDetailMoreLl = Utils.castView(view, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl'", LinearLayout.class);
    view2131230958 = view;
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
    view2131230961 = view;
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
    view2131230959 = view;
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
    view2131230957 = view;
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
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The views from here to the end are bound without click listeners, so unbind only nulls them.
    target.acSearchLl = Utils.findRequiredViewAsType(source, R.id.ac_search_ll, "field 'acSearchLl'", LinearLayout.class);
    target.fmBookstackOrgRv = Utils.findRequiredViewAsType(source, R.id.fm_bookstack_org_rv, "field 'fmBookstackOrgRv'", RecyclerView.class);
    target.fmBookstackOrgPtr = Utils.findRequiredViewAsType(source, R.id.fm_bookstack_org_ptr, "field 'fmBookstackOrgPtr'", PtrClassicFrameLayout.class);
    target.acStandardAtlasCatalogLeftTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv'", TextView.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.fmBookstackOrgNosourceLl = Utils.findRequiredViewAsType(source, R.id.fm_bookstack_org_nosource_ll, "field 'fmBookstackOrgNosourceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookStackOrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so any later unbind call sees null and fails at
    // the check above.
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to the old views, for
    // example when its layout is torn down while the fragment object lives on.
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
    target.fmBookstackOrgRv = null;
    target.fmBookstackOrgPtr = null;
    target.acStandardAtlasCatalogLeftTv = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.fmBookstackOrgNosourceLl = null;

    // Removing each listener breaks the view-to-fragment link captured by the anonymous listener;
    // the stored field is then nulled so the binding no longer holds the view either.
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
