/*
 * Edits the text of an existing bookmark or note. The intent supplies the id, page number, book
 * title, current text and a resType of "2" for a bookmark or "3" for a note. That type picks the
 * labels shown, the JSON fields sent and which presenter call saves the text. Each save includes
 * the display name read from Config, and the screen closes only when the presenter answers through
 * showEditMarkToast.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.book.presenter.EditMarkContract;
import com.fenvoza.ebook.app.module.book.presenter.EditMarkPresenter;
import com.fenvoza.framework.utility.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EditMarkActivity extends BaseActivity implements EditMarkContract.View {


    RelativeLayout addNoteBackRl;
    ImageView addnoteSaveIv;
    ImageView addnoteCancelIv;
    TextView addnotePageTv;
    TextView addnoteTitleTv;
    EditText addnoteContentEt;
    TextView addNoteMarkTitleTv;
    /**
     * markID holds the bookmark id or, for a note, the note id that is sent as noteID.
     */
    String bookInfo, pageNo, markID, resType, editContent;
    String username;
    EditMarkPresenter editMarkPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebookreading_addnote;
    }

    @Override
    protected void initViews() {
        initData();
        editMarkPresenter = new EditMarkPresenter();
        editMarkPresenter.attachView(this);
    }

    /**
     * Runs from initViews, after the views are bound, because it writes into them. The addContent
     * extra must be present, since its length places the cursor at the end of the text. Any
     * resType other than "2" or "3" keeps the layout's default title and hint.
     */
    private void initData() {
        Intent intent = getIntent();
        username = Config.getValue(this, "showName");
        markID = intent.getStringExtra("markID");
        pageNo = intent.getStringExtra("pageNo");
        bookInfo = intent.getStringExtra("bookInfo");
        editContent = intent.getStringExtra("addContent");
        resType = intent.getStringExtra("resType");
        // For example, pageNo "12" is shown as 第12页.
        addnotePageTv.setText("第" + pageNo + "页");
        addnoteTitleTv.setText(bookInfo);
        if ("2".equals(resType)) {
            addNoteMarkTitleTv.setText(getResources().getString(R.string.bookmarks));
            addnoteContentEt.setHint(getResources().getString(R.string.addmarkcontent));
        } else if ("3".equals(resType)) {
            addNoteMarkTitleTv.setText(getResources().getString(R.string.note));
            addnoteContentEt.setHint(getResources().getString(R.string.addnotecontent));

        }
        addnoteContentEt.setText(editContent);
        addnoteContentEt.setSelection(editContent.length());

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    /**
     * Both branches hide the keyboard first. Empty trimmed text only shows a toast; otherwise the
     * request is built and sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_note_back_rl:
                hideSoftKeyboard();
                finish();
                break;
            case R.id.addnote_save_tv:
                hideSoftKeyboard();
                String content = addnoteContentEt.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    Toast.makeText(this, "内容不能为空哦！", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", username);//显示名
                        // Bookmarks send markID and title, and notes send noteID and content. Any
                        // other type sends only the display name.
                        if ("2".equals(resType)) {
                            json.put("markID", markID);
                            json.put("title", content);
                        } else if ("3".equals(resType)) {
                            json.put("noteID", markID);
                            json.put("content", content);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("editmark", "====editmark" + json.toString());
                    // The type test is repeated here, so an unknown resType builds the JSON but
                    // makes no presenter call.
                    if ("2".equals(resType)) {
                        editMarkPresenter.getEbookEditMark(json.toString());
                    } else if ("3".equals(resType)) {
                        editMarkPresenter.getEbookEditNote(json.toString());
                    }
                }
                break;

        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {
        // On failure the screen stays open with the typed text intact, so the user can save again.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showEditMarkToast(String msg) {
        finish();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because the presenter is created only in initViews.
        if (editMarkPresenter != null) {
            editMarkPresenter.detachView();
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftKeyboard() {
        View view = EditMarkActivity.this.getWindow().peekDecorView(); //获取DecorView
        if (view != null) { // 如果DecorView已创建
            IBinder windowToken = view.getWindowToken();
            if(windowToken!=null){
                //获取系统的“输入法”服务
                InputMethodManager inputmanger = (InputMethodManager) EditMarkActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(windowToken, 0);
            }

        }

    }


}
