/*
 * Connects the classified book list layout to its activity. The constructor looks up each required
 * view by resource id under a root view, checks its class and stores it in the matching activity
 * field. Eight clickable views also get a debounced listener that forwards to the activity's
 * single onClick, and those eight are kept in this object's own fields. unbind nulls every
 * activity field and then detaches those listeners, so it can run only once; a second call throws.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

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

public class BookClassifyListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and the null then doubles as
   * the marker that bindings are already cleared.
   */
  private BookClassifyListActivity target;

  /**
   * The clickable views are held here apart from the activity fields because unbind nulls those
   * fields first and still needs a reference to each view to remove its listener.
   */
  private View rlBackView;

  private View rlSearchView;

  private View acSearchDetailMoreLlView;

  private View acSearchDetailNumLlView;

  private View acSearchDetailNameLlView;

  private View acSearchDetailDateLlView;

  private View acSearchDetailSelectLlView;

  private View llBookclassifyExpandView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup fails and throws.
   */
  public BookClassifyListActivity_ViewBinding(BookClassifyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view of a different class than the field
   * expects, makes Utils throw IllegalStateException naming the field, so the layout ids and these
   * bindings must be changed together.
   */
  public BookClassifyListActivity_ViewBinding(final BookClassifyListActivity target,
      View source) {
    this.target = target;

    // One holder is reused for each clickable view across its lookup, cast, storage and listener
    // setup.
    View view;
    // The description string is only used in the exception message when the id cannot be found
    // under source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debounced listener drops rapid repeat clicks and passes the clicked view to
    // target.onClick, which tells the views apart by id; it captures the final constructor
    // parameter, which is why target is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound straight to their type with no listener and no tracking field,
    // since unbind only has to null the activity field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
    // The same find, cast, remember and attach sequence repeats for each of the five
    // ac_search_detail rows; adding another clickable row needs a new tracking field and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl' and method 'onClick'");
    target.acSearchDetailMoreLl = Utils.castView(view, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl'", LinearLayout.class);
    acSearchDetailMoreLlView = view;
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
    target.searchPublishDateTv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_tv, "field 'searchPublishDateTv'", TextView.class);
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
    // The list and its pull-to-refresh container are bound without listeners; any behaviour they
    // have is set up outside this class.
    target.acClassifyDetailListRv = Utils.findRequiredViewAsType(source, R.id.ac_classify_detail_list_rv, "field 'acClassifyDetailListRv'", RecyclerView.class);
    target.acClassifyDetailListPtr = Utils.findRequiredViewAsType(source, R.id.ac_classify_detail_list_ptr, "field 'acClassifyDetailListPtr'", PtrClassicFrameLayout.class);
    target.llBookclassifyFilterTitle = Utils.findRequiredViewAsType(source, R.id.ll_bookclassify_filter_title, "field 'llBookclassifyFilterTitle'", TextView.class);
    // This is the last of the eight clickable bindings, and its stored view is the final listener
    // that unbind detaches.
    view = Utils.findRequiredView(source, R.id.ll_bookclassify_expand_ll, "field 'llBookclassifyExpand' and method 'onClick'");
    target.llBookclassifyExpand = Utils.castView(view, R.id.ll_bookclassify_expand_ll, "field 'llBookclassifyExpand'", LinearLayout.class);
    llBookclassifyExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookclassifySearchFl = Utils.findRequiredViewAsType(source, R.id.bookclassify_search_fl, "field 'bookclassifySearchFl'", RecyclerView.class);
    target.searchPublishDateSortIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_sort_iv, "field 'searchPublishDateSortIv'", ImageView.class);
    target.acSearchLl = Utils.findRequiredViewAsType(source, R.id.ac_search_ll, "field 'acSearchLl'", LinearLayout.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.llBookclassifyExpandTv = Utils.findRequiredViewAsType(source, R.id.ll_bookclassify_expand_tv, "field 'llBookclassifyExpandTv'", TextView.class);
    target.llBookclassifyExpandIv = Utils.findRequiredViewAsType(source, R.id.ll_bookclassify_expand_iv, "field 'llBookclassifyExpandIv'", ImageView.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.acClassifyDetailListNosourceLl = Utils.findRequiredViewAsType(source, R.id.ac_classify_detail_list_nosource_ll, "field 'acClassifyDetailListNosourceLl'", LinearLayout.class);
  }

  /**
   * Copies target into a local and clears the field before anything else, so a repeated call fails
   * fast with IllegalStateException instead of running the cleanup twice.
   */
  @Override
  public void unbind() {
    BookClassifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so that it no longer holds the views; any code in
    // the activity that reads these fields afterwards gets null.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.searchAll = null;
    target.acSearchDetailMoreLl = null;
    target.searchNumTv = null;
    target.searchNumIv = null;
    target.acSearchDetailNumLl = null;
    target.searchNameTv = null;
    target.searchNameIv = null;
    target.acSearchDetailNameLl = null;
    target.searchPublishDateTv = null;
    target.searchPublishDateIv = null;
    target.acSearchDetailDateLl = null;
    target.searchSelectedTv = null;
    target.searchSelectedIv = null;
    target.acSearchDetailSelectLl = null;
    target.acClassifyDetailListRv = null;
    target.acClassifyDetailListPtr = null;
    target.llBookclassifyFilterTitle = null;
    target.llBookclassifyExpand = null;
    target.bookclassifySearchFl = null;
    target.searchPublishDateSortIv = null;
    target.acSearchLl = null;
    target.headRightIv = null;
    target.llBookclassifyExpandTv = null;
    target.llBookclassifyExpandIv = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.acClassifyDetailListNosourceLl = null;

    // Each listener holds the activity, so removing it cuts the link from the view back to the
    // activity; these stored fields are the only way left to reach the views once the activity
    // fields are null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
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
    llBookclassifyExpandView.setOnClickListener(null);
    llBookclassifyExpandView = null;
  }
}
