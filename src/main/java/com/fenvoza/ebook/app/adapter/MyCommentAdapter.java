/*
 * Lists the user's comments. Each row shows a display name read from Config under "showName", the
 * publish time, the comment text, the book's code and title, and an icon picked from the book's
 * abolish value. Taps on the book area go to a FavoritesOnItemClickListener, and taps on the
 * content area go to an OnItemClickListener, each with the adapter position. The context must be
 * an Activity, since binding casts it to compute a width.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.CommentBean;

import java.util.List;

public class MyCommentAdapter extends RecyclerView.Adapter {
    private List<CommentBean> commentList;
    private Context mContext;
    LayoutInflater inflater;

    /**
     * The context serves both for the inflater and later for Config and the Activity cast in
     * binding.
     */
    public MyCommentAdapter(List<CommentBean> commentList, Context mContext) {
        this.commentList = commentList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View mView = inflater.inflate(R.layout.item_ac_mycomment, viewGroup, false);
        ItemHolder holder = new ItemHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Every row shows the same name, read from Config rather than from the comment.
        itemHolder.itemMycommentDetailTitleTv.setText(Config.getValue(mContext, "showName"));
        itemHolder.itemMycommentDetailTimeTv.setText(Util.subStr(commentList.get(position).getPublishtime()));
        itemHolder.itemMycommentDetailContentTv.setText(commentList.get(position).getContent());
        // The max width is the value Util.setTextViewDisPlay gives for the activity minus
        // Util.getPixels(1, 70.0F). The cast throws ClassCastException if the context isn't an
        // Activity.
        itemHolder.itemMycommentDetailCodetitleTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(1, 70.0F));
        // A full-width colon separates code and title. A null code or title is printed as "null"
        // by string concatenation.
        itemHolder.itemMycommentDetailCodetitleTv.setText(commentList.get(position).getBookcode() + "：" + commentList.get(position).getBooktitle());

        // The values "1", "2" and "3" each pick an icon. Any other value leaves whatever image the
        // view already shows, which on a recycled row is the previous row's icon.
        if ("1".equals(commentList.get(position).getAbolish())) {
            itemHolder.itemMycommentDetailResTypeIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(commentList.get(position).getAbolish())) {
            itemHolder.itemMycommentDetailResTypeIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(commentList.get(position).getAbolish())) {
            itemHolder.itemMycommentDetailResTypeIv.setImageResource(R.mipmap.search_abolish_bg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return commentList != null ? commentList.size() : 0;
    }


    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_mycomment_detail_title_tv)
        TextView itemMycommentDetailTitleTv;
        @BindView(R.id.item_mycomment_detail_time_tv)
        TextView itemMycommentDetailTimeTv;
        @BindView(R.id.item_mycomment_detail_content_tv)
        TextView itemMycommentDetailContentTv;
        @BindView(R.id.item_mycomment_detail_codetitle_tv)
        TextView itemMycommentDetailCodetitleTv;
        @BindView(R.id.item_mycomment_detail_resType_iv)
        ImageView itemMycommentDetailResTypeIv;
        @BindView(R.id.item_mycomment_detail_codetitle_rl)
        RelativeLayout itemMyCommentDetailCodeTtleRl;
        @BindView(R.id.item_mycomment_detail_ll)
        LinearLayout itemMyCommentDetailLl;
        @BindView(R.id.item_mycomment_detail_parent_ll)
        LinearLayout itemMyCommentDetailParentLl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the book area and the content area are clickable; both land in onClick below.
            itemMyCommentDetailCodeTtleRl.setOnClickListener(this);
            itemMyCommentDetailLl.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The clicked view's id picks the listener. Both listeners are called without a null
            // check, so each must be set before the user can tap its area.
            switch (view.getId()) {
                case R.id.item_mycomment_detail_codetitle_rl:
                    favoritesOnItemClickListener.favoritesOnItemClickListener(getAdapterPosition());
                    break;
                case R.id.item_mycomment_detail_ll:
                    onItemClickListener.onItemClickListener(getAdapterPosition());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Set through the setters below. The favorites listener serves the book code and title area,
     * the other serves the content area.
     */
    FavoritesOnItemClickListener favoritesOnItemClickListener;
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public void setFavoritesOnItemClickListener(FavoritesOnItemClickListener favoritesOnItemClickListener) {
        this.favoritesOnItemClickListener = favoritesOnItemClickListener;
    }
}
