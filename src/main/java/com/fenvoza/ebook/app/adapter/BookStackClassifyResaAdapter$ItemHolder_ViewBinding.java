/*
 * Binds an ItemHolder's three view fields to the views with matching ids under the given source
 * view, and clears them again on unbind. The constructor stores the holder and fills the fields;
 * unbind may then run once, since a second call finds target already null and throws.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class BookStackClassifyResaAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BookStackClassifyResaAdapter.ItemHolder target;

  @UiThread
  public BookStackClassifyResaAdapter$ItemHolder_ViewBinding(BookStackClassifyResaAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemBookstackIv = Utils.findRequiredViewAsType(source, R.id.item_bookstack_iv, "field 'itemBookstackIv'", ImageView.class);
    target.itemBookstackClassifyTitleTv = Utils.findRequiredViewAsType(source, R.id.item_bookstack_classify_title_tv, "field 'itemBookstackClassifyTitleTv'", TextView.class);
    target.itemBookstackClassifyCountTv = Utils.findRequiredViewAsType(source, R.id.item_bookstack_classify_count_tv, "field 'itemBookstackClassifyCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BookStackClassifyResaAdapter.ItemHolder target = this.target;
    // Nulling target before the fields are cleared is what makes a repeated unbind fail with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBookstackIv = null;
    target.itemBookstackClassifyTitleTv = null;
    target.itemBookstackClassifyCountTv = null;
  }
}
