/*
 * Lists a book's table-of-contents entries, each with a name and page number, in a RecyclerView.
 * It shows every entry or at most the first four, depending on isShowAll. Each row is inflated
 * from one layout and filled from the BookdirectorylistBean at its position.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.EbookDetailBean;

import java.util.List;

/**
 * 描述：电子书详情目录列表
 */

public class EbookDetailDirectoryListAdapter extends RecyclerView.Adapter {

    /**
     * Limit used when isShowAll is false: 10 entries give 4 rows, 2 entries give 2 rows.
     */
    private static final int MIN_ITEM_COUNT = 4;
    private Context mContext;
    /**
     * Fixed at construction; nothing in this adapter changes it afterwards.
     */
    private boolean isShowAll;
    private List<EbookDetailBean.BookdirectorylistBean> mDataList;
    private LayoutInflater mInflater;

    public EbookDetailDirectoryListAdapter(Context context, List<EbookDetailBean.BookdirectorylistBean> mDataList, boolean isShowAll) {
        this.mContext = context;
        this.mDataList = mDataList;
        this.isShowAll = isShowAll;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ebookdetail_cataloglist, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The title is forced visible on every bind; nothing in this adapter hides it.
        itemHolder.catalogTitleTvEbookdetail.setVisibility(View.VISIBLE);
        itemHolder.catalogTitleTvEbookdetail.setText(mDataList.get(position).getName());
        itemHolder.catalogPagenumTvEbookdetail.setText(mDataList.get(position).getPagenum());
    }

    @Override
    public int getItemCount() {

        if (isShowAll) { // 显示全部
            return mDataList != null ? mDataList.size() : 0;
        } else { // 显示数据List前四条
            return mDataList != null ? Math.min(MIN_ITEM_COUNT, mDataList.size()) : 0;
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * 目录名称
         */
        TextView catalogTitleTvEbookdetail;

        /**
         * 目录页码
         */
        TextView catalogPagenumTvEbookdetail;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
