/*
 * Connects AddFavoritesActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id and assigns it to the activity's field. For the
 * back, done and delete views it installs a DebouncingOnClickListener that forwards to
 * onViewClicked. It keeps those three views so unbind can remove their listeners and clear every
 * field, after which the binding cannot be used again.
 */
package com.fenvoza.ebook.app.module.favorites.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class AddFavoritesActivity_ViewBinding implements Unbinder {
  private AddFavoritesActivity target;

  private View backRlView;

  private View doneRlView;

  private View deleteRlView;

  public AddFavoritesActivity_ViewBinding(AddFavoritesActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddFavoritesActivity_ViewBinding(final AddFavoritesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The debouncing listener drops a click that comes too soon after another bound click, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMtv = Utils.findRequiredViewAsType(source, R.id.title_mtv, "field 'titleMtv'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.done_rl, "field 'doneRl' and method 'onViewClicked'");
    target.doneRl = Utils.castView(view, R.id.done_rl, "field 'doneRl'", RelativeLayout.class);
    doneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.favoritesNameEt = Utils.findRequiredViewAsType(source, R.id.favorites_name_et, "field 'favoritesNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_rl, "field 'deleteRl' and method 'onViewClicked'");
    target.deleteRl = Utils.castView(view, R.id.delete_rl, "field 'deleteRl'", RelativeLayout.class);
    deleteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFavoritesActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.titleMtv = null;
    target.doneRl = null;
    target.favoritesNameEt = null;
    target.deleteRl = null;

    // Clearing each listener drops its reference to the activity as well as the view reference
    // kept here.
    backRlView.setOnClickListener(null);
    backRlView = null;
    doneRlView.setOnClickListener(null);
    doneRlView = null;
    deleteRlView.setOnClickListener(null);
    deleteRlView = null;
  }
}
