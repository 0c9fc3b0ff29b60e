/*
 * Looks up 29 views under a given root view, stores them in a BookShelfFragment's fields, and
 * sends taps on nine of them to the fragment's single onClick. The nine clickable views are also
 * held here, so unbind can remove their listeners after nulling every fragment field. Only a
 * two-argument constructor exists, so the caller must supply the root view to search. unbind may
 * run once per binding.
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

public class BookShelfFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the binding is live; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private BookShelfFragment target;

  /**
   * Each of the nine View fields below repeats one clickable fragment field without its cast type.
   * They exist only so unbind can clear that view's click listener.
   */
  private View bookstackHeadView;

  private View bookstackHeadSearchView;

  private View acStandardAtlasCatalogLeftView;

  private View acStandardAtlasFilterView;

  private View acSearchDetailMoreView;

  private View acSearchDetailNumView;

  private View acSearchDetailNameView;

  private View acSearchDetailDateView;

  private View fmBookshelfAddView;

  /**
   * Views are bound one at a time in the order written. The first id that is missing from source,
   * or whose view has the wrong class, throws; fields assigned before it stay set and the later
   * ones stay null.
   */
  public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the raw View is fetched first so that one object can be cast into the
    // fragment field, saved for unbind, and given a listener. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.bookstack_head, "field 'bookstackHead' and method 'onClick'");
    target.bookstackHead = Utils.castView(view, R.id.bookstack_head, "field 'bookstackHead'", TextView.class);
    bookstackHeadView = view;
    // After one click, further clicks on any debounced view are ignored until a re-enable posted
    // to the main thread runs, so a fast double tap reaches onClick once. All nine listeners call
    // the same target.onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step. It fails
    // the same way on a missing id or a wrong type.
    target.bookstackHeadTitle = Utils.findRequiredViewAsType(source, R.id.bookstack_head_title, "field 'bookstackHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bookstack_head_search, "field 'bookstackHeadSearch' and method 'onClick'");
    target.bookstackHeadSearch = Utils.castView(view, R.id.bookstack_head_search, "field 'bookstackHeadSearch'", ImageView.class);
    bookstackHeadSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The saved field's name drops the Tv suffix of the fragment field, but both refer to the same
    // view object.
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv' and method 'onClick'");
    target.acStandardAtlasCatalogLeftTv = Utils.castView(view, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv'", TextView.class);
    acStandardAtlasCatalogLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acStandardAtlasCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_name_tv, "field 'acStandardAtlasCatalogNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv' and method 'onClick'");
    target.acStandardAtlasFilterIv = Utils.castView(view, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv'", ImageView.class);
    acStandardAtlasFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl' and method 'onClick'");
    target.acSearchDetailMoreLl = Utils.castView(view, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl'", LinearLayout.class);
    acSearchDetailMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The number, name, date and selected rows each pair a label TextView with one or more
    // ImageViews. Only the first three rows' LinearLayouts get click listeners; the selected row's
    // LinearLayout is bound without one.
    target.searchNumTv = Utils.findRequiredViewAsType(source, R.id.search_num_tv, "field 'searchNumTv'", TextView.class);
    target.searchNumIv = Utils.findRequiredViewAsType(source, R.id.search_num_iv, "field 'searchNumIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl' and method 'onClick'");
    target.acSearchDetailNumLl = Utils.castView(view, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl'", LinearLayout.class);
    acSearchDetailNumView = view;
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
    acSearchDetailNameView = view;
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
    acSearchDetailDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchSelectedTv = Utils.findRequiredViewAsType(source, R.id.search_selected_tv, "field 'searchSelectedTv'", TextView.class);
    target.searchSelectedIv = Utils.findRequiredViewAsType(source, R.id.search_selected_iv, "field 'searchSelectedIv'", ImageView.class);
    target.acSearchDetailSelectLl = Utils.findRequiredViewAsType(source, R.id.ac_search_detail_select_ll, "field 'acSearchDetailSelectLl'", LinearLayout.class);
    target.acSearchLl = Utils.findRequiredViewAsType(source, R.id.ac_search_ll, "field 'acSearchLl'", LinearLayout.class);
    // The nosource_iv and nomsg_tv ids are also bound by the user comment list binding. Each
    // lookup searches only its own source view.
    target.fmBookshelfLocaldataRv = Utils.findRequiredViewAsType(source, R.id.fm_bookshelf_localdata_rv, "field 'fmBookshelfLocaldataRv'", RecyclerView.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.noMsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'noMsgTv'", TextView.class);
    target.fmBookshelfNosourceLl = Utils.findRequiredViewAsType(source, R.id.fm_bookshelf_nosource_ll, "field 'fmBookshelfNosourceLl'", LinearLayout.class);
    // The last of the nine clickable views. Its listener is the last one removed in unbind.
    view = Utils.findRequiredView(source, R.id.fm_bookshelf_add_iv, "field 'fmBookshelfAddIv' and method 'onClick'");
    target.fmBookshelfAddIv = Utils.castView(view, R.id.fm_bookshelf_add_iv, "field 'fmBookshelfAddIv'", ImageView.class);
    fmBookshelfAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fmBookshelfFavoritedataRv = Utils.findRequiredViewAsType(source, R.id.fm_bookshelf_favoritedata_rv, "field 'fmBookshelfFavoritedataRv'", RecyclerView.class);
    target.fmBookshelfFavoritedataPtr = Utils.findRequiredViewAsType(source, R.id.fm_bookshelf_favoritedata_ptr, "field 'fmBookshelfFavoritedataPtr'", PtrClassicFrameLayout.class);
  }

  /**
   * Returns each fragment field to null so the fragment stops holding views from this root. It
   * then detaches the nine listeners, whose anonymous classes capture target.
   */
  @Override
  public void unbind() {
    BookShelfFragment target = this.target;
    // The first call nulled target, so a repeat call throws here before it can reach the
    // already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookstackHead = null;
    target.bookstackHeadTitle = null;
    target.bookstackHeadSearch = null;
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
    target.fmBookshelfLocaldataRv = null;
    target.nosourceIv = null;
    target.noMsgTv = null;
    target.fmBookshelfNosourceLl = null;
    target.fmBookshelfAddIv = null;
    target.fmBookshelfFavoritedataRv = null;
    target.fmBookshelfFavoritedataPtr = null;

    // Each saved view loses its listener and this binding drops its reference, so neither the
    // views nor the binding keep the fragment reachable.
    bookstackHeadView.setOnClickListener(null);
    bookstackHeadView = null;
    bookstackHeadSearchView.setOnClickListener(null);
    bookstackHeadSearchView = null;
    acStandardAtlasCatalogLeftView.setOnClickListener(null);
    acStandardAtlasCatalogLeftView = null;
    acStandardAtlasFilterView.setOnClickListener(null);
    acStandardAtlasFilterView = null;
    acSearchDetailMoreView.setOnClickListener(null);
    acSearchDetailMoreView = null;
    acSearchDetailNumView.setOnClickListener(null);
    acSearchDetailNumView = null;
    acSearchDetailNameView.setOnClickListener(null);
    acSearchDetailNameView = null;
    acSearchDetailDateView.setOnClickListener(null);
    acSearchDetailDateView = null;
    fmBookshelfAddView.setOnClickListener(null);
    fmBookshelfAddView = null;
  }
}
