/*
 * Collects advanced search criteria and hands them to SearchDetailActivity. Six text views serve
 * as start and end date fields filled through a DatePickerDialog, five edit texts take free text,
 * and three check boxes pick statuses. When the search button is tapped, onClick reads every field
 * into the String members and checks each date pair whose two ends are set using compare_date. It
 * then either shows a toast and stops, or starts SearchDetailActivity with all values as extras.
 * Swipe-back is switched off in onCreate.
 */
package com.fenvoza.ebook.app.module.search.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 *高级搜索
 */
public class AdvancedSearchActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife from layout_ac_advanced_search. Each date TextView
     * is both the trigger for its picker and the place where the chosen date is shown.
     */
    @BindView(R.id.rl_search_back)
    RelativeLayout rlSearchBack;
    @BindView(R.id.ac_search_publishdate_start_tv)
    TextView acSearchPublishdateStartTv;
    @BindView(R.id.ac_search_publishdate_end_tv)
    TextView acSearchPublishdateEndTv;
    @BindView(R.id.ac_search_impl_start_tv)
    TextView acSearchImplStartTv;
    @BindView(R.id.ac_search_impl_end_tv)
    TextView acSearchImplEndTv;
    @BindView(R.id.ac_search_abolish_start_tv)
    TextView acSearchAbolishStartTv;
    @BindView(R.id.ac_search_abolish_end_tv)
    TextView acSearchAbolishEndTv;
    @BindView(R.id.ac_search_num_et)
    EditText acSearchNumEt;
    @BindView(R.id.ac_search_name_et)
    EditText acSearchNameEt;
    @BindView(R.id.ac_search_introduction_et)
    EditText acSearchIntroductionEt;
    @BindView(R.id.ac_search_article_et)
    EditText acSearchArticleEt;
    @BindView(R.id.ac_search_content_et)
    EditText acSearchContentEt;
    @BindView(R.id.ac_search_no_impl_cb)
    CheckBox acSearchNoImplCb;
    @BindView(R.id.ac_search_active_cb)
    CheckBox acSearchActiveCb;
    @BindView(R.id.ac_search_abolish_cb)
    CheckBox acSearchAbolishCb;
    @BindView(R.id.ac_search_adv_tv)
    TextView acSearchAdvTv;
    /**
     * Bound to the et_search EditText; its trimmed text becomes the searchKey extra.
     */
    @BindView(R.id.et_search)
    EditText tvTitle;

    /**
     * Snapshots of the form, taken when the search button is tapped; they hold the trimmed text
     * from that moment and are not kept in sync with the views afterwards.
     */
    String publishDateStartText;
    String publishDateEndText;
    String implDateStartText;
    String implDateEndText;
    String abolishDateStartText;
    String abolishDateEndText;
    String numText;
    String nameText;
    String introductionText;
    String lawsText;
    String contentText;

    /**
     * Labels of the checked boxes, rebuilt from scratch on each getCheckBoxStr call.
     */
    List<String> mCheckedList;
    /**
     * Status check boxes, in the fixed order set by initCheckBox; that order decides the order of
     * the labels in the searchStatus extra.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();

    @Override
    protected void initViews() {
       // The check boxes have to be bound before this runs, because the list stores the field
       // values themselves. Running it twice would add each box again and repeat its label.
       initCheckBox();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_advanced_search;
    }

    public void initCheckBox() {
        checkBoxList.add(acSearchNoImplCb);
        checkBoxList.add(acSearchActiveCb);
        checkBoxList.add(acSearchAbolishCb);
    }

    /**
     * Joins the text of the checked boxes with commas, in checkBoxList order, with no trailing
     * comma. For example, if only the second and third boxes are checked and their labels are A
     * and B, the result is A,B. One checked box gives just its label, and none gives an empty
     * string.
     */
    public String getCheckBoxStr() {
        mCheckedList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (CheckBox checkbox : checkBoxList) {
            if (checkbox.isChecked()) {
                mCheckedList.add(checkbox.getText().toString());
            }
        }
        // With no box checked, the buffer stays empty and the method returns an empty string.
        if (mCheckedList.size() == 0 || mCheckedList == null) {
        } else if (mCheckedList.size() == 1) {
            sb = sb.append(mCheckedList.get(0).toString());
        } else {
            // Only the last item skips the comma, so n labels produce n-1 separators.
            for (int i = 0; i < mCheckedList.size(); i++) {
                if (i == mCheckedList.size() - 1) {
                    sb = sb.append(mCheckedList.get(i).toString());
                } else {
                    sb = sb.append(mCheckedList.get(i).toString() + ",");
                }
            }
        }
        return sb.toString();
    }


    /**
     * 显示日期选择
     */
    protected void showDatePickDlg(final TextView dateEt) {
        // The dialog opens on the current date. Calendar.MONTH is zero-based, which is why the
        // listener adds one back.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Writes yyyy-MM-dd, padding month and day to two digits; for example, month index
                // 0 becomes 01 and day 5 becomes 05. This is the same pattern compare_date parses.
                dateEt.setText(new StringBuilder()
                        .append(year)
                        .append("-")
                        .append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
                        .append("-")
                        .append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

        // Runs as soon as show() returns, not after a date is picked, because the dialog does not
        // block.
        dateEt.clearFocus();
    }

    /**
     * One handler covers the back button, the six date fields and the search button; each date
     * case opens the picker only for its own field.
     */
    @OnClick({R.id.rl_search_back, R.id.ac_search_publishdate_start_tv, R.id.ac_search_publishdate_end_tv,
            R.id.ac_search_impl_start_tv, R.id.ac_search_impl_end_tv, R.id.ac_search_abolish_start_tv,
            R.id.ac_search_abolish_end_tv, R.id.ac_search_adv_tv})
    public  void onClick(View view){
        switch (view.getId()) {
            case R.id.rl_search_back:
                finish();
                break;
            case R.id.ac_search_publishdate_start_tv://发布时间 开始日期
                showDatePickDlg(acSearchPublishdateStartTv);
                break;
            case R.id.ac_search_publishdate_end_tv://发布时间 结束日期
                showDatePickDlg(acSearchPublishdateEndTv);
                break;
            case R.id.ac_search_impl_start_tv://实施时间 开始日期
                showDatePickDlg(acSearchImplStartTv);
                break;
            case R.id.ac_search_impl_end_tv://实施时间 结束日期
                showDatePickDlg(acSearchImplEndTv);
                break;
            case R.id.ac_search_abolish_start_tv://废止时间 开始日期
                showDatePickDlg(acSearchAbolishStartTv);
                break;
            case R.id.ac_search_abolish_end_tv://废止时间 结束日期
                showDatePickDlg(acSearchAbolishEndTv);
                break;
            case R.id.ac_search_adv_tv://高级搜索
                // Every field is read first so the extras below carry trimmed text; empty fields
                // are still sent, as empty strings.
                publishDateStartText = acSearchPublishdateStartTv.getText().toString().trim();
                publishDateEndText = acSearchPublishdateEndTv.getText().toString().trim();
                implDateStartText = acSearchImplStartTv.getText().toString().trim();
                implDateEndText = acSearchImplEndTv.getText().toString().trim();
                abolishDateStartText = acSearchAbolishStartTv.getText().toString().trim();
                abolishDateEndText = acSearchAbolishEndTv.getText().toString().trim();
                numText = acSearchNumEt.getText().toString().trim();
                nameText = acSearchNameEt.getText().toString().trim();
                introductionText = acSearchIntroductionEt.getText().toString().trim();
                lawsText = acSearchArticleEt.getText().toString().trim();
                contentText = acSearchContentEt.getText().toString().trim();
                // A pair is checked only when both ends are set, so a single date or no date
                // passes. compare_date must return -1 for the pair to pass. An end equal to the
                // start, an end before the start, or an unparseable pair shows the toast and stops
                // the search.
                if (!TextUtils.isEmpty(publishDateStartText) && !TextUtils.isEmpty(publishDateEndText)) {
                    if (-1 != compare_date(acSearchPublishdateStartTv.getText().toString().trim(), acSearchPublishdateEndTv.getText().toString().trim())) {
                        Toast.makeText(AdvancedSearchActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Same rule for the impl date pair.
                if (!TextUtils.isEmpty(implDateStartText) && !TextUtils.isEmpty(implDateEndText)) {
                    if (-1 != compare_date(acSearchImplStartTv.getText().toString().trim(), acSearchImplEndTv.getText().toString().trim())) {
                        Toast.makeText(AdvancedSearchActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Same rule for the abolish date pair.
                if (!TextUtils.isEmpty(abolishDateStartText) && !TextUtils.isEmpty(abolishDateEndText)) {
                    if (-1 != compare_date(acSearchAbolishStartTv.getText().toString().trim(), acSearchAbolishEndTv.getText().toString().trim())) {
                        Toast.makeText(AdvancedSearchActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Each value travels under the key given here, so the receiving activity must read
                // the same keys. searchStatus carries the comma-joined label string from
                // getCheckBoxStr.
                Intent intent = new Intent(AdvancedSearchActivity.this, SearchDetailActivity.class);
                intent.putExtra("searchNum", numText);
                intent.putExtra("searchName", nameText);
                intent.putExtra("searchIntroduction", introductionText);
                intent.putExtra("searchLaws", lawsText);
                intent.putExtra("searchContent", contentText);
                intent.putExtra("searchPubStart", publishDateStartText);
                intent.putExtra("searchPubEnd", publishDateEndText);
                intent.putExtra("searchImplStart", implDateStartText);
                intent.putExtra("searchImplEnd", implDateEndText);
                intent.putExtra("searchAbolStart", abolishDateStartText);
                intent.putExtra("searchAbolEnd", abolishDateEndText);
                intent.putExtra("searchStatus", getCheckBoxStr());
                intent.putExtra("searchKey", tvTitle.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }


    /**
     * 比较两个时间的大小
     */
    public static int compare_date(String dateStart, String dateEnd) {

        // Both strings are parsed with the same yyyy-MM-dd pattern the picker writes, using a new
        // formatter on each call.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(dateStart);
            Date dt2 = df.parse(dateEnd);
            // Returns 1 when the start is later than the end, -1 when it is earlier, and 0 when
            // the two are equal.
            if (dt1.getTime() > dt2.getTime()) {
                Log.e("hh", "dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                Log.e("hh", "dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached only when parsing throws, for example on text that does not match the pattern.
        // The caller then rejects the pair, since 0 is not -1.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is disabled for this screen, so it closes only through the back button or the
        // system back action.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this)
                .setDisallowInterceptTouchEvent(true);
    }
}
