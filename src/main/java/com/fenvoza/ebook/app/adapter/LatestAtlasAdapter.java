/*
 * Lists LatestAtlasBean.DatasBean entries in a RecyclerView. A tablet or phone row layout is
 * chosen when each holder is created. Each row then gets the code and title, three date lines and
 * a status badge. Dates are shortened by this class's own subStr, which keeps their first 11
 * characters. Rows have no click handling.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.LatestAtlasBean;

import java.util.List;

public class LatestAtlasAdapter extends RecyclerView.Adapter {
    private List<LatestAtlasBean.DatasBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public LatestAtlasAdapter(Context mContext, List<LatestAtlasBean.DatasBean> datas) {
        this.mContext = mContext;
        this.mDataList = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The layout is chosen per holder from Util.isTablet. Both layouts need the same five view
        // ids, because ItemHolder binds them the same way.
        if (Util.isTablet(mContext)) {
            view = mInflater.inflate(R.layout.item_subjectlist_pad, viewGroup, false);
        } else {
            view = mInflater.inflate(R.layout.item_subjectlist, viewGroup, false);
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        // The maximum width is the value from Util.setTextViewDisPlay minus 50dp converted to
        // pixels. The cast requires mContext to be an Activity, otherwise it throws
        // ClassCastException.
        holder.itemBookListCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(android.util.TypedValue.COMPLEX_UNIT_DIP, 50));
        // Code and title are joined by a full-width colon and two spaces, then passed through
        // Util.ToDBC.
        holder.itemBookListCodeTv.setText(Util.ToDBC(mDataList.get(i).getBookcode() + "：  " + mDataList.get(i).getTitle()));

        // Null or empty dates show "--". Any other date goes through subStr, so it must be at
        // least 11 characters long.
        if (!TextUtils.isEmpty(mDataList.get(i).getAbolishdate())) {
            holder.itemBookListAbolishDateTv.setText("废止日期：" + subStr(mDataList.get(i).getAbolishdate()));
        } else {
            holder.itemBookListAbolishDateTv.setText("废止日期：" + "--");
        }
        if (!TextUtils.isEmpty(mDataList.get(i).getPublishdate())) {
            holder.itemBookListPublishDateTv.setText("发布日期：" + subStr(mDataList.get(i).getPublishdate()));
        } else {
            holder.itemBookListPublishDateTv.setText("发布日期：" + "--");
        }
        if (!TextUtils.isEmpty(mDataList.get(i).getImplementationtime())) {
            holder.itemBookListImplDateTv.setText("实施日期：" + subStr(mDataList.get(i).getImplementationtime()));
        } else {
            holder.itemBookListImplDateTv.setText("实施日期：" + "--");
        }

        // Only the codes "2", "3" and "1" choose a badge. Other values leave the image a recycled
        // row already had.
        if ("2".equals(mDataList.get(i).getAbolish())) {
            holder.itemBookListStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(mDataList.get(i).getAbolish())) {
            holder.itemBookListStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        } else if ("1".equals(mDataList.get(i).getAbolish())) {
            holder.itemBookListStatusIv.setImageResource(R.mipmap.search_impl_bg);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_book_list_status_iv)
        ImageView itemBookListStatusIv;
        @BindView(R.id.item_book_list_code_tv)
        TextView itemBookListCodeTv;
        @BindView(R.id.item_book_list_publish_date_tv)
        TextView itemBookListPublishDateTv;
        @BindView(R.id.item_book_list_impl_date_tv)
        TextView itemBookListImplDateTv;
        @BindView(R.id.item_book_list_abolish_date_tv)
        TextView itemBookListAbolishDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns characters 0 through 10, so a 19-character value keeps its first 11 characters, and
     * "" returns "". A null argument throws NullPointerException, and a non-empty value shorter
     * than 11 characters throws StringIndexOutOfBoundsException.
     */
    public String subStr(String date) {
        return !"".equals(date) ? date.substring(0, 11) : "";
    }
}
