/*
 * Binds six views of the new-folder layout into fields of BuildFavoritesFolderActivity and sends
 * clicks on the back, done and clear views to its Onclick. Each clickable view is also kept in a
 * private field, so unbind can remove its listener after the activity's fields are nulled. unbind
 * can run once per instance, because a second call finds target cleared and throws.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class BuildFavoritesFolderActivity_ViewBinding implements Unbinder {
  private BuildFavoritesFolderActivity target;

  private View applyRlBackView;

  private View applyHeadRightTvView;

  private View deleteRlView;

  public BuildFavoritesFolderActivity_ViewBinding(BuildFavoritesFolderActivity target) {
    // Takes the window's decor view as the lookup root, so the layout must already be in the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuildFavoritesFolderActivity_ViewBinding(final BuildFavoritesFolderActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the back view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.apply_rl_back, "field 'applyRlBack' and method 'Onclick'");
    target.applyRlBack = Utils.castView(view, R.id.apply_rl_back, "field 'applyRlBack'", RelativeLayout.class);
    applyRlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back, done and clear all reach the same Onclick, which switches on the view id.
        target.Onclick(p0);
      }
    });
    target.applyTvTitle = Utils.findRequiredViewAsType(source, R.id.apply_tv_title, "field 'applyTvTitle'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.apply_head_right_tv, "field 'applyHeadRightTv' and method 'Onclick'");
    target.applyHeadRightTv = Utils.castView(view, R.id.apply_head_right_tv, "field 'applyHeadRightTv'", TextView.class);
    applyHeadRightTvView = view;
    // The debouncing listener ignores a repeat tap while an earlier debounced click is still
    // pending, which keeps a double tap on done from firing the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The title and this layout are bound with no click handler, so unbind only nulls them.
    target.applyRlSearch = Utils.findRequiredViewAsType(source, R.id.apply_rl_search, "field 'applyRlSearch'", RelativeLayout.class);
    target.acBuildFavoritesFolderNameEt = Utils.findRequiredViewAsType(source, R.id.ac_build_favorites_folder_name_et, "field 'acBuildFavoritesFolderNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_build_favorites_folder_delete_rl, "field 'acBuildFavoritesFolderDeleteRl' and method 'Onclick'");
    target.acBuildFavoritesFolderDeleteRl = Utils.castView(view, R.id.ac_build_favorites_folder_delete_rl, "field 'acBuildFavoritesFolderDeleteRl'", RelativeLayout.class);
    deleteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuildFavoritesFolderActivity target = this.target;
    // A repeated unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyRlBack = null;
    target.applyTvTitle = null;
    target.applyHeadRightTv = null;
    target.applyRlSearch = null;
    target.acBuildFavoritesFolderNameEt = null;
    target.acBuildFavoritesFolderDeleteRl = null;

    // Removing the listeners lets the views drop the anonymous listeners, which reference the
    // activity.
    applyRlBackView.setOnClickListener(null);
    applyRlBackView = null;
    applyHeadRightTvView.setOnClickListener(null);
    applyHeadRightTvView = null;
    deleteRlView.setOnClickListener(null);
    deleteRlView = null;
  }
}
