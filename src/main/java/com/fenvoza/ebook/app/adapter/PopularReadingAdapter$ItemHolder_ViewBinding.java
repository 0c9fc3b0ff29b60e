/*
 * Connects the three views of a popular-reading row to the matching fields of
 * PopularReadingAdapter.ItemHolder, and later disconnects them. The constructor finds each view by
 * its id under the row's root view and stores it in the holder. unbind sets those same fields to
 * null. unbind works once per binding: it drops the stored target first, so a second call finds it
 * null and throws.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class PopularReadingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PopularReadingAdapter.ItemHolder target;

  @UiThread
  public PopularReadingAdapter$ItemHolder_ViewBinding(PopularReadingAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the row has no view with that id or
    // the view is not of the expected type.
    target.itemPopularreadingIv = Utils.findRequiredViewAsType(source, R.id.item_popularreading_iv, "field 'itemPopularreadingIv'", ImageView.class);
    target.itemPopularreadingTv = Utils.findRequiredViewAsType(source, R.id.item_popularreading_tv, "field 'itemPopularreadingTv'", TextView.class);
    target.itemPopularreadingBookRv = Utils.findRequiredViewAsType(source, R.id.item_popularreading_book_rv, "field 'itemPopularreadingBookRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PopularReadingAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPopularreadingIv = null;
    target.itemPopularreadingTv = null;
    target.itemPopularreadingBookRv = null;
  }
}
