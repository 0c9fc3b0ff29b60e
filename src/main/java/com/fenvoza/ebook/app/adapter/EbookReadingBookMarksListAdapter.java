/*
 * Shows a reader's bookmarks in a RecyclerView, one row per
 * EbookReadingBookMarkListBean.DatasBean. onCreateViewHolder inflates
 * item_ac_ebookreading_bookmarks_list into an ItemHolder whose three TextViews ButterKnife binds.
 * onBindViewHolder writes the page number, a shortened add time and the bookmark title. Rows have
 * no click handling.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.EbookReadingBookMarkListBean;

import java.util.List;

public class EbookReadingBookMarksListAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Held by reference as passed in. A null list yields zero rows.
     */
    private List<EbookReadingBookMarkListBean.DatasBean> mDataList;


    public EbookReadingBookMarksListAdapter(Context context, List<EbookReadingBookMarkListBean.DatasBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can add the row itself.
        View view = mInflater.inflate(R.layout.item_ac_ebookreading_bookmarks_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The page number is wrapped in the page label, with two leading spaces before it.
        itemHolder.bookmarkslistPageTv.setText("  第" + mDataList.get(position).getPageno()+"页");
        // The add time passes through subStr, so only its first 16 characters are shown.
        itemHolder.bookmarkslistTimeTv.setText(subStr(mDataList.get(position).getAddtime()));
        itemHolder.bookmarkslistContentTv.setText(mDataList.get(position).getTitle());
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps onBindViewHolder from being called.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Returns the first 16 characters. For example, a 19-character time text becomes its first 16
     * characters. An empty string is returned unchanged.
     */
    public String subStr(String str) {
        return "".equals(str) ? "" : str.substring(0, 16);
    }


    /**
     * Holds the three TextViews that ButterKnife fills from the inflated row. The holder is
     * created only in onCreateViewHolder.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bookmarkslist_page_tv)
        TextView bookmarkslistPageTv;
        @BindView(R.id.bookmarkslist_time_tv)
        TextView bookmarkslistTimeTv;
        @BindView(R.id.bookmarkslist_content_tv)
        TextView bookmarkslistContentTv;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
