/*
 * Collects a trial application form: unit name, district, contact, phone, email, resource types
 * from five check boxes, user count and remarks. On start it asks ApplyInfoPresenter for
 * districts, and showDistrictList copies them into districtList. Tapping the district row opens a
 * popup listing them, and picking one fills the name label and districCode. Submit checks the
 * fields in order, then sends them as JSON through commitApplay behind a waiting dialog. The
 * presenter answers through showApplyRes, which closes the screen, or showFailsMsg.
 * ApplayInfoActivity_ViewBinding fills the view fields and wires the clicks.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.FeedBackTypeAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.FeedBackTypeBean;
import com.fenvoza.ebook.app.module.personal.presenter.ApplyInfoContract;
import com.fenvoza.ebook.app.module.personal.presenter.ApplyInfoPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请试用信息
 */

public class ApplayInfoActivity extends BaseActivity implements ApplyInfoContract.View, OnItemClickListener {
    /**
     * id:apply_rl_back
     * 返回键
     */
    RelativeLayout applyRlBack;
    /**
     * id:apply_tv_title
     * 标题
     */
    MarqueeTextView applyTvTitle;
    /**
     * id:apply_head_right_tv
     * 提交
     */
    TextView applyHeadRightTv;
    /**
     * id:apply_rl_search
     * 搜索
     */
    RelativeLayout applyRlSearch;
    /**
     * id:ac_applay_unit_name_et
     * 单位名称
     */
    EditText acApplayUnitNameEt;
    /**
     * id:ac_apply_district_tv
     * 所属地区
     */
    TextView acApplyDistrictTv;
    /**
     * id:ac_applay_district_down_iv
     * 地区小箭头
     */
    ImageView acApplayDistrictDownIv;
    /**
     * id:ac_applay_contacts_et
     * 联系人
     */
    EditText acApplayContactsEt;
    /**
     * id:ac_applay_mobile_et
     * 联系电话
     */
    EditText acApplayMobileEt;
    /**
     * id:ac_applay_email_et
     * 联系邮箱
     */
    EditText acApplayEmailEt;
    /**
     * id:ac_apply_noImpl_cb
     * 未实施限制的内容
     */
    CheckBox acApplyNoImplCb;
    /**
     * id:ac_apply_active_cb
     * 现行有效的标准
     */
    CheckBox acApplyActiveCb;
    /**
     * id:ac_apply_laws_cb
     * 法律法规
     */
    CheckBox acApplyLawsCb;
    /**
     * id:ac_applay_file_cb
     * ISO标准文献
     */
    CheckBox acApplayFileCb;
    /**
     * id:ac_apply_special_cb
     * 部门专业标准
     */
    CheckBox acApplySpecialCb;
    /**
     * id:ac_applay_applanum_et
     * 试用机构总人数
     */
    EditText acApplayApplanumEt;
    /**
     * id:ac_applay_remarks_et
     * 备注
     */
    EditText acApplayRemarksEt;
    /**
     * 地区
     */
    List<FeedBackTypeBean.DatasBean> districtList;
    /**
     * 单选的adapter
     */
    FeedBackTypeAdapter districtAdapter;
    /**
     * id:ac_apply_district_name_tv
     * 地区名称
     */
    TextView acApplyDistrictNameTv;

    /**
     * 地区pop
     */
    PopupWindow window;

    /**
     * Holds the five resource check boxes in display order. initCheckBox fills it and
     * getCheckBoxStr reads it.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();

    /**
     * Stays null until a district is picked from the popup, which also shows the district's name.
     */
    String districCode;

    /**
     * Created and attached in initViews, and the null check in onDestroy covers the case where
     * that never ran.
     */
    ApplyInfoPresenter applyInfoPresenter;

    /**
     * id:ac_apply_tv
     */
    TextView acApplyTv;

    /**
     * Index of the district row currently marked as picked, or -1 before any pick. It is used to
     * clear the old mark when a different row is picked.
     */
    int oldPosition = -1;

    /**
     * id:ac_apply_district_rl
     * 地区rl
     */
    RelativeLayout acApplyDistrictRl;
    /**
     * id:ac_apply_line
     * 背景线
     */
    View acApplyLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_applay_info;
    }

    @Override
    protected void initViews() {
        applyTvTitle.setText(getResources().getString(R.string.application));
        // The presenter is attached and districtList is created before getDistrict runs, so the
        // list exists when showDistrictList fills it.
        applyInfoPresenter = new ApplyInfoPresenter();
        applyInfoPresenter.attachView(this);
        districtList = new ArrayList<>();
        applyInfoPresenter.getDistrict();

        // Must run after the check boxes are bound, because getCheckBoxStr calls isChecked on each
        // entry of checkBoxList.
        initCheckBox();
    }

    /**
     * 地区选择弹窗
     */
    public void initDistrictPop() {
        // Each call inflates a new layout and creates a new adapter and popup over the same
        // districtList. The adapter from the latest popup is the one showDistrictList refreshes.
        View view = getLayoutInflater().inflate(R.layout.date_sort_pop_layout, null);
        RecyclerView feedBackRv = (RecyclerView) view.findViewById(R.id.pop_date_sort_rv);
        feedBackRv.setLayoutManager(new LinearLayoutManager(this));
        districtAdapter = new FeedBackTypeAdapter(districtList, this);
        // Row taps inside the popup arrive at onItemClickListener with the row position.
        districtAdapter.setOnItemClickListener(this);
        feedBackRv.setAdapter(districtAdapter);
        window = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        /* 设置背景显示 */
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Being focusable and outside-touchable with a background set lets a tap outside the
        // popup, or the back key, close it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Shown full width just below the acApplyLine view, with its height wrapping the list.
        window.showAsDropDown(acApplyLine, 0, 0);
    }

    /**
     * 初始化checkbox
     */
    public void initCheckBox() {
        checkBoxList.add(acApplyNoImplCb);
        checkBoxList.add(acApplyActiveCb);
        checkBoxList.add(acApplyLawsCb);
        checkBoxList.add(acApplayFileCb);
        checkBoxList.add(acApplySpecialCb);
    }

    /**
     * 返回选中的checkbox文字，以逗号分隔
     */
    public String getCheckBoxStr() {
        // Joins the labels of checked boxes in list order, each followed by a comma. For example,
        // boxes labelled A and C checked give "A,C,". With none checked it returns "", which the
        // submit check treats as a missing choice.
        StringBuffer sb = new StringBuffer();
        for (CheckBox checkbox : checkBoxList) {
            if (checkbox.isChecked()) {
                sb.append(checkbox.getText().toString() + ",");
            }
        }
        return sb.toString();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {
        // Closes the waiting dialog shown at submit before the message appears.
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDistrictList(List<FeedBackTypeBean.DatasBean> datas) {
        // Clearing and refilling the same list object keeps it shared with the adapter, so the
        // notify below shows the new rows.
        districtList.clear();
        districtList.addAll(datas);
        // the adapter only exists once the district popup has been opened
        if (districtAdapter != null) {
            districtAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showApplyRes(String msg) {
        // Closes the waiting dialog, shows the server's reply, then closes the form.
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError() {

    }

    /**
     * Click handler that ApplayInfoActivity_ViewBinding attaches to the back button, the submit
     * text and the district row.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_rl_back:   //返回
                finish();
                break;
            case R.id.apply_head_right_tv:   //提交
                // Checks run in field order, and each failure shows one toast and returns. Only
                // the first problem is reported per tap.
                if (TextUtils.isEmpty(acApplayUnitNameEt.getText().toString().trim())) {
                    Toast.makeText(this, "请填写单位名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The district is checked through its shown name, which onItemClickListener sets
                // together with districCode.
                if (TextUtils.isEmpty(acApplyDistrictNameTv.getText().toString().trim())) {
                    Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(acApplayContactsEt.getText().toString().trim())) {
                    Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The phone must pass the pattern in isMobileNO, not just be non-empty.
                if (!isMobileNO(acApplayMobileEt.getText().toString().trim())) {
                    Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(acApplayEmailEt.getText().toString().trim())) {
                    Toast.makeText(this, "请填写邮箱地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(getCheckBoxStr())) {
                    Toast.makeText(this, "请选择资源状态类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // [0-9]* accepts any run of digits, including an empty field. For example, "25"
                // passes while "2a" or "-3" fail.
                Pattern pattern = Pattern.compile("[0-9]*");
                if (!pattern.matcher(acApplayApplanumEt.getText().toString().trim()).matches()) {
                    Toast.makeText(this, "请输入正确的试用人数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each value is the trimmed text of its field, with three exceptions. district
                // sends the code from the picked row, resource sends the list from getCheckBoxStr,
                // and requestHead is a fixed string.
                JSONObject json = new JSONObject();
                try {
                    json.put("requestHead", "android");
                    json.put("enterpriseName", acApplayUnitNameEt.getText().toString().trim());
                    json.put("district", districCode);
                    json.put("realName", acApplayContactsEt.getText().toString().trim());
                    json.put("telphone", acApplayMobileEt.getText().toString().trim());
                    json.put("resource", getCheckBoxStr());
                    json.put("email", acApplayEmailEt.getText().toString().trim());
                    json.put("trialNum", acApplayApplanumEt.getText().toString().trim());
                    json.put("memo", acApplayRemarksEt.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The wait dialog is closed in showApplyRes and showFailsMsg; showError does
                // not close it.
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                applyInfoPresenter.commitApplay(json.toString());
                break;
            case R.id.ac_apply_district_rl:   //地区
                // Each tap on the district row opens a new popup.
                initDistrictPop();
                break;
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Matches exactly 11 digits starting with 1 then a digit from 3 to 9, e.g. "13912345678";
        // String.matches needs the whole input to match.
        String telRegex = "[1][3-9]\\d{9}";//"[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3～9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Empty or null input is rejected before the pattern is tried.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 验证邮箱
     *
     * @param txt 邮箱字符串
     */
    public static boolean checkEmail(String txt) {

        // Requires a letter, then 2 to 15 word characters, an @, at least three lowercase letters
        // or digits, a dot, then at least two lowercase letters. String.matches needs the whole
        // input to fit.
        String regex = "\\p{Alpha}\\w{2,15}[@][a-z0-9]{3,}[.]\\p{Lower}{2,}";
        // Unlike isMobileNO, there is no empty check, so a null argument throws
        // NullPointerException here.
        if (txt.matches(regex)) {
            return true;
        }
        return false;
    }

    @Override
    public void onItemClickListener(int position) {
        // position indexes districtList directly. districtAdapter and window are set here, because
        // this listener is only registered in initDistrictPop.
        acApplyDistrictNameTv.setText(districtList.get(position).getName());
        districCode = districtList.get(position).getCode();
        // A row already marked stays marked and the adapter refreshes. Otherwise the mark at
        // oldPosition is cleared, this row is marked, and oldPosition moves to it.
        if (districtList.get(position).isChecked()) {
            districtList.get(position).setChecked(true);
            districtAdapter.notifyDataSetChanged();
        } else {
            if (oldPosition != -1) {
                districtList.get(oldPosition).setChecked(false);
            }
            oldPosition = position;
            districtList.get(position).setChecked(true);
        }
        // The popup closes after every pick.
        window.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if initViews never ran.
        if (null != applyInfoPresenter) {
            applyInfoPresenter.detachView();
        }
    }
}
