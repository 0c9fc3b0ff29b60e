/*
 * Shows user comments on the home screen: each row loads a book cover with Glide, shows code and
 * title, renders the comment content from HTML and shows the adding user. Rows use one layout;
 * ItemHolder binds the views and forwards taps with the adapter position to a
 * FavoritesOnItemClickListener set through setOnItemClickListener. The list is read on every bind,
 * so its contents must match what the adapter was last notified about.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;

import java.util.List;

public class HomeUserCommentAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater layoutInflater;
    List<HomeDataBean.CommentlistBean> mUserCommentLsit;
    /**
     * Null until set; taps are ignored while it stays null.
     */
    FavoritesOnItemClickListener onItemClickListener;

    public HomeUserCommentAdapter(List<HomeDataBean.CommentlistBean> userCommentLsit, Context mContext) {
        mUserCommentLsit = userCommentLsit;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = layoutInflater.inflate(R.layout.item_fm_user_comment, parent, false);
        ItemHolder itemHolder = new ItemHolder(mView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        // Loads the cover path asynchronously into the image view, center-cropped with a
        // cross-fade, showing the loading image meanwhile and the default book image on failure.
        // DiskCacheStrategy.RESULT keeps the transformed image on disk so scrolling back does not
        // redo the crop, and Glide replaces the earlier request on a recycled image view.
        Glide.with(mContext)
                .load(mUserCommentLsit.get(position).getBookcoverpath())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade().placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default)
                .into(itemHolder.itemUsercommentCoverIv);
        // Code and title each pass through Util.ToDBC before being joined with a full-width colon.
        itemHolder.fmUsercommentTbookcodeTv.setText(Util.ToDBC((mUserCommentLsit.get(position).getBookcode())) + "："+Util.ToDBC(mUserCommentLsit.get(position).getTitle()));

        // The content is inserted as is into markup and parsed by Html.fromHtml, so tags inside
        // the content become formatting.
        String newIntroStr = "<html><body style='color:#959595; font-size:12px;' >" + mUserCommentLsit.get(position).getContent() + "</html></body>";
        itemHolder.fmUsercommentBookintroWv.setText(Html.fromHtml(newIntroStr));
        itemHolder.itemFmAdduserTv.setText(mUserCommentLsit.get(position).getAdduser());

    }


    @Override
    public int getItemCount() {

        return mUserCommentLsit != null ? mUserCommentLsit.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_usercomment_cover_iv)
        ImageView itemUsercommentCoverIv;
        @BindView(R.id.fm_usercomment_tbookcode_tv)
        TextView fmUsercommentTbookcodeTv;
        @BindView(R.id.fm_usercomment_bookintro_wv)
        TextView fmUsercommentBookintroWv;
        @BindView(R.id.item_fm_adduser_tv)
        TextView itemFmAdduserTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The position can be NO_POSITION (-1) if the holder is no longer in the adapter
                // or layout is pending.
                onItemClickListener.favoritesOnItemClickListener(getAdapterPosition());
            }
        }
    }

    /**
     * 设置Item监听事件
     */
    public void setOnItemClickListener(FavoritesOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
