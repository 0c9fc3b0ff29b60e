/*
 * Edits one profile field in a single text box and saves it through the presenter. The extras fill
 * the field set on creation, and the box is prefilled with the value being edited. A save click
 * builds the full profile JSON, using the login name from Config. The presenter's success callback
 * closes the screen with RESULT_OK, while its failure callbacks only show a toast and leave the
 * screen open.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.RealNameModifyContract;
import com.fenvoza.ebook.app.module.personal.presenter.RealNameModifyPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Edits one free-text profile field, chosen by the "type" extra: "realName", "unit" or "address".
 * The whole profile from the extras is sent again with that field replaced; on success the new
 * text goes back to PersonalProfileActivity as "modifyContent" with the same "type".
 */
public class RealNameActivity extends BaseActivity implements RealNameModifyContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.ac_realname_et)
    EditText acRealnameEt;
    @BindView(R.id.ac_realname_save_tv)
    TextView acRealnameSaveTv;

    RealNameModifyPresenter realNameModifyPresenter;
    /**
     * Profile snapshot from the launching extras; every field except the edited one goes back to
     * the server unchanged on save.
     */
    String showName, type, realName, gender, district, companyUnit, address, position, industry, major;
    String modifyContent;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_real_name;
    }

    @Override
    protected void initViews() {
        showName = Config.getValue(this, "showName");
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        realName = bundle.getString("realName");
        gender = bundle.getString("gender");
        district = bundle.getString("district");
        companyUnit = bundle.getString("companyUnit");
        address = bundle.getString("address");
        position = bundle.getString("position");
        industry = bundle.getString("industry");
        major = bundle.getString("major");
        // Any type besides "unit" and "address", null included, takes the real-name title and
        // text.
        if ("unit".equals(type)) {
            tvTitle.setText(getResources().getString(R.string.realname_unit_title));
            acRealnameEt.setText(companyUnit);
        } else if ("address".equals(type)) {
            tvTitle.setText(getResources().getString(R.string.realname_address_title));
            acRealnameEt.setText(address);
        } else {
            tvTitle.setText(getResources().getString(R.string.realname_title));
            acRealnameEt.setText(realName);
        }
        // Puts the cursor after the prefilled text; an empty box gives position 0.
        acRealnameEt.setSelection(acRealnameEt.getText().length());
        realNameModifyPresenter = new RealNameModifyPresenter();
        realNameModifyPresenter.attachView(this);
    }

    @OnClick({R.id.rl_back, R.id.ac_realname_save_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ac_realname_save_tv:
                // The input is trimmed first, so text made only of spaces, such as "   ", becomes
                // "" and stops at the tip toast with no request sent.
                modifyContent = acRealnameEt.getText().toString().trim();
                if (TextUtils.isEmpty(modifyContent)) {
                    Toast.makeText(this, getResources().getString(R.string.realname_empty_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                // With org.json, putting a null value removes the key, so an extra missing from
                // the intent is left out of the request rather than sent as null.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("showname", showName);
                    // A field takes the typed text only when type equals its key exactly;
                    // otherwise the value from its extra is sent.
                    jsonObject.put("realName", "realName".equals(type) ? modifyContent : realName);
                    jsonObject.put("gender", gender);
                    jsonObject.put("district", district);
                    jsonObject.put("companyUnit", "unit".equals(type) ? modifyContent : companyUnit);
                    jsonObject.put("address", "address".equals(type) ? modifyContent : address);
                    jsonObject.put("position", position);
                    jsonObject.put("industry", industry);
                    jsonObject.put("major", major);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Closed again by showModifyRes, showFailsMsg or showError.
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                realNameModifyPresenter.getModifyRes(jsonObject.toString());
                break;
        }
    }

    /**
     * type and modifyContent still hold the values from the last save click, which tells the
     * caller which field changed and to what.
     */
    @Override
    public void showModifyRes(String res) {
        dismissWaitingDialog();
        // Prefixing "" turns a null message into the text "null" rather than passing null to the
        // toast.
        Toast.makeText(this, "" + res, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("modifyContent", modifyContent);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the presenter.
        if (realNameModifyPresenter != null) {
            realNameModifyPresenter.detachView();
        }
    }
}
