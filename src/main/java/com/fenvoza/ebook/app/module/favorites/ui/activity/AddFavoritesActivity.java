/*
 * Screen where the user names a new favourites folder. Tapping done trims the name, builds a JSON
 * object from the stored display name and the folder name, and hands its text to the presenter,
 * which encrypts and sends it. The presenter then calls showAddFavoriteToast with the server's
 * message. The presenter is created and attached in initViews and detached in onDestroy. Touches
 * outside the focused text field hide the soft keyboard, and swipe-back is turned off for this
 * page.
 */
package com.fenvoza.ebook.app.module.favorites.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.favorites.presenter.AddFavoriteContract;
import com.fenvoza.ebook.app.module.favorites.presenter.AddFavoritePresenter;
import com.fenvoza.framework.utility.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 创建收藏夹
 *
 */

public class AddFavoritesActivity extends BaseActivity implements AddFavoriteContract.View {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.title_mtv)
    MarqueeTextView titleMtv;
    @BindView(R.id.done_rl)
    RelativeLayout doneRl;
    @BindView(R.id.favorites_name_et)
    EditText favoritesNameEt;
    @BindView(R.id.delete_rl)
    RelativeLayout deleteRl;
    AddFavoritePresenter addFavoritePresenter;
    String username;

    @Override
    protected void initViews() {
        // The display name is read once at setup and kept in a field, so every later request from
        // this screen uses that same value.
        username = Config.getValue(AddFavoritesActivity.this, "showName");
        titleMtv.setText("新建收藏夹");
        addFavoritePresenter = new AddFavoritePresenter();
        // Attaching must happen before any click, because the presenter's reply callbacks call
        // back into this view.
        addFavoritePresenter.attachView(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_favorite;
    }

    @Override
    public void showError() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 当前activity不需要滑动
         */
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        // Together with setSwipeBackEnable(false) above, this stops the swipe-back helper from
        // taking this page's touch events.
        SwipeBackHelper.getCurrentPage(this)
                //禁止滑动
                .setDisallowInterceptTouchEvent(true);
    }

    @Override
    public void complete() {

    }


    @Override
    public void showFailsMsg(String msg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the presenter.
        if (addFavoritePresenter != null) {
            addFavoritePresenter.detachView();
        }
    }


    @Override
    public void showAddFavoriteToast(String msg) {
        // Only an exact match of the server text meaning "added successfully" clears the field;
        // every message, matching or not, is still shown as a toast.
        if ("添加成功".equals(msg)) {
            favoritesNameEt.setText("");
            AddFavoritesActivity.this.finish();
        }
        Toast.makeText(AddFavoritesActivity.this, msg, Toast.LENGTH_SHORT).show();
        finish();

    }

    @OnClick({R.id.back_rl, R.id.done_rl, R.id.delete_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                AddFavoritesActivity.this.finish();
                break;
            case R.id.done_rl:
                // Trimming means a name made only of spaces counts as empty and triggers the
                // warning toast instead of a request.
                String favorName = favoritesNameEt.getText().toString().trim();
                if (!StringUtil.isEmpty(favorName)) {
                    // For example, display name a and folder name Books give
                    // {"showname":"a","favoriteName":"Books"}, and that text is what the presenter
                    // encrypts.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", username);
                        json.put("favoriteName", favorName);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    addFavoritePresenter.getAddFavoriteDetail(json.toString());
                } else {
                    Toast.makeText(AddFavoritesActivity.this, "收藏夹名称不能为空哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.delete_rl:
                favoritesNameEt.setText("");
                break;
        }
    }

    /**
     * Returns false when the input method service is unavailable; otherwise it returns what
     * hideSoftInputFromWindow reports about hiding the keyboard.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 触摸edittext之外其他地方输入法收起
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside it;
        // any other focused view, or none, keeps the keyboard.
        if (v != null && (v instanceof EditText)) {
            // Window coordinates of the field are compared with the event position. For a field at
            // left 40, top 200, sized 300x80, a touch at (100, 250) is inside because 40<100<340
            // and 200<250<280, so the keyboard stays. The comparisons are strict, so a touch
            // exactly on an edge counts as outside.
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides at the start of a touch; the event is
        // still passed to super so the touched view gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                AddFavoritesActivity.hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
