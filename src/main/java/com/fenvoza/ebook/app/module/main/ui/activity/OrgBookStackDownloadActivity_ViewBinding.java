/*
 * Binds the views of an OrgBookStackDownloadActivity to its fields and sends clicks on twelve of
 * those views to its one onClick method, then undoes both on request. The constructor finds each
 * id under a root view, casts it to the field's type and assigns it on the target. For each
 * clickable view it also keeps a private reference and attaches a listener that passes the clicked
 * view to target.onClick. unbind clears every target field and detaches those twelve listeners; a
 * second unbind throws, because the first one clears target.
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

public class OrgBookStackDownloadActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a null value also means the bindings are
   * already cleared.
   */
  private OrgBookStackDownloadActivity target;

  /**
   * These twelve fields hold only the views that get a click listener. unbind can then detach the
   * listeners, since by that point the target's own fields are already null.
   */
  private View bookshelfBackRlView;
  private View acBookstackheadLlView;
  private View bookshelfSearchRlView;
  private View acStandardAtlasCatalogLeftTvView;
  private View acStandardAtlasFilterIvView;
  private View acSearchDetailMoreLlView;
  private View acSearchDetailNumLlView;
  private View acSearchDetailNameLlView;
  private View acSearchDetailDateLlView;
  private View acSearchDetailSelectLlView;
  private View acOrgBookStackDownloadCancleView;
  private View acOrgBookStackDownloadOkView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity content. The activity's layout must already be set when this runs, or the first
   * required lookup fails.
   */
  public OrgBookStackDownloadActivity_ViewBinding(OrgBookStackDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls its onClick.
   * Lookups run in a fixed order, so the first missing or mistyped view aborts binding and leaves
   * later fields unset.
   */
  public OrgBookStackDownloadActivity_ViewBinding(final OrgBookStackDownloadActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source, and the
    // description names the field and method for that message. The lookup and cast are separate
    // steps because the uncast View is kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.bookshelf_back_rl, "field 'bookshelfBackRl' and method 'onClick'");
    // castView checks the found view against RelativeLayout, so a layout that uses another widget
    // type for this id fails here, not later at a field access.
    target.bookshelfBackRl = Utils.castView(view, R.id.bookshelf_back_rl, "field 'bookshelfBackRl'", RelativeLayout.class);
    bookshelfBackRlView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives too soon after one it
    // has just handled. Only after that check does doClick forward the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling use the combined find-and-cast call, so no separate View
    // field is kept for them.
    target.bookshelfTitleTv = Utils.findRequiredViewAsType(source, R.id.bookshelf_title_tv, "field 'bookshelfTitleTv'", MarqueeTextView.class);
    target.personlOrOrgTv = Utils.findRequiredViewAsType(source, R.id.personl_or_org_tv, "field 'personlOrOrgTv'", MarqueeTextView.class);
    // The header layout shares the same onClick as the back button. The activity must tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ac_bookstackhead_ll, "field 'acBookstackheadLl' and method 'onClick'");
    target.acBookstackheadLl = Utils.castView(view, R.id.ac_bookstackhead_ll, "field 'acBookstackheadLl'", LinearLayout.class);
    acBookstackheadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // headRightIv gets no listener here. A tap on it reaches the activity only through its
    // clickable parent, if it has one.
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bookshelf_search_rl, "field 'bookshelfSearchRl' and method 'onClick'");
    target.bookshelfSearchRl = Utils.castView(view, R.id.bookshelf_search_rl, "field 'bookshelfSearchRl'", RelativeLayout.class);
    bookshelfSearchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The catalog-left text view becomes clickable once this listener is set, so no clickable flag
    // is needed in the layout for it to respond.
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv' and method 'onClick'");
    target.acStandardAtlasCatalogLeftTv = Utils.castView(view, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv'", TextView.class);
    acStandardAtlasCatalogLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acStandardAtlasCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_name_tv, "field 'acStandardAtlasCatalogNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv' and method 'onClick'");
    target.acStandardAtlasFilterIv = Utils.castView(view, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv'", ImageView.class);
    acStandardAtlasFilterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // searchAll is bound for display only. Clicks in the search row go through
    // acSearchDetailMoreLl and the other row layouts bound below.
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl' and method 'onClick'");
    target.acSearchDetailMoreLl = Utils.castView(view, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl'", LinearLayout.class);
    acSearchDetailMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each sort or filter option is a text view plus an image view, bound without listeners.
    // Clicks go to the enclosing row layout that follows.
    target.searchNumTv = Utils.findRequiredViewAsType(source, R.id.search_num_tv, "field 'searchNumTv'", TextView.class);
    target.searchNumIv = Utils.findRequiredViewAsType(source, R.id.search_num_iv, "field 'searchNumIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl' and method 'onClick'");
    target.acSearchDetailNumLl = Utils.castView(view, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl'", LinearLayout.class);
    acSearchDetailNumLlView = view;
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
    acSearchDetailNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date option has an extra sort-direction image, so it binds three child views instead of
    // two.
    target.searchPublishDateTv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_tv, "field 'searchPublishDateTv'", TextView.class);
    target.searchPublishDateSortIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_sort_iv, "field 'searchPublishDateSortIv'", ImageView.class);
    target.searchPublishDateIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_iv, "field 'searchPublishDateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl' and method 'onClick'");
    target.acSearchDetailDateLl = Utils.castView(view, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl'", LinearLayout.class);
    acSearchDetailDateLlView = view;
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
    acSearchDetailSelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views (the container, the list, the pull-to-refresh layout and the empty-state parts)
    // are only read or toggled by the activity. None of them gets a listener.
    target.acSearchLl = Utils.findRequiredViewAsType(source, R.id.ac_search_ll, "field 'acSearchLl'", LinearLayout.class);
    target.acOrgbookstackDownloadRv = Utils.findRequiredViewAsType(source, R.id.ac_orgbookstack_download_rv, "field 'acOrgbookstackDownloadRv'", RecyclerView.class);
    target.acOrgbookstackDownloadPtr = Utils.findRequiredViewAsType(source, R.id.ac_orgbookstack_download_ptr, "field 'acOrgbookstackDownloadPtr'", PtrClassicFrameLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.acOrgbookshelfNosourceLl = Utils.findRequiredViewAsType(source, R.id.ac_orgbookshelf_nosource_ll, "field 'acOrgbookshelfNosourceLl'", LinearLayout.class);
    // The cancel and confirm buttons go to the same onClick as the toolbar and sort views. Their
    // ids are the only thing that separates them there.
    view = Utils.findRequiredView(source, R.id.ac_org_book_stack_download_cancle, "field 'acOrgBookStackDownloadCancle' and method 'onClick'");
    target.acOrgBookStackDownloadCancle = Utils.castView(view, R.id.ac_org_book_stack_download_cancle, "field 'acOrgBookStackDownloadCancle'", TextView.class);
    acOrgBookStackDownloadCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_org_book_stack_download_ok, "field 'acOrgBookStackDownloadOk' and method 'onClick'");
    target.acOrgBookStackDownloadOk = Utils.castView(view, R.id.ac_org_book_stack_download_ok, "field 'acOrgBookStackDownloadOk'", TextView.class);
    acOrgBookStackDownloadOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup binds the layout that holds the two buttons. Once this returns without
    // throwing, every field named in this constructor is non-null.
    target.acOrgBookStackDownloadLl = Utils.findRequiredViewAsType(source, R.id.ac_org_book_stack_download_ll, "field 'acOrgBookStackDownloadLl'", LinearLayout.class);
  }

  /**
   * Call only once, while the activity's view hierarchy is being torn down. After it returns, no
   * bound field or click route is left.
   */
  @Override
  public void unbind() {
    OrgBookStackDownloadActivity target = this.target;
    // This guard is the only check against a double unbind. It fires on any call after the first
    // because target is cleared next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means the guard holds even if a later step in this
    // method throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the hierarchy is not
    // kept reachable through the activity after unbind.
    target.bookshelfBackRl = null;
    target.bookshelfTitleTv = null;
    target.personlOrOrgTv = null;
    target.acBookstackheadLl = null;
    target.headRightIv = null;
    target.bookshelfSearchRl = null;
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
    target.acOrgbookstackDownloadRv = null;
    target.acOrgbookstackDownloadPtr = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.acOrgbookshelfNosourceLl = null;
    target.acOrgBookStackDownloadCancle = null;
    target.acOrgBookStackDownloadOk = null;
    target.acOrgBookStackDownloadLl = null;

    // Removing each listener cuts the link from the view back to the activity held by the
    // anonymous listener. Without it, a click after unbind would still call onClick on an activity
    // whose fields are all null.
    bookshelfBackRlView.setOnClickListener(null);
    bookshelfBackRlView = null;
    acBookstackheadLlView.setOnClickListener(null);
    acBookstackheadLlView = null;
    bookshelfSearchRlView.setOnClickListener(null);
    bookshelfSearchRlView = null;
    acStandardAtlasCatalogLeftTvView.setOnClickListener(null);
    acStandardAtlasCatalogLeftTvView = null;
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
    acOrgBookStackDownloadCancleView.setOnClickListener(null);
    // The fields are nulled after their listeners are detached, so each view is still reachable
    // when setOnClickListener(null) is called on it.
    acOrgBookStackDownloadCancleView = null;
    acOrgBookStackDownloadOkView.setOnClickListener(null);
    acOrgBookStackDownloadOkView = null;
  }
}
