/*
 * Attaches the name and page-number text views of a DirectoryAdapter row holder to their views by
 * id, failing if either is missing or has the wrong type. unbind detaches them and refuses a
 * second call.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class DirectoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private DirectoryAdapter.ItemHolder target;

  @UiThread
  public DirectoryAdapter$ItemHolder_ViewBinding(DirectoryAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemDirectoryNameTv = Utils.findRequiredViewAsType(source, R.id.item_directory_name_tv, "field 'itemDirectoryNameTv'", TextView.class);
    target.itemDirectoryNumTv = Utils.findRequiredViewAsType(source, R.id.item_directory_num_tv, "field 'itemDirectoryNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectoryAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDirectoryNameTv = null;
    target.itemDirectoryNumTv = null;
  }
}
