/*
 * Lets the user name a new favorites folder and submit it through FavoritesTypeAddPresenter.
 * initViews reads the stored account name, sets the header texts and attaches the presenter.
 * Onclick, wired in by the view binding, checks the trimmed name, builds a JSON body and shows a
 * waiting dialog before the request. The presenter's callbacks dismiss that dialog and show a
 * toast, and only a successful add closes the screen.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenvoza.ebook.app.module.main.presenter.FavoritesTypeAddContract;
import com.fenvoza.ebook.app.module.main.presenter.FavoritesTypeAddPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class BuildFavoritesFolderActivity extends BaseActivity implements FavoritesTypeAddContract.View {

    /**
     * These widget fields are filled and later nulled by the view binding, so they are usable only
     * between bind and unbind.
     */
    RelativeLayout applyRlBack;
    MarqueeTextView applyTvTitle;
    TextView applyHeadRightTv;
    RelativeLayout applyRlSearch;
    EditText acBuildFavoritesFolderNameEt;
    RelativeLayout acBuildFavoritesFolderDeleteRl;

    FavoritesTypeAddPresenter favoritesTypeAddPresenter;
    String showName;//账号
    String folderName;//要创建的收藏夹名字

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_build_favorites_folder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off the swipe-back gesture for this page, so horizontal touches stay with the
        // screen's own views.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initViews, so this check covers a destroy that happens
        // before it exists.
        if (favoritesTypeAddPresenter != null) {
            favoritesTypeAddPresenter.detachView();
        }
    }

    @Override
    protected void initViews() {
        // Read once per screen and sent unchanged as the "showname" field of every add request.
        showName = Config.getValue(this, "showName");
        applyTvTitle.setText(getResources().getString(R.string.build_favorites_folder));
        applyHeadRightTv.setText(getResources().getString(R.string.adddone));

        favoritesTypeAddPresenter = new FavoritesTypeAddPresenter();
        favoritesTypeAddPresenter.attachView(this);
    }

    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.apply_rl_back:
                finish();
                break;
            case R.id.apply_head_right_tv:
                // Trimming makes a name of only spaces count as empty, for example "   " becomes
                // "", so the toast asks for a name and no request is sent.
                folderName = acBuildFavoritesFolderNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(folderName)) {
                    Toast.makeText(this, "请输入收藏夹名称", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("showname", showName);
                        object.put("favoriteName", folderName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The dialog is shown before the request. showFailsMsg, showFavoritesAddRes
                    // and showError each dismiss it, but complete does not.
                    showWaitingDialog(getResources().getString(R.string.dialog_text));
                    favoritesTypeAddPresenter.getAddFovitesTypeRes(object.toString());
                }
                break;
            case R.id.ac_build_favorites_folder_delete_rl:
                // Only clears the input field; no request is made.
                acBuildFavoritesFolderNameEt.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, so this callback leaves the waiting dialog and the screen as they are.
     */
    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String respMsg) {
        dismissWaitingDialog();
        Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFavoritesAddRes(String resString) {
        dismissWaitingDialog();
        Toast.makeText(this, resString, Toast.LENGTH_SHORT).show();
        // Closes the screen only on this success path; failures keep it open so the user can edit
        // the name and retry.
        finish();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

}
