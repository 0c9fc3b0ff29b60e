/*
 * Connects the personal page layout to a PersonalFragment. Thirty-one views are stored in the
 * fragment's fields. Fifteen of them also get a click listener that passes the clicked view to the
 * fragment's single OnClick method, so OnClick has to tell the sources apart by the view it
 * receives. The constructor keeps its own reference to each clickable view. unbind clears the
 * fragment's fields before it detaches the listeners, and those extra references let it still
 * reach the views to do so. unbind is meant to run once after the constructor, and a second call
 * throws.
 */
package com.fenvoza.ebook.app.module.personal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * These fields hold the same views as the clickable fragment fields. They exist only so unbind
   * can detach listeners after the fragment's fields are already null. Each one is set in the
   * constructor and cleared in unbind.
   */
  private View fmPersonalPhotoIvView;
  private View fmPersonalRegisterLlView;
  private View fmPersonalLoginLlView;
  private View fmPersonalProfileRlView;
  private View fmPersonalNoteRlView;
  private View fmPersonalCommentRlView;
  private View fmPersonalOrderRlView;
  private View fmPersonalFeedbackRlView;
  private View fmPersonalSettingRlView;
  private View fmPersonalDownloadRlView;
  private View fmPersonalCollectionRlView;
  private View fmPersonalMyapplyRlView;
  private View fmPersonalApplyRlView;
  private View fmPersonalRenewalTvView;
  private View tvIgnoreView;

  /**
   * The target parameter is final so the anonymous listeners can capture it. Each listener
   * therefore holds the fragment through its own reference, not through this.target, until unbind
   * removes the listener from its view.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent
    // under source. The description names both the field and OnClick, so the message points at
    // both uses of the view.
    view = Utils.findRequiredView(source, R.id.fm_personal_photo_iv, "field 'fmPersonalPhotoIv' and method 'OnClick'");
    // castView checks the found view's class separately. A view with this id but another type
    // fails here, with a message naming only the field.
    target.fmPersonalPhotoIv = Utils.castView(view, R.id.fm_personal_photo_iv, "field 'fmPersonalPhotoIv'", CircleImageView.class);
    // This keeps the view for unbind. The setOnClickListener(null) call there depends on this
    // assignment having run.
    fmPersonalPhotoIvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's reset has been posted to the main thread. Rapid double taps on this view therefore
    // reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_personal_register_ll, "field 'fmPersonalRegisterLl' and method 'OnClick'");
    target.fmPersonalRegisterLl = Utils.castView(view, R.id.fm_personal_register_ll, "field 'fmPersonalRegisterLl'", LinearLayout.class);
    fmPersonalRegisterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_personal_login_ll, "field 'fmPersonalLoginLl' and method 'OnClick'");
    target.fmPersonalLoginLl = Utils.castView(view, R.id.fm_personal_login_ll, "field 'fmPersonalLoginLl'", LinearLayout.class);
    fmPersonalLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The image beside the profile row is bound without a listener. Only the surrounding
    // RelativeLayout, bound next, reacts to clicks.
    target.fmPersonalProfileIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_profile_iv, "field 'fmPersonalProfileIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_profile_rl, "field 'fmPersonalProfileRl' and method 'OnClick'");
    target.fmPersonalProfileRl = Utils.castView(view, R.id.fm_personal_profile_rl, "field 'fmPersonalProfileRl'", RelativeLayout.class);
    fmPersonalProfileRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fmPersonalNoteIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_note_iv, "field 'fmPersonalNoteIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_note_rl, "field 'fmPersonalNoteRl' and method 'OnClick'");
    target.fmPersonalNoteRl = Utils.castView(view, R.id.fm_personal_note_rl, "field 'fmPersonalNoteRl'", RelativeLayout.class);
    fmPersonalNoteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fmPersonalCommentIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_comment_iv, "field 'fmPersonalCommentIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_comment_rl, "field 'fmPersonalCommentRl' and method 'OnClick'");
    target.fmPersonalCommentRl = Utils.castView(view, R.id.fm_personal_comment_rl, "field 'fmPersonalCommentRl'", RelativeLayout.class);
    fmPersonalCommentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fmPersonalOrderIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_order_iv, "field 'fmPersonalOrderIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_order_rl, "field 'fmPersonalOrderRl' and method 'OnClick'");
    target.fmPersonalOrderRl = Utils.castView(view, R.id.fm_personal_order_rl, "field 'fmPersonalOrderRl'", RelativeLayout.class);
    fmPersonalOrderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fmPersonalFeedbackIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_feedback_iv, "field 'fmPersonalFeedbackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_feedback_rl, "field 'fmPersonalFeedbackRl' and method 'OnClick'");
    target.fmPersonalFeedbackRl = Utils.castView(view, R.id.fm_personal_feedback_rl, "field 'fmPersonalFeedbackRl'", RelativeLayout.class);
    fmPersonalFeedbackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fmPersonalSettingIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_setting_iv, "field 'fmPersonalSettingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_setting_rl, "field 'fmPersonalSettingRl' and method 'OnClick'");
    target.fmPersonalSettingRl = Utils.castView(view, R.id.fm_personal_setting_rl, "field 'fmPersonalSettingRl'", RelativeLayout.class);
    fmPersonalSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The name text and the content container are plain fields with no click handling, so they
    // need no entry among the saved View fields.
    target.fmPersonalUserNameTv = Utils.findRequiredViewAsType(source, R.id.fm_personal_userName_tv, "field 'fmPersonalUserNameTv'", TextView.class);
    target.fmPersonalContentLl = Utils.findRequiredViewAsType(source, R.id.fm_personal_content_ll, "field 'fmPersonalContentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_download_rl, "field 'fmPersonalDownloadRl' and method 'OnClick'");
    target.fmPersonalDownloadRl = Utils.castView(view, R.id.fm_personal_download_rl, "field 'fmPersonalDownloadRl'", RelativeLayout.class);
    fmPersonalDownloadRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fmPersonalDownloadIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_download_iv, "field 'fmPersonalDownloadIv'", ImageView.class);
    target.fmPersonalCollectionIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_collection_iv, "field 'fmPersonalCollectionIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_collection_rl, "field 'fmPersonalCollectionRl' and method 'OnClick'");
    target.fmPersonalCollectionRl = Utils.castView(view, R.id.fm_personal_collection_rl, "field 'fmPersonalCollectionRl'", RelativeLayout.class);
    fmPersonalCollectionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fmPersonalMyapplyIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_myapply_iv, "field 'fmPersonalMyapplyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_myapply_rl, "field 'fmPersonalMyapplyRl' and method 'OnClick'");
    target.fmPersonalMyapplyRl = Utils.castView(view, R.id.fm_personal_myapply_rl, "field 'fmPersonalMyapplyRl'", RelativeLayout.class);
    fmPersonalMyapplyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fmPersonalPointsIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_points_iv, "field 'fmPersonalPointsIv'", ImageView.class);
    // This row is stored as a field but gets no listener, unlike the other RelativeLayout rows.
    // Clicks on it never reach OnClick through this binding.
    target.fmPersonalPointsRl = Utils.findRequiredViewAsType(source, R.id.fm_personal_points_rl, "field 'fmPersonalPointsRl'", RelativeLayout.class);
    target.fmPersonalApplyIv = Utils.findRequiredViewAsType(source, R.id.fm_personal_apply_iv, "field 'fmPersonalApplyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_personal_apply_rl, "field 'fmPersonalApplyRl' and method 'OnClick'");
    target.fmPersonalApplyRl = Utils.castView(view, R.id.fm_personal_apply_rl, "field 'fmPersonalApplyRl'", RelativeLayout.class);
    fmPersonalApplyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fmPersonalPurchaseClassifyTv = Utils.findRequiredViewAsType(source, R.id.fm_personal_purchase_classify_tv, "field 'fmPersonalPurchaseClassifyTv'", TextView.class);
    target.fmPersonalMemberoutTv = Utils.findRequiredViewAsType(source, R.id.fm_personal_memberout_tv, "field 'fmPersonalMemberoutTv'", TextView.class);
    // This is the only TextView here given a listener apart from tvIgnore, which follows. Both
    // still send their clicks to the same OnClick.
    view = Utils.findRequiredView(source, R.id.fm_personal_renewal_tv, "field 'fmPersonalRenewalTv' and method 'OnClick'");
    target.fmPersonalRenewalTv = Utils.castView(view, R.id.fm_personal_renewal_tv, "field 'fmPersonalRenewalTv'", TextView.class);
    fmPersonalRenewalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last binding uses an id without the fm_personal prefix, but it is handled exactly like
    // the rows before it: it is required, cast to TextView, saved, and wired to OnClick.
    view = Utils.findRequiredView(source, R.id.tvIgnore, "field 'tvIgnore' and method 'OnClick'");
    target.tvIgnore = Utils.castView(view, R.id.tvIgnore, "field 'tvIgnore'", TextView.class);
    tvIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * unbind reads this.target into a local and nulls the field before any other work. A second call
   * then throws IllegalStateException instead of calling setOnClickListener on View fields it has
   * already nulled.
   */
  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-one fragment fields are nulled, which drops the fragment's references to the
    // views. After this the fragment must not use these fields until a new binding fills them.
    target.fmPersonalPhotoIv = null;
    target.fmPersonalRegisterLl = null;
    target.fmPersonalLoginLl = null;
    target.fmPersonalProfileIv = null;
    target.fmPersonalProfileRl = null;
    target.fmPersonalNoteIv = null;
    target.fmPersonalNoteRl = null;
    target.fmPersonalCommentIv = null;
    target.fmPersonalCommentRl = null;
    target.fmPersonalOrderIv = null;
    target.fmPersonalOrderRl = null;
    target.fmPersonalFeedbackIv = null;
    target.fmPersonalFeedbackRl = null;
    target.fmPersonalSettingIv = null;
    target.fmPersonalSettingRl = null;
    target.fmPersonalUserNameTv = null;
    target.fmPersonalContentLl = null;
    target.fmPersonalDownloadRl = null;
    target.fmPersonalDownloadIv = null;
    target.fmPersonalCollectionIv = null;
    target.fmPersonalCollectionRl = null;
    target.fmPersonalMyapplyIv = null;
    target.fmPersonalMyapplyRl = null;
    target.fmPersonalPointsIv = null;
    target.fmPersonalPointsRl = null;
    target.fmPersonalApplyIv = null;
    target.fmPersonalApplyRl = null;
    target.fmPersonalPurchaseClassifyTv = null;
    target.fmPersonalMemberoutTv = null;
    target.fmPersonalRenewalTv = null;
    target.tvIgnore = null;

    // Removing each listener breaks the link from the view to the captured fragment. Nulling the
    // saved view then drops this binding's own reference. The pair is repeated for every view
    // given a listener in the constructor.
    fmPersonalPhotoIvView.setOnClickListener(null);
    fmPersonalPhotoIvView = null;
    fmPersonalRegisterLlView.setOnClickListener(null);
    fmPersonalRegisterLlView = null;
    fmPersonalLoginLlView.setOnClickListener(null);
    fmPersonalLoginLlView = null;
    fmPersonalProfileRlView.setOnClickListener(null);
    fmPersonalProfileRlView = null;
    fmPersonalNoteRlView.setOnClickListener(null);
    fmPersonalNoteRlView = null;
    fmPersonalCommentRlView.setOnClickListener(null);
    fmPersonalCommentRlView = null;
    fmPersonalOrderRlView.setOnClickListener(null);
    fmPersonalOrderRlView = null;
    fmPersonalFeedbackRlView.setOnClickListener(null);
    fmPersonalFeedbackRlView = null;
    fmPersonalSettingRlView.setOnClickListener(null);
    fmPersonalSettingRlView = null;
    fmPersonalDownloadRlView.setOnClickListener(null);
    fmPersonalDownloadRlView = null;
    fmPersonalCollectionRlView.setOnClickListener(null);
    fmPersonalCollectionRlView = null;
    fmPersonalMyapplyRlView.setOnClickListener(null);
    fmPersonalMyapplyRlView = null;
    fmPersonalApplyRlView.setOnClickListener(null);
    fmPersonalApplyRlView = null;
    fmPersonalRenewalTvView.setOnClickListener(null);
    fmPersonalRenewalTvView = null;
    // This is the last of the fifteen pairs. Adding a clickable view in the constructor needs a
    // matching pair here, or its listener keeps a reference to the fragment.
    tvIgnoreView.setOnClickListener(null);
    tvIgnoreView = null;
  }
}
