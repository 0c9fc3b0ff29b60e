/*
 * Connects the eight view fields of SpecialListAdapter.ItemHolder to their views in an item view
 * and clears them all when unbound. The views are a cover, a title and a summary, an expert avatar
 * with a name and an intro, and two LinearLayouts that hold the clickable article and introduction
 * areas.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecialListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SpecialListAdapter.ItemHolder target;

  @UiThread
  public SpecialListAdapter$ItemHolder_ViewBinding(SpecialListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Any missing id or wrong view type throws an exception naming that field. The holder then
    // stays half-bound, because the fields before the failing one are already set.
    target.itemAcSpecialCoverIv = Utils.findRequiredViewAsType(source, R.id.item_ac_special_cover_iv, "field 'itemAcSpecialCoverIv'", ImageView.class);
    target.itemAcSpecialTitleTv = Utils.findRequiredViewAsType(source, R.id.item_ac_special_title_tv, "field 'itemAcSpecialTitleTv'", TextView.class);
    target.itemAcSpecialIntroWv = Utils.findRequiredViewAsType(source, R.id.item_ac_special_intro_wv, "field 'itemAcSpecialIntroWv'", TextView.class);
    target.itemAcSpecialHeadIv = Utils.findRequiredViewAsType(source, R.id.item_ac_special_head_iv, "field 'itemAcSpecialHeadIv'", CircleImageView.class);
    target.itemAcSpecialNameTv = Utils.findRequiredViewAsType(source, R.id.item_ac_special_name_tv, "field 'itemAcSpecialNameTv'", TextView.class);
    target.itemAcSpecialIntroTv = Utils.findRequiredViewAsType(source, R.id.item_ac_special_intro_tv, "field 'itemAcSpecialIntroTv'", TextView.class);
    target.itemSpecialArticleLl = Utils.findRequiredViewAsType(source, R.id.item_special_article_ll, "field 'itemSpecialArticleLl'", LinearLayout.class);
    target.itemSpecialIntroduceLl = Utils.findRequiredViewAsType(source, R.id.item_special_introduce_ll, "field 'itemSpecialIntroduceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialListAdapter.ItemHolder target = this.target;
    // Unbinding works once, because target is set to null just below and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder keeps no views after unbind, and touching them then
    // gives a NullPointerException.
    target.itemAcSpecialCoverIv = null;
    target.itemAcSpecialTitleTv = null;
    target.itemAcSpecialIntroWv = null;
    target.itemAcSpecialHeadIv = null;
    target.itemAcSpecialNameTv = null;
    target.itemAcSpecialIntroTv = null;
    target.itemSpecialArticleLl = null;
    target.itemSpecialIntroduceLl = null;
  }
}
