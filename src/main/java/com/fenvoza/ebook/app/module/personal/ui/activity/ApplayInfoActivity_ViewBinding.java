/*
 * Links ApplayInfoActivity's view fields to the views in its layout. Clicks on the back button,
 * the submit text and the district row go to the activity's onClick. The constructor finds each id
 * under a root view, fails if a required view is missing or has the wrong type, and keeps the
 * three clickable views. unbind clears the target and every bound field, removes those listeners,
 * and throws if called a second time.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class ApplayInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as released.
     */
    private ApplayInfoActivity target;

    /**
     * The three clickable views are kept so unbind can remove the listeners set in the
     * constructor.
     */
    private View applyRlBackView;
    private View applyHeadRightTvView;
    private View acApplyDistrictRlView;

    public ApplayInfoActivity_ViewBinding(ApplayInfoActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ApplayInfoActivity_ViewBinding(final ApplayInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description text goes into the exception message if the id is absent, naming the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.apply_rl_back, "field 'applyRlBack' and method 'onClick'");
        // castView checks that the view found is a RelativeLayout and fails with a similar message
        // if it is not.
        target.applyRlBack = Utils.castView(view, R.id.apply_rl_back, "field 'applyRlBack'", RelativeLayout.class);
        applyRlBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one. A quick double tap on submit therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so that onClick can switch on its id.
                target.onClick(p0);
            }
        });
        // Views with no click handling are found and cast in one step.
        target.applyTvTitle = Utils.findRequiredViewAsType(source, R.id.apply_tv_title, "field 'applyTvTitle'", MarqueeTextView.class);
        view = Utils.findRequiredView(source, R.id.apply_head_right_tv, "field 'applyHeadRightTv' and method 'onClick'");
        target.applyHeadRightTv = Utils.castView(view, R.id.apply_head_right_tv, "field 'applyHeadRightTv'", TextView.class);
        applyHeadRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.applyRlSearch = Utils.findRequiredViewAsType(source, R.id.apply_rl_search, "field 'applyRlSearch'", RelativeLayout.class);
        target.acApplayUnitNameEt = Utils.findRequiredViewAsType(source, R.id.ac_applay_unit_name_et, "field 'acApplayUnitNameEt'", EditText.class);
        target.acApplyDistrictTv = Utils.findRequiredViewAsType(source, R.id.ac_apply_district_tv, "field 'acApplyDistrictTv'", TextView.class);
        target.acApplayDistrictDownIv = Utils.findRequiredViewAsType(source, R.id.ac_applay_district_down_iv, "field 'acApplayDistrictDownIv'", ImageView.class);
        target.acApplayContactsEt = Utils.findRequiredViewAsType(source, R.id.ac_applay_contacts_et, "field 'acApplayContactsEt'", EditText.class);
        target.acApplayMobileEt = Utils.findRequiredViewAsType(source, R.id.ac_applay_mobile_et, "field 'acApplayMobileEt'", EditText.class);
        target.acApplayEmailEt = Utils.findRequiredViewAsType(source, R.id.ac_applay_email_et, "field 'acApplayEmailEt'", EditText.class);
        target.acApplyNoImplCb = Utils.findRequiredViewAsType(source, R.id.ac_apply_noImpl_cb, "field 'acApplyNoImplCb'", CheckBox.class);
        target.acApplyActiveCb = Utils.findRequiredViewAsType(source, R.id.ac_apply_active_cb, "field 'acApplyActiveCb'", CheckBox.class);
        target.acApplyLawsCb = Utils.findRequiredViewAsType(source, R.id.ac_apply_laws_cb, "field 'acApplyLawsCb'", CheckBox.class);
        target.acApplayFileCb = Utils.findRequiredViewAsType(source, R.id.ac_applay_file_cb, "field 'acApplayFileCb'", CheckBox.class);
        target.acApplySpecialCb = Utils.findRequiredViewAsType(source, R.id.ac_apply_special_cb, "field 'acApplySpecialCb'", CheckBox.class);
        target.acApplayApplanumEt = Utils.findRequiredViewAsType(source, R.id.ac_applay_applanum_et, "field 'acApplayApplanumEt'", EditText.class);
        target.acApplayRemarksEt = Utils.findRequiredViewAsType(source, R.id.ac_applay_remarks_et, "field 'acApplayRemarksEt'", EditText.class);
        target.acApplyDistrictNameTv = Utils.findRequiredViewAsType(source, R.id.ac_apply_district_name_tv, "field 'acApplyDistrictNameTv'", TextView.class);
        target.acApplyTv = Utils.findRequiredViewAsType(source, R.id.ac_apply_tv, "field 'acApplyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ac_apply_district_rl, "field 'acApplyDistrictRl' and method 'onClick'");
        target.acApplyDistrictRl = Utils.castView(view, R.id.ac_apply_district_rl, "field 'acApplyDistrictRl'", RelativeLayout.class);
        acApplyDistrictRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View because the activity uses it only as the popup anchor.
        target.acApplyLine = Utils.findRequiredView(source, R.id.ac_apply_line, "field 'acApplyLine'");
    }

    @Override
    public void unbind() {
        ApplayInfoActivity target = this.target;
        // Stops a second unbind from clearing the fields of a target that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so this binding counts as released even before
        // the fields are reset.
        this.target = null;

        // After this point, any activity code that touches these fields sees null views.
        target.applyRlBack = null;
        target.applyTvTitle = null;
        target.applyHeadRightTv = null;
        target.applyRlSearch = null;
        target.acApplayUnitNameEt = null;
        target.acApplyDistrictTv = null;
        target.acApplayDistrictDownIv = null;
        target.acApplayContactsEt = null;
        target.acApplayMobileEt = null;
        target.acApplayEmailEt = null;
        target.acApplyNoImplCb = null;
        target.acApplyActiveCb = null;
        target.acApplyLawsCb = null;
        target.acApplayFileCb = null;
        target.acApplySpecialCb = null;
        target.acApplayApplanumEt = null;
        target.acApplayRemarksEt = null;
        target.acApplyDistrictNameTv = null;
        target.acApplyTv = null;
        target.acApplyDistrictRl = null;
        target.acApplyLine = null;

        // Removing the listeners stops the kept views from calling onClick on the released
        // activity.
        applyRlBackView.setOnClickListener(null);
        applyRlBackView = null;
        applyHeadRightTvView.setOnClickListener(null);
        applyHeadRightTvView = null;
        acApplyDistrictRlView.setOnClickListener(null);
        acApplyDistrictRlView = null;
    }
}
