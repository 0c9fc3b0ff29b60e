/*
 * Binds the page, time and content text views of a MyNoteSingleAdapter.ItemHolder to layout ids.
 * The constructor fills them, and a single unbind() nulls them again.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class MyNoteSingleAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), so a second unbind is detected.
   */
  private MyNoteSingleAdapter.ItemHolder target;

  @UiThread
  public MyNoteSingleAdapter$ItemHolder_ViewBinding(MyNoteSingleAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or not a TextView.
    target.notelistPageTv = Utils.findRequiredViewAsType(source, R.id.notelist_page_tv, "field 'notelistPageTv'", TextView.class);
    target.notelistTimeTv = Utils.findRequiredViewAsType(source, R.id.notelist_time_tv, "field 'notelistTimeTv'", TextView.class);
    target.notelistContentTv = Utils.findRequiredViewAsType(source, R.id.notelist_content_tv, "field 'notelistContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNoteSingleAdapter.ItemHolder target = this.target;
    // A repeat unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notelistPageTv = null;
    target.notelistTimeTv = null;
    target.notelistContentTv = null;
  }
}
