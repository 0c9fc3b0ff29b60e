/*
 * Lets the user pick a new value for one profile field (industry, district, "postion" or major,
 * chosen by the "type" extra) from a list the server supplies, and saves it. initViews reads the
 * type and the user's other current profile values from the launching intent, attaches the
 * presenter and asks it for the options. showUserInfoList fills the list that the adapter shares.
 * A tap records the item's name and code and sends the whole profile with only that field
 * replaced. showModifyRes then returns the name and code to the caller under a type-specific
 * result code and finishes; failures dismiss the waiting dialog and show a toast.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.UserInfoEditorAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.UserInfoDropDownBean;
import com.fenvoza.ebook.app.module.personal.presenter.UserInfoDropDownContract;
import com.fenvoza.ebook.app.module.personal.presenter.UserInfoDropDownPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class UserInfoEditorActivity extends BaseActivity implements UserInfoDropDownContract.View, OnItemClickListener {

    @BindView(R.id.mt_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.headRight_iv)
    ImageView headRightIv;
    @BindView(R.id.ac_userinfoeditor_rv)
    RecyclerView acUserinfoeditorRv;
    UserInfoDropDownPresenter userInfoDropDownPresenter;
    /**
     * The same list instance is handed to the adapter in initUserInfoRv, so it is refilled in
     * place rather than replaced, and onItemClickListener looks up tapped rows in it by adapter
     * position.
     */
    List<UserInfoDropDownBean.DatasBean> mUserInfoList;
    UserInfoEditorAdapter userInfoEditorAdapter;

    /**
     * Current profile values copied from the launching intent; every modify request resends all of
     * them, swapping in the tapped code only for the field that type names.
     */
    String userName, gender, district, companyUnit, address, position, industry, major, realName;
    String type;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Display name and code of the tapped item, kept until the modify reply arrives so
     * showModifyRes can hand them back to the caller.
     */
    String editorContent;
    String editorContentCode;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_userinfoeditor;
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.GONE);
        // Compared literally against "industry", "district", "postion" and "major" here, in
        // onItemClickListener and in showModifyRes; any other value leaves the title unset,
        // replaces no field and finishes without setting a result.
        type = getIntent().getStringExtra("type");
        if ("industry".equals(type)) {
            tvTitle.setText(getResources().getString(R.string.industry));
        } else if ("district".equals(type)) {
            tvTitle.setText(getResources().getString(R.string.district));
        } else if ("postion".equals(type)) {
            tvTitle.setText(getResources().getString(R.string.position));
        } else if ("major".equals(type)) {
            tvTitle.setText(getResources().getString(R.string.major));
        }
        // Stored login name, sent as "showname" in each modify request.
        userName = Config.getValue(this, "showName");
        // Each profile key missing from the extras reads as null, and JSONObject.put with a null
        // value leaves that key out of the request.
        Bundle bundle = this.getIntent().getExtras();
        gender = bundle.getString("gender");
        district = bundle.getString("district");
        companyUnit = bundle.getString("companyUnit");
        address = bundle.getString("address");
        position = bundle.getString("position");
        industry = bundle.getString("industry");
        major = bundle.getString("major");
        realName = bundle.getString("realName");

        userInfoDropDownPresenter = new UserInfoDropDownPresenter();
        userInfoDropDownPresenter.attachView(this);
        // Must run before the request below, because showUserInfoList writes into the list and
        // adapter created there.
        initUserInfoRv();

        // The options request body is only {"type": type}.
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        userInfoDropDownPresenter.getUserInfo(json.toString());
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    private void initUserInfoRv() {
        mUserInfoList = new ArrayList<>();
        userInfoEditorAdapter = new UserInfoEditorAdapter(mUserInfoList, this);
        userInfoEditorAdapter.setOnItemClickListener(this);
        acUserinfoeditorRv.setLayoutManager(new LinearLayoutManager(this));
        acUserinfoeditorRv.setAdapter(userInfoEditorAdapter);
    }

    @Override
    public void showUserInfoList(List<UserInfoDropDownBean.DatasBean> datas) {
        dismissWaitingDialog();
        // Clearing and refilling keeps the adapter's list reference valid; an empty reply simply
        // empties the list.
        mUserInfoList.clear();
        mUserInfoList.addAll(datas);
        userInfoEditorAdapter.notifyDataSetChanged();
    }

    @Override
    public void showModifyRes(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Extras are keyed by the type name and the name plus "Code"; the result codes are 201 for
        // industry, 202 for postion, 203 for district and 204 for major.
        if ("industry".equals(type)) {
            bundle.putString("industry", editorContent);
            bundle.putString("industryCode", editorContentCode);
            intent.putExtras(bundle);
            setResult(201, intent);
        } else if ("district".equals(type)) {
            bundle.putString("district", editorContent);
            bundle.putString("districtCode", editorContentCode);
            intent.putExtras(bundle);
            setResult(203, intent);
        } else if ("postion".equals(type)) {
            bundle.putString("postion", editorContent);
            bundle.putString("postionCode", editorContentCode);
            intent.putExtras(bundle);
            setResult(202, intent);
        } else if ("major".equals(type)) {
            bundle.putString("major", editorContent);
            bundle.putString("majorCode", editorContentCode);
            intent.putExtras(bundle);
            setResult(204, intent);
        }
        UserInfoEditorActivity.this.finish();
    }

    @Override
    public void onItemClickListener(int position) {

        // codename is the text returned to the caller, while codevalue is what the server receives
        // and is also returned as the code.
        editorContent = mUserInfoList.get(position).getCodename();
        editorContentCode = mUserInfoList.get(position).getCodevalue();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", userName);
            jsonObject.put("realName", realName);
            jsonObject.put("gender", gender);
            jsonObject.put("companyUnit", companyUnit);
            jsonObject.put("address", address);
            if ("industry".equals(type)) {
                // For example, with type "industry" the tapped item's codevalue goes under
                // "industry", while district, position and major keep the values passed in by the
                // caller.
                jsonObject.put("industry", mUserInfoList.get(position).getCodevalue());
                jsonObject.put("district", district);
                // this.position is needed because the int parameter shadows the profile field of
                // the same name.
                jsonObject.put("position", this.position);
                jsonObject.put("major", major);
            } else if ("district".equals(type)) {
                jsonObject.put("industry", industry);
                jsonObject.put("district", mUserInfoList.get(position).getCodevalue());
                jsonObject.put("position", this.position);
                jsonObject.put("major", major);
            } else if ("postion".equals(type)) {
                jsonObject.put("industry", industry);
                jsonObject.put("district", district);
                jsonObject.put("position", mUserInfoList.get(position).getCodevalue());
                jsonObject.put("major", major);
            } else if ("major".equals(type)) {
                jsonObject.put("industry", industry);
                jsonObject.put("district", district);
                jsonObject.put("position", this.position);
                jsonObject.put("major", mUserInfoList.get(position).getCodevalue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("UserInfoEditor: ", "---" + jsonObject.toString());

        // The dialog is dismissed by whichever presenter callback comes back: showModifyRes,
        // showFailsMsg or showError.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        userInfoDropDownPresenter.getModifyRes(jsonObject.toString());

    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.rl_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                UserInfoEditorActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is only assigned in initViews, hence the null check before detaching it.
        if (userInfoDropDownPresenter != null) {
            userInfoDropDownPresenter.detachView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 关闭侧滑返回
         */
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Keeps the swipe-back helper from intercepting touch events on this page.
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }
}
