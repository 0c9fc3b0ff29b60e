/*
 * Shows the user's own comments. Each row has a cover image loaded by Glide, a "code：title"
 * heading, the comment text, the author and the add time. Below these is a reply section whose
 * parts are shown or hidden from the reply time and reply content. The two reply checks run in
 * order, and both set the reply-user label, so the second check decides whether that label ends up
 * visible.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.fenvoza.ebook.app.model.entity.UserCommentListBean;

import java.util.ArrayList;
import java.util.List;

/*****************************************************
 *
 * 用户--我的评论列表
 *
 ******************************************************/

public class UserCommentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Comments to display; a null list yields zero rows.
     */
    private List<UserCommentListBean.DatasBean> mUserCommentList;
    LayoutInflater inflater;
    private List<Integer> mHeights;

    public UserCommentAdapter(Context context, List<UserCommentListBean.DatasBean> mUserCommentList) {
        mContext = context;
        this.mUserCommentList = mUserCommentList;
        inflater = LayoutInflater.from(mContext);
        mHeights = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = inflater.inflate(R.layout.item_ac_usercomment_list_layout, viewGroup, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder mItemHolder = (ItemHolder) viewHolder;
        //加载封面
        Glide.with(mContext)
                .load(mUserCommentList.get(i).getBookcoverpath())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)// 磁盘缓存
                .crossFade()
                .into(mItemHolder.itemAcUsercommentCoverIv);
        //设置图书类型标题
        mItemHolder.itemAcUsercommentBookcodeTv.setText(mUserCommentList.get(i).getBookcode() + "：" + mUserCommentList.get(i).getTitle());
        //设置评论内容
        mItemHolder.itemAcUsercommentBookintroTv.setText(mUserCommentList.get(i).getContent());
        //评论时间
        mItemHolder.itemAcAdduserDateTv.setText(Util.subStr(mUserCommentList.get(i).getAddtime()));
        //评论用户ID
        mItemHolder.itemAcAdduserTv.setText(mUserCommentList.get(i).getAdduser());
        //回复内容评论时间为空时不显示
        if ("".equals(mUserCommentList.get(i).getReplytime())) {
            mItemHolder.acUsercommentLineView.setVisibility(View.GONE);
            mItemHolder.itemAcUsercommentReplayDateTv.setVisibility(View.GONE);
            mItemHolder.itemAcUsercommentReplayUserTv.setVisibility(View.GONE);

        } else {
            mItemHolder.itemAcUsercommentReplayUserTv.setVisibility(View.VISIBLE);
            mItemHolder.itemAcUsercommentReplayDateTv.setVisibility(View.VISIBLE);

            //设置回复评论用户
            mItemHolder.itemAcUsercommentReplayUserTv.setText("国标电子库回复：");
            //回复评论的时间
            mItemHolder.itemAcUsercommentReplayDateTv.setText(Util.subStr(mUserCommentList.get(i).getReplytime()));
        }
        //回复内容为空时不显示
        if ("".equals(mUserCommentList.get(i).getReplycontent())) {
            mItemHolder.itemAcUsercommentReplayContentTv.setVisibility(View.GONE);
            mItemHolder.itemAcUsercommentReplayUserTv.setVisibility(View.GONE);

        } else {
            mItemHolder.itemAcUsercommentReplayContentTv.setVisibility(View.VISIBLE);
            // The label is shown whenever reply content exists, even if the reply time check hid
            // it above.
            mItemHolder.itemAcUsercommentReplayUserTv.setVisibility(View.VISIBLE);
            //设置回复评论内容用户
            mItemHolder.itemAcUsercommentReplayUserTv.setText("国标电子库回复：");
            //回复评论内容
            mItemHolder.itemAcUsercommentReplayContentTv.setText(mUserCommentList.get(i).getReplycontent());
        }
    }


    @Override
    public int getItemCount() {
        // Null-safe count; null gives 0.
        return (null != mUserCommentList ? mUserCommentList.size() : 0);
    }

    /**
     * ButterKnife.bind fills these annotated fields through
     * UserCommentAdapter$ItemHolder_ViewBinding, so the ids must exist in
     * item_ac_usercomment_list_layout.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ac_usercomment_cover_iv)
        ImageView itemAcUsercommentCoverIv;
        @BindView(R.id.item_ac_usercomment_bookcode_tv)
        TextView itemAcUsercommentBookcodeTv;
        @BindView(R.id.item_ac_usercomment_bookintro_tv)
        TextView itemAcUsercommentBookintroTv;
        @BindView(R.id.item_ac_adduser_tv)
        TextView itemAcAdduserTv;
        @BindView(R.id.item_ac_adduser_date_tv)
        TextView itemAcAdduserDateTv;
        @BindView(R.id.ac_usercomment_line_view)
        View acUsercommentLineView;
        @BindView(R.id.item_ac_usercomment_replay_user_tv)
        TextView itemAcUsercommentReplayUserTv;
        @BindView(R.id.item_ac_usercomment_replay_date_tv)
        TextView itemAcUsercommentReplayDateTv;
        @BindView(R.id.item_ac_usercomment_replay_content_tv)
        TextView itemAcUsercommentReplayContentTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
