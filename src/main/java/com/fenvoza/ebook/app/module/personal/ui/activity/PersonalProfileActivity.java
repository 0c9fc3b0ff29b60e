/*
 * Shows the signed-in user's profile and routes each edit either to a save request or to an editor
 * screen. initViews reads the stored display name and asks the PersonalProfilePresenter for the
 * profile; its show* callbacks keep codes for industry, major, district and position in fields
 * while the text views show the matching names. Those fields are a local copy of the whole
 * profile, passed in full to every editor screen, and saveSex sends them all with each gender
 * change. Free-text items come back from RealNameActivity with RESULT_OK and a type extra, coded
 * items from UserInfoEditorActivity with result codes 201 to 204.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.personal.presenter.PersonalProfileContract;
import com.fenvoza.ebook.app.module.personal.presenter.PersonalProfilePresenter;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @description: 个人资料
 */

public class PersonalProfileActivity extends BaseActivity implements PersonalProfileContract.View {

    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ac_profile_username)
    TextView acProfileUsername;
    @BindView(R.id.ac_profile_realname_rl)
    RelativeLayout acProfileRealnameRl;
    @BindView(R.id.ac_profile_realname_tv)
    TextView acProfileRealnameTv;
    @BindView(R.id.ac_profile_realname)
    TextView acProfileRealname;
    @BindView(R.id.ac_profile_female_cb)
    CheckBox acProfileFemaleCb;
    @BindView(R.id.ac_profile_m_cb)
    CheckBox acProfileMCb;
    @BindView(R.id.ac_profile_secrecy_cb)
    CheckBox acProfileSecrecyCb;
    @BindView(R.id.ac_profile_industry_rl)
    RelativeLayout acProfileIndustryRl;
    @BindView(R.id.ac_profile_industry_tv)
    TextView acProfileIndustryTv;
    @BindView(R.id.ac_profile_industry_name_tv)
    TextView acProfileIndustryNameTv;
    @BindView(R.id.ac_profile_imajor_rl)
    RelativeLayout acProfileImajorRl;
    @BindView(R.id.ac_profile_imajor_tv)
    TextView acProfileImajorTv;
    @BindView(R.id.ac_profile_major_name_tv)
    TextView acProfileMajorNameTv;
    @BindView(R.id.ac_profile_district_rl)
    RelativeLayout acProfileDistrictRl;
    @BindView(R.id.ac_profile_district_tv)
    TextView acProfileDistrictTv;
    @BindView(R.id.ac_profile_district_name_tv)
    TextView acProfileDistrictNameTv;
    @BindView(R.id.ac_profile_unit_rl)
    RelativeLayout acProfileUnitRl;
    @BindView(R.id.ac_profile_unit_tv)
    TextView acProfileUnitTv;
    @BindView(R.id.ac_profile_unit_name_tv)
    TextView acProfileUnitNameTv;
    @BindView(R.id.ac_profile_address_rl)
    RelativeLayout acProfileAddressRl;
    @BindView(R.id.ac_profile_address_tv)
    TextView acProfileAddressTv;
    @BindView(R.id.ac_profile_address_name_tv)
    TextView acProfileAddressNameTv;
    @BindView(R.id.ac_profile_position_rl)
    RelativeLayout acProfilePositionRl;
    @BindView(R.id.ac_profile_position_tv)
    TextView acProfilePositionTv;
    @BindView(R.id.ac_profile_position_name_tv)
    TextView acProfilePositionNameTv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Attached in initViews and detached in onDestroy; the profile request and every gender save
     * go through it.
     */
    PersonalProfilePresenter personalProfilePresenter;
    /**
     * Local copy of the profile, filled by the show* callbacks and by editor results; industry,
     * major, district and position hold codes, not the names on screen. Each stays null until the
     * presenter or an editor sets it.
     */
    String realName, showName, gender, industry, major, district, companyUnit, address, position;

    @Override
    public void complete() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_personal_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//设置滑动返回状态
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true); //设置滑动冲突
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.personalprofile_text));
        rlSearch.setVisibility(View.INVISIBLE);
        // The same stored name is shown as the user name and identifies the user in the info
        // request and in every saveSex request.
        showName = Config.getValue(this, "showName");
        acProfileUsername.setText(showName);
        Log.e("personal", "==" + showName);
        acProfileUsername.setText(showName);
        personalProfilePresenter = new PersonalProfilePresenter();
        personalProfilePresenter.attachView(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply comes back through the show* callbacks below, or through showError or
        // showFailsMsg when the request fails.
        personalProfilePresenter.getUserInfo(jsonObject.toString());
    }

    /**
     * 姓名
     */
    @Override
    public void showRealName(String name) {
        realName = name;
        acProfileRealnameTv.setText(name);
    }

    /**
     * 性别
     */
    @Override
    public void showSex(String sex) {
        gender = sex;
        // F checks the female box and M the male box; any other value, including null or an empty
        // string, checks the secrecy box.
        if ("F".equals(sex)) {
            acProfileFemaleCb.setChecked(true);
        } else if ("M".equals(sex)) {
            acProfileMCb.setChecked(true);
        } else {
            acProfileSecrecyCb.setChecked(true);
        }
    }

    /**
     * Sends the whole profile with the given gender; realName is read from its text view, which is
     * set together with the realName field whenever either changes. The gender field is not
     * touched here; showModifyRes updates it once the server replies.
     */
    public void saveSex(String sex) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
            jsonObject.put("realName", acProfileRealnameTv.getText());
            jsonObject.put("gender", sex);
            // Fields still null, for example before getUserInfo has answered, are dropped from the
            // JSON by org.json rather than sent as null.
            jsonObject.put("district", district);
            jsonObject.put("companyUnit", companyUnit);
            jsonObject.put("address", address);
            jsonObject.put("position", position);
            jsonObject.put("industry", industry);
            jsonObject.put("major", major);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("onCheckedChanged: ", jsonObject.toString());
        // The answer arrives in showModifyRes on success, or in showError or showFailsMsg.
        personalProfilePresenter.getModifyRes(jsonObject.toString());
    }

    /**
     * 所属行业
     */
    @Override
    public void showIndustry(String industryCode, String industryName) {
        // Only the code is kept in the field; the name is shown but not stored, and the codes are
        // what saveSex and the editor bundles send.
        industry = industryCode;
        acProfileIndustryNameTv.setText(industryName);
    }

    /**
     * 从事专业
     */
    @Override
    public void showMajor(String majorcode, String majorname) {
        major = majorcode;
        acProfileMajorNameTv.setText(majorname);
    }

    /**
     * 所在地
     */
    @Override
    public void showDistrict(String Districtcode, String Districtname) {
        district = Districtcode;
        acProfileDistrictNameTv.setText(Districtname);
    }

    /**
     * 单位
     */
    @Override
    public void showUnit(String company) {
        companyUnit = company;
        acProfileUnitNameTv.setText(company);
    }

    /**
     * 地址
     */
    @Override
    public void showAddr(String addr) {
        address = addr;
        acProfileAddressNameTv.setText(addr);
    }

    /**
     * 职位
     */
    @Override
    public void showPosition(String positionCode, String positionName) {
        position = positionCode;
        acProfilePositionNameTv.setText(positionName);
    }

    @Override
    public void showModifyRes(String res) {
        // gender is refreshed from the checkbox state only after a save reply, mapping the secrecy
        // box to the same empty string saveSex sent; if no box is checked, the old value stays.
        // showError and showFailsMsg leave gender unchanged.
        if (acProfileSecrecyCb.isChecked()) {
            gender = "";
        } else if (acProfileFemaleCb.isChecked()) {
            gender = "F";
        } else if (acProfileMCb.isChecked()) {
            gender = "M";
        }
        Log.e("showModifyRes: ", "==" + res);
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showFailsMsg(String msg) {
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null to Toast.
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * 信息跳转
     */
    @OnClick({R.id.ac_profile_realname_rl, R.id.ac_profile_address_rl, R.id.ac_profile_unit_rl, R.id.ac_profile_industry_rl, R.id.ac_profile_district_rl, R.id.rl_back, R.id.ac_profile_imajor_rl, R.id.ac_profile_position_rl, R.id.ac_profile_female_cb, R.id.ac_profile_m_cb, R.id.ac_profile_secrecy_cb})
    public void onClick(View view) {
        // Each navigation case passes the whole local profile plus a type naming the item to edit;
        // onActivityResult tells the replies apart by the returned type extra or the result code,
        // never by the request codes 0 to 6 used here.
        switch (view.getId()) {
            case R.id.ac_profile_realname_rl://姓名
                // RealNameActivity with type realName; its RESULT_OK reply is matched on the
                // returned type extra.
                Intent intent = new Intent(this, RealNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("realName", realName);
                bundle.putString("gender", gender);
                bundle.putString("type", "realName");
                bundle.putString("district", district);
                bundle.putString("companyUnit", companyUnit);
                bundle.putString("address", address);
                bundle.putString("position", position);
                bundle.putString("industry", industry);
                bundle.putString("major", major);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
            case R.id.ac_profile_female_cb://女
                // A CheckBox toggles itself before this click handler runs, so tapping an already
                // checked box would uncheck it; setting all three boxes explicitly re-checks the
                // tapped one and clears the others, making the three act as a single choice.
                acProfileFemaleCb.setChecked(true);
                acProfileMCb.setChecked(false);
                acProfileSecrecyCb.setChecked(false);
                saveSex("F");
                break;
            case R.id.ac_profile_m_cb://男
                acProfileFemaleCb.setChecked(false);
                acProfileMCb.setChecked(true);
                acProfileSecrecyCb.setChecked(false);
                saveSex("M");
                break;
            case R.id.ac_profile_secrecy_cb://保密
                acProfileFemaleCb.setChecked(false);
                acProfileMCb.setChecked(false);
                acProfileSecrecyCb.setChecked(true);
                // An empty string is not null, so the request carries an empty gender value
                // instead of leaving the key out.
                saveSex("");
                break;
            case R.id.ac_profile_industry_rl://所属行业
                // UserInfoEditorActivity serves four coded items, told apart by the type extra;
                // onActivityResult reads the choice back under result code 201 for industry, 204
                // for major, 203 for district and 202 for position.
                Intent industryIntent = new Intent(this, UserInfoEditorActivity.class);
                Bundle industryBundle = new Bundle();
                industryBundle.putString("type", "industry");
                industryBundle.putString("gender", gender);
                industryBundle.putString("district", district);
                industryBundle.putString("realName", realName);
                industryBundle.putString("companyUnit", companyUnit);
                industryBundle.putString("address", address);
                industryBundle.putString("position", position);
                industryBundle.putString("industry", industry);
                industryBundle.putString("major", major);
                industryIntent.putExtras(industryBundle);
                startActivityForResult(industryIntent, 1);
                break;
            case R.id.ac_profile_imajor_rl://从事专业
                Intent majorIntent = new Intent(this, UserInfoEditorActivity.class);
                Bundle majorBundle = new Bundle();
                majorBundle.putString("type", "major");
                majorBundle.putString("gender", gender);
                majorBundle.putString("district", district);
                majorBundle.putString("companyUnit", companyUnit);
                majorBundle.putString("address", address);
                majorBundle.putString("realName", realName);  //姓名
                majorBundle.putString("position", position);
                majorBundle.putString("industry", industry);
                majorBundle.putString("major", major);
                majorIntent.putExtras(majorBundle);
                startActivityForResult(majorIntent, 2);
                break;
            case R.id.ac_profile_district_rl://所在地
                Intent districtIntent = new Intent(this, UserInfoEditorActivity.class);
                Bundle districtBundle = new Bundle();
                districtBundle.putString("type", "district");
                districtBundle.putString("gender", gender);
                districtBundle.putString("district", district);
                districtBundle.putString("companyUnit", companyUnit);
                districtBundle.putString("address", address);
                districtBundle.putString("realName", realName);  //姓名
                districtBundle.putString("position", position);
                districtBundle.putString("industry", industry);
                districtBundle.putString("major", major);
                districtIntent.putExtras(districtBundle);
                startActivityForResult(districtIntent, 3);
                break;
            case R.id.ac_profile_position_rl://职位
                Intent positionIntent = new Intent(this, UserInfoEditorActivity.class);
                Bundle positionBundle = new Bundle();
                // The type value postion and the returned keys postionCode and postion are spelled
                // this way here and in onActivityResult, and must match the keys the editor screen
                // reads and writes.
                positionBundle.putString("type", "postion");
                positionBundle.putString("gender", gender);
                positionBundle.putString("district", district);
                positionBundle.putString("realName", realName);  //姓名
                positionBundle.putString("companyUnit", companyUnit);
                positionBundle.putString("address", address);
                positionBundle.putString("position", position);
                positionBundle.putString("industry", industry);
                positionBundle.putString("major", major);
                positionIntent.putExtras(positionBundle);
                startActivityForResult(positionIntent, 4);
                break;
            case R.id.ac_profile_unit_rl://单位
                Intent unitintent = new Intent(this, RealNameActivity.class);
                Bundle unitbundle = new Bundle();
                unitbundle.putString("realName", realName);
                unitbundle.putString("type", "unit");
                unitbundle.putString("gender", gender);
                unitbundle.putString("district", district);
                // The current text of the unit view is passed, trimmed, instead of the companyUnit
                // field; the address case below does the same with its own view.
                unitbundle.putString("companyUnit", acProfileUnitNameTv.getText().toString().trim());
                unitbundle.putString("address", address);
                unitbundle.putString("position", position);
                unitbundle.putString("industry", industry);
                unitbundle.putString("major", major);
                unitbundle.putString("realName", realName);
                unitintent.putExtras(unitbundle);
                startActivityForResult(unitintent, 5);
                break;
            case R.id.ac_profile_address_rl://地址
                Intent addrintent = new Intent(this, RealNameActivity.class);
                Bundle addrbundle = new Bundle();
                addrbundle.putString("realName", realName);
                addrbundle.putString("type", "address");
                addrbundle.putString("gender", gender);
                addrbundle.putString("district", district);
                addrbundle.putString("companyUnit", companyUnit);
                addrbundle.putString("address", acProfileAddressNameTv.getText().toString().trim());
                addrbundle.putString("position", position);
                addrbundle.putString("industry", industry);
                addrbundle.putString("major", major);
                addrbundle.putString("realName", realName);
                addrintent.putExtras(addrbundle);
                startActivityForResult(addrintent, 6);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only realName, address and unit are recognised on RESULT_OK, told apart by the returned
        // type extra; in each case the field and its text view get the same modifyContent string.
        if (resultCode == RESULT_OK) {
            if ("realName".equals(data.getExtras().getString("type"))) {//姓名
                realName = data.getExtras().getString("modifyContent");
                acProfileRealnameTv.setText(data.getExtras().getString("modifyContent"));
            } else if ("address".equals(data.getExtras().getString("type"))) {//地址
                address = data.getExtras().getString("modifyContent");
                acProfileAddressNameTv.setText(data.getExtras().getString("modifyContent"));
            } else if ("unit".equals(data.getExtras().getString("type"))) {//单位
                companyUnit = data.getExtras().getString("modifyContent");
                acProfileUnitNameTv.setText(data.getExtras().getString("modifyContent"));
            }
        } else {
            // Codes 201 to 204 carry both a code, kept in the field, and a display name for the
            // text view. Any other code, such as RESULT_CANCELED after a back press, matches no
            // case and changes nothing, and no extras are read.
            switch (resultCode) {
                case 201://所属行业
                    industry = data.getExtras().getString("industryCode");
                    acProfileIndustryNameTv.setText(data.getExtras().getString("industry"));
                    break;
                case 202://职位
                    position = data.getExtras().getString("postionCode");
                    acProfilePositionNameTv.setText(data.getExtras().getString("postion"));
                    break;
                case 203://所在地
                    district = data.getExtras().getString("districtCode");
                    acProfileDistrictNameTv.setText(data.getExtras().getString("district"));
                    break;
                case 204://从事专业
                    major = data.getExtras().getString("majorCode");
                    acProfileMajorNameTv.setText(data.getExtras().getString("major"));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initViews.
        if (personalProfilePresenter != null) {
            personalProfilePresenter.detachView();
        }
    }
}
