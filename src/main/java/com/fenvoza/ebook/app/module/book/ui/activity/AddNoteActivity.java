/*
 * Lets the user write a note or a bookmark for one page of an e-book and sends it to the server
 * through AddNotePresenter. initData reads the book, page and existing text from the launching
 * Intent and the display name from Config. resType chooses the mode: "3" sets up note labels and
 * sends through getEbookAddNoteDetail, while "2" sets up bookmark labels, also computes the
 * reading fraction and sends through getEbookAddBookMark. Save builds a JSON body and calls the
 * matching presenter method, and the back control first asks whether to save when the text has
 * changed. The presenter answers through the AddNoteContract.View methods, and showAddNoteToast
 * closes the screen after its toast.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.module.book.presenter.AddNoteContract;
import com.fenvoza.ebook.app.module.book.presenter.AddNotePresenter;
import com.fenvoza.framework.utility.StringUtil;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNoteActivity extends BaseActivity implements AddNoteContract.View {
    @BindView(R.id.add_note_back_rl)
    RelativeLayout addNoteBackRl;
    @BindView(R.id.addnote_save_iv)
    ImageView addnoteSaveIv;
    @BindView(R.id.addnote_cancel_iv)
    ImageView addnoteCancelIv;
    @BindView(R.id.addnote_page_tv)
    TextView addnotePageTv;
    @BindView(R.id.addnote_title_tv)
    TextView addnoteTitleTv;
    @BindView(R.id.addnote_content_et)
    EditText addnoteContentEt;
    @BindView(R.id.add_note_mark_title_tv)
    TextView addNoteMarkTitleTv;
    @BindView(R.id.addnote_save_tv)
    TextView addnoteSaveTv;
    @BindView(R.id.add_note_top_rl)
    RelativeLayout addNoteTopRl;
    @BindView(R.id.add_note_bottom_ll)
    LinearLayout addNoteBottomLl;
    @BindView(R.id.addnote_content_title_rl)
    RelativeLayout addnoteContentTitleRl;

    AddNotePresenter addNotePresenter;

    String username;//用户显示名
    String bookID;//图书ID
    String pageNo;//当前页码
    /**
     * Total page count as a string. It is read only in bookmark mode, to compute percent.
     */
    String pageNoTotal;
    String bookInfo;//图书标题
    String addContent;//内容
    /**
     * Mode selector taken from the Intent. Any value other than "2" or "3" still shows the page
     * and title, but sends nothing on save.
     */
    String resType;
    /**
     * pageNo divided by pageNoTotal. It is set only when resType is "2" and stays null otherwise.
     */
    Double percent;
    /**
     * Formats percent with two decimals and no forced integer digit. It is created together with
     * percent.
     */
    DecimalFormat df;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebookreading_addnote;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off for this page and its touch interception disabled, so a swipe
        // does not close the editor.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        // initData writes to the bound widgets, so it relies on them being bound before initViews
        // runs.
        initData();
        //加入mvp
        addNotePresenter = new AddNotePresenter();
        addNotePresenter.attachView(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // Extras missing from the Intent come back null. A null pageNo shows as "null" inside the
        // page label.
        username = Config.getValue(this, "showName");
        bookID = intent.getStringExtra("bookId");
        pageNo = intent.getStringExtra("pageNo");
        bookInfo = intent.getStringExtra("bookInfo");
        addContent = intent.getStringExtra("addContent");
        pageNoTotal = intent.getStringExtra("pageNoTotal");
        resType = intent.getStringExtra("resType");

        addnotePageTv.setText("第" + pageNo + "页");
        addnoteTitleTv.setText(bookInfo);
        Log.e("addnote", "===bookid：" + bookID + "====pageno：" + pageNo + "====bookinfo：" + bookInfo + "====content：" + addContent + "====pageNoTotal：" + pageNoTotal + "===type" + resType);

        if ("3".equals(resType)) {
            addNoteMarkTitleTv.setText(getResources().getString(R.string.note));
            addnoteContentEt.setHint(getResources().getString(R.string.addnotecontent));
        } else if ("2".equals(resType)) {
            // Both strings must parse as numbers or parseDouble throws. For example, pageNo "30"
            // over pageNoTotal "120" gives 0.25, which df later formats as ".25". A total of "0"
            // yields Infinity or NaN instead of an exception.
            percent = Double.parseDouble(pageNo) / Double.parseDouble(pageNoTotal);
            df = new DecimalFormat("#.00");
            addNoteMarkTitleTv.setText(getResources().getString(R.string.bookmarks));
            addnoteContentEt.setHint(getResources().getString(R.string.addmarkcontent));
        }
        // Existing text is preloaded with the cursor at its end. It is also the baseline the back
        // control compares against when deciding whether to prompt.
        if (StringUtil.isNotEmpty(addContent)) {
            addnoteContentEt.setText(addContent);
            addnoteContentEt.setSelection(addContent.length());
        }

    }


    /**
     * Completion and errors are both ignored, so after a failed request the editor stays open with
     * its text.
     */
    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(AddNoteActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the presenter's message and then closes the editor, unlike showFailsMsg, which leaves
     * it open.
     */
    @Override
    public void showAddNoteToast(String msg) {
        Toast.makeText(AddNoteActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @OnClick({R.id.add_note_back_rl, R.id.addnote_cancel_iv, R.id.addnote_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_note_back_rl://返回
                hideSoftKeyboard();
                // There is no prompt when the trimmed text is empty or still equals the text
                // passed in. A null addContent never matches, so any new non-empty text prompts.
                if (TextUtils.isEmpty(addnoteContentEt.getText().toString().trim()) || addnoteContentEt.getText().toString().trim().equals(addContent)) {
                    finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    if ("2".equals(resType)) {
                        builder.setMessage("\u60a8\u5df2\u586b\u5199\u4e66\u7b7e\u5185\u5bb9\uff0c\u662f\u5426\u4fdd\u5b58\uff1f");
                    } else {
                        builder.setMessage("\u60a8\u5df2\u586b\u5199\u7b14\u8bb0\u5185\u5bb9\uff0c\u662f\u5426\u4fdd\u5b58\uff1f");
                    }
                    builder.setTitle("\u63d0\u793a");
                    // The positive button rebuilds the same request body as the save button from
                    // the current text. The screen stays open until the presenter answers.
                    builder.setPositiveButton("\u662f", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            JSONObject json = new JSONObject();
                            try {
                                json.put("showname", username);
                                json.put("bookID", bookID);
                                json.put("pageNo", pageNo);
                                if ("2".equals(resType)) {
                                    // percent and df exist only in bookmark mode, and this branch
                                    // is the only one that reads them.
                                    json.put("percent", df.format(percent));
                                    json.put("title", addnoteContentEt.getText().toString().trim());
                                } else {
                                    json.put("content", addnoteContentEt.getText().toString().trim());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("addnote", "====addnote" + json.toString());
                            if ("3".equals(resType)) {
                                addNotePresenter.getEbookAddNoteDetail(json.toString());
                            } else if ("2".equals(resType)) {
                                addNotePresenter.getEbookAddBookMark(json.toString());
                            }
                        }
                    });

                    // The negative button discards the edit and closes without sending anything.
                    builder.setNegativeButton("\u5426", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                }

                break;
            case R.id.addnote_cancel_iv://取消
                // Closes at once, without the save prompt that the back control shows.
                addnoteContentEt.setText("");
                finish();
                break;
            case R.id.addnote_save_tv: //保存
                hideSoftKeyboard();
                String noteContent = addnoteContentEt.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected with a toast before any
                // request is built.
                if (StringUtil.isEmpty(noteContent)) {
                    Toast.makeText(this, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\u54e6\uff01", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", username);
                        json.put("bookID", bookID);
                        json.put("pageNo", pageNo);
                        // Bookmarks send the text as title plus the formatted percent; notes send
                        // it as content. For example, page 30 of 120 sends percent ".25".
                        if ("2".equals(resType)) {
                            json.put("percent", df.format(percent));
                            json.put("title", noteContent);
                        } else {
                            json.put("content", noteContent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("addnote", "====addnote" + json.toString());
                    // Only modes "3" and "2" reach the presenter. Any other resType builds the
                    // JSON but sends nothing.
                    if ("3".equals(resType)) {
                        addNotePresenter.getEbookAddNoteDetail(json.toString());
                    } else if ("2".equals(resType)) {
                        addNotePresenter.getEbookAddBookMark(json.toString());
                    }
                }
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // peekDecorView returns null before the window's decor exists, and the token is null when
        // the view is not attached. Both cases skip hiding the keyboard.
        View view = getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the presenter was created.
        if (addNotePresenter != null) {
            addNotePresenter.detachView();
        }
    }
}
