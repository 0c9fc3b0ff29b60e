/*
 * Shows a list of comments in a RecyclerView, one item_comment row per entry. The author, time and
 * body text are copied from the entry into the row's views. Rows carry no click handling, and the
 * adapter only reads the list it was given.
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
import com.fenvoza.ebook.app.model.entity.SingleBookDetailBean;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    /**
     * Kept by reference, so later changes by the caller appear only after the list is refreshed; a
     * null list gives zero rows.
     */
    private List<SingleBookDetailBean.CommentlistBean> commentlist;
    Context mContext;

    public CommentAdapter(List<SingleBookDetailBean.CommentlistBean> list, Context context) {
        this.commentlist = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_comment, parent, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // All three texts are overwritten on every bind, so a recycled row shows only this entry's
        // values.
        itemHolder.itemCommentAdduserTv.setText(commentlist.get(position).getAdduser());
        itemHolder.itemCommentAddtimeTv.setText(commentlist.get(position).getAddtime());
        itemHolder.itemCommentContentTv.setText(commentlist.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return commentlist != null ? commentlist.size() : 0;
    }


    /**
     * Row views are looked up once per holder by ButterKnife.bind, not on every bind.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_comment_adduser_tv)
        TextView itemCommentAdduserTv;
        @BindView(R.id.item_comment_addtime_tv)
        TextView itemCommentAddtimeTv;
        @BindView(R.id.item_comment_content_tv)
        TextView itemCommentContentTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
