/*
 * Shows BookClassBean search results in a RecyclerView. Each row has the book code and title
 * rendered as styled HTML, then three date rows and a status image. Each date row shows its first
 * 11 characters, or a placeholder when the value is empty. The status image is picked from the
 * abolish value. The row layout is chosen per created holder, from whether Util reports a tablet,
 * and ButterKnife fills the holder's views. The list is kept by reference, so changes made by the
 * caller appear after a notify call.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.BookClassBean;

import java.util.List;

/**
 * 描述: 搜索结果列表
 */

public class SearchDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<BookClassBean> mSearchList;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to one to get the display
     * width.
     */
    public SearchDetailAdapter(Context context, List<BookClassBean> list) {
        mContext = context;
        mSearchList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Both the tablet layout and the phone layout must define all five ids that ItemHolder
        // binds, or the binding throws.
        if (Util.isTablet(mContext)) {
            view = mInflater.inflate(R.layout.item_serach_detail_pad, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_serach_detail, parent, false);
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Code and title are joined with a colon, so code A1 and title B give A1:B. The pair is
        // then wrapped in a span with a fixed colour and a 14px font size.
        String serach = mSearchList.get(position).getBookcode() + ":" + mSearchList.get(position).getTitle();
        serach.replace("/\"", "\"");
        String bookStr = "<html><body><span style='color:#505050;font-size:14px'>" + serach + "</span></body></html>";
        // Caps the text width at the value returned by Util.setTextViewDisPlay, minus 50dp
        // converted to pixels by Util.getPixels.
        itemHolder.itemSearchDetailCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(TypedValue.COMPLEX_UNIT_DIP, 50.0F));
        itemHolder.itemSearchDetailCodeTv.setText(Html.fromHtml(bookStr));

        // Visibility is reset on every bind, because a recycled holder may be reused for any
        // position.
        itemHolder.subjectlistRepealtdateTv.setVisibility(View.VISIBLE);
        //废止日期
        if (!TextUtils.isEmpty(mSearchList.get(position).getAbolishdate())) {
            itemHolder.subjectlistRepealtdateTv.setText("废止日期：" + subStr(mSearchList.get(position).getAbolishdate()));
        } else {
            itemHolder.subjectlistRepealtdateTv.setText("废止日期：--");
        }
        //发布日期
        if (!TextUtils.isEmpty(mSearchList.get(position).getPublishdate())) {
            itemHolder.itemSearchPublishDateTv.setText("发布日期：" + subStr(mSearchList.get(position).getPublishdate()));
        } else {
            itemHolder.itemSearchPublishDateTv.setText("发布日期：--");
        }
        //实施日期
        if (!TextUtils.isEmpty(mSearchList.get(position).getImplementationtime())) {
            itemHolder.itemSearchImplDateTv.setText("实施日期：" + subStr(mSearchList.get(position).getImplementationtime()));
        } else {
            itemHolder.itemSearchImplDateTv.setText("实施日期：--");
        }

        // Abolish value 2 or 1 selects search_publish_bg, and 3 selects search_abolish_bg. Any
        // other value leaves the image as it was.
        if ("2".equals(mSearchList.get(position).getAbolish())) {
            itemHolder.itemSearchDetailStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(mSearchList.get(position).getAbolish())) {
            itemHolder.itemSearchDetailStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }else if ("1".equals(mSearchList.get(position).getAbolish())) {
            itemHolder.itemSearchDetailStatusIv.setImageResource(R.mipmap.search_publish_bg);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mSearchList != null ? mSearchList.size() : 0;
    }

    //日期截取
    public String subStr(String str) {
        // An empty input returns empty. A non-empty input must have at least 11 characters for
        // substring(0, 11), so a 19-character value keeps its first 11.
        return "".equals(str) ? "" : str.substring(0, 11);
    }

    /**
     * Holds the five row views. ButterKnife.bind fills the annotated fields through
     * SearchDetailAdapter$ItemHolder_ViewBinding.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_search_detail_status_iv)
        ImageView itemSearchDetailStatusIv;
        @BindView(R.id.item_search_detail_code_tv)
        TextView itemSearchDetailCodeTv;
        @BindView(R.id.item_search_publish_date_tv)
        TextView itemSearchPublishDateTv;
        @BindView(R.id.item_search_impl_date_tv)
        TextView itemSearchImplDateTv;
        @BindView(R.id.item_search_abolish_date_tv)
        TextView subjectlistRepealtdateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
