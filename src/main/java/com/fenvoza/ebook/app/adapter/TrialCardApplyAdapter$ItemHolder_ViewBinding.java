package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

/**
 * Fills the seven TextView fields of TrialCardApplyAdapter.ItemHolder by id from a trial-card row,
 * and clears them on unbind. Each lookup is required, so a row layout missing any of these ids
 * fails at binding time rather than later at setText.
 */
public class TrialCardApplyAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TrialCardApplyAdapter.ItemHolder target;

  public TrialCardApplyAdapter$ItemHolder_ViewBinding(TrialCardApplyAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // string names the field in that error.
    target.itemTrialCardTitleTv = Utils.findRequiredViewAsType(source, R.id.item_trial_card_title_tv, "field 'itemTrialCardTitleTv'", TextView.class);
    target.itemTrialCardDateTv = Utils.findRequiredViewAsType(source, R.id.item_trial_card_date_tv, "field 'itemTrialCardDateTv'", TextView.class);
    target.itemTrialCardNo = Utils.findRequiredViewAsType(source, R.id.item_trial_card_no, "field 'itemTrialCardNo'", TextView.class);
    target.itemTrialCardProduction = Utils.findRequiredViewAsType(source, R.id.item_trial_card_production, "field 'itemTrialCardProduction'", TextView.class);
    target.itemTrialCardClassify = Utils.findRequiredViewAsType(source, R.id.item_trial_card_classify, "field 'itemTrialCardClassify'", TextView.class);
    target.itemTrialCardEndtime = Utils.findRequiredViewAsType(source, R.id.item_trial_card_endtime, "field 'itemTrialCardEndtime'", TextView.class);
    // The field itemTrialCardActivatingTime is bound to item_activating_date_tv, so the id and the
    // field name do not follow the same pattern.
    target.itemTrialCardActivatingTime = Utils.findRequiredViewAsType(source, R.id.item_activating_date_tv, "field 'itemTrialCardActivatingTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TrialCardApplyAdapter.ItemHolder target = this.target;
    // The binding can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTrialCardTitleTv = null;
    target.itemTrialCardDateTv = null;
    target.itemTrialCardNo = null;
    target.itemTrialCardProduction = null;
    target.itemTrialCardClassify = null;
    target.itemTrialCardEndtime = null;
    target.itemTrialCardActivatingTime = null;
  }
}
