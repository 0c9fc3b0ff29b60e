/*
 * Shows a book's comments, each with any reply, in a RecyclerView. It shows either all comments or
 * only the first one, depending on isShowAll. Each row is inflated from one layout.
 * onBindViewHolder fills the name, the shortened date and the text, and shows the reply block and
 * divider only when the reply time is non-empty. subStr shortens both the comment and the reply
 * timestamps to their first eleven characters.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.EbookDetailBean;
import com.fenvoza.framework.utility.StringUtil;

import java.util.List;

/**
 * 描述：电子书详情评论Adapter
 */

public class EbookDetailCommentListAdapter extends RecyclerView.Adapter {

    /**
     * Row cap used by getItemCount when isShowAll is false.
     */
    private static final int MIN_ITEM_COUNT = 1;
    private Context mContext;
    /**
     * Fixed at construction; it picks between the full list size and MIN_ITEM_COUNT in
     * getItemCount.
     */
    private boolean isShowAll;
    private List<EbookDetailBean.BookcommentlistBean> mDataList;
    private LayoutInflater mInflater;

    public EbookDetailCommentListAdapter(Context context, List<EbookDetailBean.BookcommentlistBean> mDataList, boolean isShowAll) {
        this.mContext = context;
        this.mDataList = mDataList;
        this.isShowAll = isShowAll;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ebookdetail_comment, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.commentName.setText(mDataList.get(position).getAdduser());
        // The comment time goes into subStr without a null check; see subStr for the inputs it
        // rejects.
        itemHolder.commentDate.setText(subStr(mDataList.get(position).getAddtime()));
        itemHolder.commentContent.setText(mDataList.get(position).getContent());
        // The reply time, not the reply content, decides whether the reply block is shown.
        String replytime = mDataList.get(position).getReplytime();
        // 判断是否已回复
        if (StringUtil.isNotNull(replytime)) {
            itemHolder.commentReplyLl.setVisibility(View.VISIBLE);
            itemHolder.commentDividIv.setVisibility(View.VISIBLE);
            itemHolder.commentReplyNameTv.setText(mContext.getResources().getString(R.string.ebookdetail_reply_name));
            itemHolder.commentReplyContentTv.setText(mDataList.get(position).getReplycontent());
            itemHolder.commentReplyDateTv.setText(subStr(replytime));
        } else {
            // Both views are hidden in this branch so that a recycled holder which last showed a
            // reply does not keep showing it.
            itemHolder.commentDividIv.setVisibility(View.GONE);
            itemHolder.commentReplyLl.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (isShowAll) {
            return mDataList != null ? mDataList.size() : 0;
        } else {
            // With isShowAll false, five comments give 1 row and an empty list gives 0.
            return mDataList != null ? Math.min(MIN_ITEM_COUNT, mDataList.size()) : 0;
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * 评论人姓名
         */
        TextView commentName;
        /**
         * 评论日期
         */
        TextView commentDate;
        /**
         * 评论内容
         */
        TextView commentContent;
        /**
         * 回复评论人
         */
        TextView commentReplyNameTv;
        /**
         * 回复时间
         */
        TextView commentReplyDateTv;
        /**
         * 回复内容
         */
        TextView commentReplyContentTv;
        /**
         * 回复回复内容Linearlayout
         */
        LinearLayout commentReplyLl;
        /**
         * 回复评论分隔线
         */
        ImageView commentDividIv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * @description 截取时间日期
     */
    public String subStr(String time) {
        String str = "";
        // Only the exact empty string returns early. A null time throws NullPointerException from
        // substring, and a time shorter than 11 characters throws StringIndexOutOfBoundsException.
        if ("".equals(time)) {
            return str;
        } else {
            // Keeps characters 0 through 10, so a 16-character value comes back as its first 11
            // characters.
            return time.substring(0, 11);
        }
    }

}
