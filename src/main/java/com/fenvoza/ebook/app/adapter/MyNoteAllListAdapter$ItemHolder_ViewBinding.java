/*
 * Binds the title, type image and count views of a MyNoteAllListAdapter.ItemHolder to their layout
 * ids. The constructor fills them, and unbind() clears them once.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class MyNoteAllListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which marks the bindings as cleared.
   */
  private MyNoteAllListAdapter.ItemHolder target;

  @UiThread
  public MyNoteAllListAdapter$ItemHolder_ViewBinding(MyNoteAllListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view class fails with an exception that includes the quoted field
    // text.
    target.mynoteTitleAllTv = Utils.findRequiredViewAsType(source, R.id.mynote_title_all_tv, "field 'mynoteTitleAllTv'", TextView.class);
    target.mynoteTypeAllImg = Utils.findRequiredViewAsType(source, R.id.mynote_type_all_img, "field 'mynoteTypeAllImg'", ImageView.class);
    target.mynoteCountAllTv = Utils.findRequiredViewAsType(source, R.id.mynote_count_all_tv, "field 'mynoteCountAllTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNoteAllListAdapter.ItemHolder target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mynoteTitleAllTv = null;
    target.mynoteTypeAllImg = null;
    target.mynoteCountAllTv = null;
  }
}
