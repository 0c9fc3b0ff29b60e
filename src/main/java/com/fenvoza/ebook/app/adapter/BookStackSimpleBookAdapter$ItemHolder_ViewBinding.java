/*
 * Binds the five view fields of a BookStackSimpleBookAdapter.ItemHolder to the views with matching
 * ids under the source view, and sets them back to null on unbind. These are one status ImageView
 * and four TextViews for the title and three dates. The constructor must run before unbind, and
 * unbind may run once, since a second call sees target already null and throws
 * IllegalStateException. Each lookup throws if its id is absent or the view has another type, so
 * the row layout must contain all five.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class BookStackSimpleBookAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BookStackSimpleBookAdapter.ItemHolder target;

  @UiThread
  public BookStackSimpleBookAdapter$ItemHolder_ViewBinding(BookStackSimpleBookAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemBookstackSimpleresStatusIv = Utils.findRequiredViewAsType(source, R.id.item_bookstack_simpleres_status_iv, "field 'itemBookstackSimpleresStatusIv'", ImageView.class);
    target.itemBookstackSimpleresTv = Utils.findRequiredViewAsType(source, R.id.item_bookstack_simpleres_tv, "field 'itemBookstackSimpleresTv'", TextView.class);
    target.itemBookstackSimpleresPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookstack_simpleres_publish_date_tv, "field 'itemBookstackSimpleresPublishDateTv'", TextView.class);
    target.itemBookstackSimpleresImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookstack_simpleres_impl_date_tv, "field 'itemBookstackSimpleresImplDateTv'", TextView.class);
    target.itemBookstackSimpleresAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookstack_simpleres_abolish_date_tv, "field 'itemBookstackSimpleresAbolishDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BookStackSimpleBookAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this object's reference to the holder before its fields are
    // nulled.
    this.target = null;

    target.itemBookstackSimpleresStatusIv = null;
    target.itemBookstackSimpleresTv = null;
    target.itemBookstackSimpleresPublishDateTv = null;
    target.itemBookstackSimpleresImplDateTv = null;
    target.itemBookstackSimpleresAbolishDateTv = null;
  }
}
