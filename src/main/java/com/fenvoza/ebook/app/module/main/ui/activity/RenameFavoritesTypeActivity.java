/*
 * Renames a favorites folder. The folder id and current name come from the intent extras, and the
 * name prefills the editor. Tapping Done trims the text, rejects an empty result and sends the
 * show name, folder id and new name to the presenter as JSON. On success it shows the message,
 * posts Event(3) on RxBus and finishes; the presenter is detached in onDestroy.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.main.presenter.FavoritesTypeEditContract;
import com.fenvoza.ebook.app.module.main.presenter.FavoritesTypeEditPresenter;
import com.fenvoza.framework.utility.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class RenameFavoritesTypeActivity extends BaseActivity implements FavoritesTypeEditContract.View {
    private static final String TAG = "RenameFavoritesType";
    @BindView(R.id.apply_rl_back)
    RelativeLayout applyRlBack;
    @BindView(R.id.apply_tv_title)
    MarqueeTextView applyTvTitle;
    @BindView(R.id.apply_head_right_tv)
    TextView applyHeadRightTv;
    @BindView(R.id.apply_rl_search)
    RelativeLayout applyRlSearch;
    @BindView(R.id.ac_rename_favorites_type_delete_rl)
    RelativeLayout acRenameFavoritesTypeDeleteRl;
    @BindView(R.id.ac_rename_favorites_type_name_et)
    EditText acRenameFavoritesTypeNameEt;
    /**
     * favoritesName starts as the intent extra and is overwritten with the edited text when Done
     * is tapped.
     */
    String favoritesId, favoritesName, showName;
    FavoritesTypeEditPresenter favoritesTypeEditPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_rename_favorites_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Disables the swipe-back gesture and stops the helper from intercepting touch events.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        applyTvTitle.setText(getResources().getString(R.string.favorites_folder));
        applyHeadRightTv.setText(getResources().getString(R.string.adddone));
        favoritesId = getIntent().getStringExtra("favoriteTypeID");
        favoritesName = getIntent().getStringExtra("favoriteTypeName");
        Log.e("name", "===" + favoritesName);
        acRenameFavoritesTypeNameEt.setText(favoritesName);
        // Puts the cursor after the prefilled name; the check avoids calling length() when no name
        // was passed.
        if (StringUtil.isNotNull(favoritesName)) {
            acRenameFavoritesTypeNameEt.setSelection(favoritesName.length());
        }
        Log.e("cc", "cc" + favoritesId);
        // Sent as "showname" with the rename request.
        showName = Config.getValue(this, "showName");
        favoritesTypeEditPresenter = new FavoritesTypeEditPresenter();
        favoritesTypeEditPresenter.attachView(this);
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

    @OnClick({R.id.apply_rl_back, R.id.ac_rename_favorites_type_delete_rl, R.id.apply_head_right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_rl_back:
                finish();
                break;
            case R.id.ac_rename_favorites_type_delete_rl:
                // The clear button only empties the field; nothing is sent.
                acRenameFavoritesTypeNameEt.setText("");
                break;
            case R.id.apply_head_right_tv:
                //修改新的文件夹名称
                favoritesName = acRenameFavoritesTypeNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(favoritesName)) {
                    Toast.makeText(this, "请输入修改后的收藏夹名称", Toast.LENGTH_SHORT).show();
                } else {
                    //发送请求，进行网络交互
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("showname", showName);
                        jsonObject.put("favoriteTypeID", favoritesId);
                        jsonObject.put("favoriteName", favoritesName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("params", "jsonObject--" + jsonObject.toString());
                    favoritesTypeEditPresenter.getFavoritesEditRes(jsonObject.toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching a destroyed activity.
        if (favoritesTypeEditPresenter != null) {
            favoritesTypeEditPresenter.detachView();
        }
    }

    @Override
    public void showFavoritesTypeEditRes(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        // Event code 3 is posted on the app-wide bus before finishing, so any subscriber to that
        // code can react to the rename.
        RxBus.getInstance().post(new Event(3));
        finish();
    }
}
