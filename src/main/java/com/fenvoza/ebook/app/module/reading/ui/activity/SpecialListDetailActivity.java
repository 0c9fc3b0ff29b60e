/*
 * Loads one expert article by its "articleId" extra and fills the screen through the presenter's
 * callbacks: the title, the expert's photo and name, the HTML body and the list of covered books.
 * A waiting dialog opens with the request. It closes when the book list arrives or when either
 * failure callback runs. Each book becomes a tappable text row built in code.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.model.entity.SpecialAnalyseDetailBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.reading.presenter.SpecialDetailContract;
import com.fenvoza.ebook.app.module.reading.presenter.SpecialDetailPresenter;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 专家解读详情: one expert analysis article, opened with the "articleId" extra from the home page
 * and from SpeciaListActivity. It shows the title, the expert's photo and name, the HTML body and
 * the books the article covers; a tap on a book opens its detail.
 */
public class SpecialListDetailActivity extends BaseActivity implements SpecialDetailContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.ac_speciallist_detail_title_tv)
    TextView acSpeciallistDetailTitleTv;
    @BindView(R.id.ac_speciallist_detail_head_iv)
    CircleImageView acSpeciallistDetailHeadIv;
    @BindView(R.id.ac_speciallist_detail_name_tv)
    TextView acSpeciallistDetailNameTv;
    @BindView(R.id.ac_speciallist_detail_content_wv)
    WebView acSpeciallistDetailContentWv;
    @BindView(R.id.ac_speciallist_detail_books_ll)
    LinearLayout acSpeciallistDetailBooksLl;

    SpecialDetailPresenter specialDetailPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_special_list_detail;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.expert_analyse));
        specialDetailPresenter = new SpecialDetailPresenter();
        specialDetailPresenter.attachView(this);
        JSONObject json = new JSONObject();
        try {
            // The extra is read as "articleId" but sent as "articleID". If the extra is missing,
            // put with null drops the key and "{}" is sent.
            json.put("articleID", getIntent().getStringExtra("articleId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only showSpecialDetailData, showFailsMsg and showError close this dialog; the title,
        // photo, name and body callbacks leave it open.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        specialDetailPresenter.getSpecialDetailData(json.toString());
    }

    @Override
    public void showSpecialDetailTitle(String title) {
        acSpeciallistDetailTitleTv.setText(title);
    }

    /**
     * One row per book, "code：title"; a tap opens the book's detail by its id.
     */
    @Override
    public void showSpecialDetailData(List<SpecialAnalyseDetailBean.BookdatasBean> list) {
        dismissWaitingDialog();
        // Cleared first, so a second call replaces the rows instead of adding to them; a null list
        // then leaves the section empty.
        acSpeciallistDetailBooksLl.removeAllViews();
        if (list == null) {
            return;
        }
        // The loop variable is final, so each row's listener captures its own book.
        for (final SpecialAnalyseDetailBean.BookdatasBean book : list) {
            TextView row = new TextView(this);
            // The padding values are raw pixels, not dp, so the rows' spacing varies with screen
            // density.
            row.setPadding(24, 20, 24, 20);
            row.setTextColor(getResources().getColor(R.color.head_blue));
            // For code "A12" and title "Law", the row reads "A12：Law", joined by a full-width
            // colon.
            row.setText(book.getBookcode() + "：" + book.getTitle());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SpecialListDetailActivity.this, EbookDetailActivity.class);
                    // The detail screen gets the id under the lowercase key "bookid".
                    intent.putExtra("bookid", book.getId());
                    startActivity(intent);
                }
            });
            acSpeciallistDetailBooksLl.addView(row);
        }
    }

    @Override
    public void showSpecialHeadImg(String fileUrl) {
        // The avatar mipmap shows while the image loads and stays in place if the load fails.
        Glide.with(this).load(fileUrl).placeholder(R.mipmap.avatar).error(R.mipmap.avatar).into(acSpeciallistDetailHeadIv);
    }

    @Override
    public void showSpecialName(String name) {
        acSpeciallistDetailNameTv.setText(name);
    }

    @Override
    public void showSpecialDetailContent(String detailContent) {
        acSpeciallistDetailContentWv.setBackgroundResource(R.color.bg_color);
        // With no base URL the HTML loads as a plain string; because of the "" prefix, a null body
        // appears as the text "null".
        acSpeciallistDetailContentWv.loadDataWithBaseURL(null, "" + detailContent, "text/html", "utf-8", null);
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        // Every failure reported here is shown to the user as a connection timeout.
        Toast.makeText(this, getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    @OnClick(R.id.rl_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (specialDetailPresenter != null) {
            specialDetailPresenter.detachView();
        }
    }
}
