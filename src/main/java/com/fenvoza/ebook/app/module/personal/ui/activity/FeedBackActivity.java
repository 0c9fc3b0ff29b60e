/*
 * Collects a feedback form (content, type, name, phone, email), checks it and sends it as a JSON
 * string through FeedBackTypePresenter. initViews attaches the presenter and requests the list of
 * feedback types, and showFeedBackType fills the shared feedBackList. Clicking the type row opens
 * a drop-down popup built over that list. Picking an item sets the shown type name and the code
 * field, which the commit branch of onClick requires before it builds the request. Each request
 * first shows a waiting dialog, which the presenter callbacks dismiss; a successful commit shows
 * the returned message and closes the screen.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.FeedBackTypeAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.FeedBackTypeBean;
import com.fenvoza.ebook.app.module.personal.presenter.FeedBackTypeContract;
import com.fenvoza.ebook.app.module.personal.presenter.FeedBackTypePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity implements FeedBackTypeContract.View, OnItemClickListener {

    // 视图由 FeedBackActivity_ViewBinding 绑定
    RelativeLayout rlBack;
    MarqueeTextView tvTitle;
    ImageView headRightIv;
    RelativeLayout rlSearch;
    RelativeLayout acFeedbackFeedbacktypeRl;
    EditText acFeedbackContentEt;
    EditText acFeedbackNameEt;
    EditText acFeedbackNumEt;
    EditText acFeedbackEmailEt;
    Button commitBtn;
    TextView acFeedbackTypeNameTv;
    PopupWindow window;//弹框
    /**
     * Index of the item that onItemClickListener last marked checked; -1 means none yet, so
     * nothing is unchecked on the first pick.
     */
    int oldPosition = -1;
    FeedBackTypeAdapter feedBackTypeAdapter;//反馈类型适配器
    List<FeedBackTypeBean.DatasBean> feedBackList;//反馈类型数据集合
    FeedBackTypePresenter feedBackTypePresenter;//反馈类型p层
    /**
     * Stays empty until a type is picked in the popup, and the commit branch refuses to send while
     * it is empty.
     */
    String code = "";//反馈类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.feedback_text));
        rlSearch.setVisibility(View.INVISIBLE);

        feedBackTypePresenter = new FeedBackTypePresenter();//反馈类型P层初始化
        feedBackTypePresenter.attachView(this);//关联V和P层
        feedBackList = new ArrayList<>();//反馈类型结果集
        // Dismissed by showFeedBackType, showFailsMsg or showError, depending on how the request
        // ends.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        feedBackTypePresenter.getFeedBackList();//获取反馈类型数据

    }

    /**
     * 从服务器拿到反馈类型成功后的操作
     *
     * @param feedBackData
     */
    @Override
    public void showFeedBackType(List<FeedBackTypeBean.DatasBean> feedBackData) {
        dismissWaitingDialog();//隐藏加载框
        // Clearing and refilling, rather than assigning a new list, keeps the same list instance
        // that initFeedBackPop passes to each new adapter.
        feedBackList.clear();//反馈类型结果集清空
        feedBackList.addAll(feedBackData);//反馈类型结果集重新赋值
    }


    /**
     * 反馈提交成功之后提示，并退出
     *
     * @param s
     */
    @Override
    public void showCommitMsg(String s) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to makeText.
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
        dismissWaitingDialog();
        finish();
    }


    /**
     * 初始化反馈类型弹框
     */
    public void initFeedBackPop() {
        // Runs on every click of the type row, building a new adapter and PopupWindow over the
        // current feedBackList; if the type list has not arrived yet, the popup has no items.
        View view = getLayoutInflater().inflate(R.layout.date_sort_pop_layout, null);//自定义pop的样式
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.pop_date_sort_rv);
        rv.setLayoutManager(new LinearLayoutManager(this)); //创建布局管理器
        feedBackTypeAdapter = new FeedBackTypeAdapter(feedBackList, this);
        feedBackTypeAdapter.setOnItemClickListener(this);//recycleview条目点击事件的回调方法
        rv.setAdapter(feedBackTypeAdapter);

        // 创建弹框
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置整个popupwindow的样式。
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Focusable and outside-touchable, with the background drawable set above, let a touch
        // outside the popup close it, which runs popupDismissListener.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Anchored directly below the type row, full width, with its height wrapping the list.
        window.showAsDropDown(acFeedbackFeedbacktypeRl, 0, 0);
        window.setOnDismissListener(new popupDismissListener());
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; popupDismissListener calls it with 1f to
        // restore full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 反馈类型弹框中recycleview的条目点击事件
     *
     * @param position 点击条目的位置
     */
    @Override
    public void onItemClickListener(int position) {
        // position indexes feedBackList, the same list the popup's adapter was built from.
        acFeedbackTypeNameTv.setText(feedBackList.get(position).getName());//给文本标签赋值
        code = feedBackList.get(position).getCode();//给反馈类型code赋值

        // Tapping the item already checked keeps it checked and redraws. Otherwise the item at
        // oldPosition is unchecked and the tapped one checked. Example: first tap on 2 with
        // oldPosition -1 unchecks nothing and sets oldPosition to 2; a later tap on 0 unchecks
        // item 2, checks item 0 and sets oldPosition to 0.
        if (feedBackList.get(position).isChecked()) {
            feedBackList.get(position).setChecked(true);//选中状态
            feedBackTypeAdapter.notifyDataSetChanged();
        } else {
            if (oldPosition != -1) {
                feedBackList.get(oldPosition).setChecked(false);//原先位置的反选
            }
            oldPosition = position;//点击的位置赋值为最后选中的位置
            feedBackList.get(position).setChecked(true);//点击位置的条目选中
        }
        // Closing the popup also triggers popupDismissListener.
        window.dismiss();
    }

    /**
     * 请求失败
     *
     * @param msg
     */
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络错误
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void complete() {

    }


    /**
     * Called by the click listeners that FeedBackActivity_ViewBinding installs on the back row,
     * the type row and the commit button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.ac_feedback_feedbacktype_rl:
                initFeedBackPop();
                break;
            case R.id.ac_feedback_commit_btn:
                // Disabled while the checks run and enabled again after the branch, whichever
                // branch was taken.
                commitBtn.setClickable(false);//提交按钮不可点击
                // Checks run in order and the first failure shows its toast and sends nothing.
                // Content is tested untrimmed, so text of only spaces passes.
                if (TextUtils.isEmpty(acFeedbackContentEt.getText().toString())) {
                    Toast.makeText(this, "请填写您的宝贵意见", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请选择意见反馈类型", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(acFeedbackNumEt.getText().toString().trim())
                        && (!Util.isNumeric(acFeedbackNumEt.getText().toString().trim()) || acFeedbackNumEt.getText().toString().trim().length() != 11)) {
                    Toast.makeText(this, getResources().getString(R.string.phonenum_vertify), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(acFeedbackEmailEt.getText().toString().trim())
                        && !Util.isEmail(acFeedbackEmailEt.getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.email_vertify), Toast.LENGTH_SHORT).show();
                } else {
                    // Field values go into the request as typed, untrimmed, even though the phone
                    // and email checks used trimmed text.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", code);
                        jsonObject.put("content", acFeedbackContentEt.getText().toString());
                        jsonObject.put("name", acFeedbackNameEt.getText().toString());
                        jsonObject.put("telphone", acFeedbackNumEt.getText().toString());
                        jsonObject.put("email", acFeedbackEmailEt.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showWaitingDialog(getResources().getString(R.string.dialog_text));
                    // The outcome comes back through showCommitMsg, showFailsMsg or showError.
                    feedBackTypePresenter.getCommitRes(jsonObject.toString());
                }
                commitBtn.setClickable(true);//提交按钮可以点击
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initViews has assigned the presenter.
        if (feedBackTypePresenter != null)
            feedBackTypePresenter.detachView();
    }

    /**
     * Restores full window opacity and clears the dim-behind flag whenever the popup closes.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
