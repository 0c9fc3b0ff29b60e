/*
 * Connects the eight views of an expert-analysis row to the matching fields of
 * ExpertAnalyseListAdapter.ItemHolder, and detaches them again. ButterKnife.bind in the holder's
 * constructor creates this class. The constructor looks up every view by id within the row and
 * stores it in the holder. unbind clears the same fields and the stored target, so it can succeed
 * once.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertAnalyseListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and a later unbind call detects the second
   * call through that null.
   */
  private ExpertAnalyseListAdapter.ItemHolder target;

  public ExpertAnalyseListAdapter$ItemHolder_ViewBinding(ExpertAnalyseListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row or
    // the view is not of the given class, so the row layout and the holder fields must agree.
    target.itemExpertCoverIv = Utils.findRequiredViewAsType(source, R.id.item_expert_cover_iv, "field 'itemExpertCoverIv'", ImageView.class);
    target.fmTbookcodeTv = Utils.findRequiredViewAsType(source, R.id.fm_tbookcode_tv, "field 'fmTbookcodeTv'", TextView.class);
    target.fmExpertBookintroWv = Utils.findRequiredViewAsType(source, R.id.fm_expert_bookintro_wv, "field 'fmExpertBookintroWv'", TextView.class);
    target.fmHomeSpecialArticleLl = Utils.findRequiredViewAsType(source, R.id.fm_home_special_article_ll, "field 'fmHomeSpecialArticleLl'", LinearLayout.class);
    target.itemExpertHeadIv = Utils.findRequiredViewAsType(source, R.id.item_expert_head_iv, "field 'itemExpertHeadIv'", CircleImageView.class);
    target.fmExpertIntrTitleTv = Utils.findRequiredViewAsType(source, R.id.fm_expert_intr_title_tv, "field 'fmExpertIntrTitleTv'", TextView.class);
    target.fmExpertIntrWv = Utils.findRequiredViewAsType(source, R.id.fm_expert_intr_wv, "field 'fmExpertIntrWv'", TextView.class);
    target.fmHomeSpecialIntroduceLl = Utils.findRequiredViewAsType(source, R.id.fm_home_special_introduce_ll, "field 'fmHomeSpecialIntroduceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpertAnalyseListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the holder fields means any further unbind call reaches the
    // exception above.
    this.target = null;

    target.itemExpertCoverIv = null;
    target.fmTbookcodeTv = null;
    target.fmExpertBookintroWv = null;
    target.fmHomeSpecialArticleLl = null;
    target.itemExpertHeadIv = null;
    target.fmExpertIntrTitleTv = null;
    target.fmExpertIntrWv = null;
    target.fmHomeSpecialIntroduceLl = null;
  }
}
