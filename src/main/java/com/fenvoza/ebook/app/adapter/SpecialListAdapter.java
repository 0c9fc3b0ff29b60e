/*
 * Shows expert analysis entries, each with a cover, a title and summary, and a round expert avatar
 * with a name and intro. Every row has two tappable areas, article and introduction. Each area
 * reports the adapter position through its own method of one SpecialOnItemClickListener. Images
 * load through Glide, and the avatar bitmap is turned into a circular drawable before it is shown.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.SpecialOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.SpecialAnalyseBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SpecialListAdapter extends RecyclerView.Adapter {

    //创建布局管理
    LayoutInflater inflater;

    //构造方法,传递需要的数据
    public SpecialListAdapter(List<SpecialAnalyseBean.DatasBean> mSpeciaList, Context mContext) {
        this.mSpeciaList = mSpeciaList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    private Context mContext;
    private List<SpecialAnalyseBean.DatasBean> mSpeciaList;

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //解析Item布局文件,创建ViewHolder
        View view = inflater.inflate(R.layout.item_special_list, parent, false);
        SpecialListAdapter.ItemHolder holder = new SpecialListAdapter.ItemHolder(view);
        return holder;
    }

    /**
     * itemHolder is final so the anonymous Glide target below can use it. DiskCacheStrategy.RESULT
     * stores only the cropped cover and not the download; ebook_loading shows while loading and
     * book_default on failure.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ItemHolder itemHolder = (ItemHolder) viewHolder;
        Glide.with(mContext).load(mSpeciaList.get(position).getBookcoverpath()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default)
                .into(itemHolder.itemAcSpecialCoverIv);

        itemHolder.itemAcSpecialTitleTv.setText(mSpeciaList.get(position).getTitle());
        itemHolder.itemAcSpecialIntroWv.setText(mSpeciaList.get(position).getSummary());
        // asBitmap makes Glide hand over a Bitmap, which setResource wraps in a
        // RoundedBitmapDrawable with setCircular(true). personal_bg stands in while loading or on
        // failure, and it is not rounded by this code.
        Glide.with(mContext).load(mSpeciaList.get(position).getExpertlogofile()).asBitmap().centerCrop().placeholder(R.mipmap.personal_bg)
                .error(R.mipmap.personal_bg).into(new BitmapImageViewTarget(itemHolder.itemAcSpecialHeadIv) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                itemHolder.itemAcSpecialHeadIv.setImageDrawable(circularBitmapDrawable);
            }
        });
        itemHolder.itemAcSpecialNameTv.setText(mSpeciaList.get(position).getExperttitle());

        itemHolder.itemAcSpecialIntroTv.setText(mSpeciaList.get(position).getExpertsummary());
    }


    //得到Item的条數
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (mSpeciaList != null) {
            return mSpeciaList.size();
        }
        return 0;
    }


    /**
     * One listener serves both tappable areas of every row.
     */
    SpecialOnItemClickListener specialAticalClick;

    /**
     * This setter and setSpecialLisener write the same field, so whichever is called last sets the
     * listener for both areas.
     */
    public void setSpecialArticleLisener(SpecialOnItemClickListener specialAticalClick) {
        this.specialAticalClick = specialAticalClick;
    }

    public void setSpecialLisener(SpecialOnItemClickListener specialAticalClick) {
        this.specialAticalClick = specialAticalClick;
    }


    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_ac_special_cover_iv)
        ImageView itemAcSpecialCoverIv;
        @BindView(R.id.item_ac_special_title_tv)
        TextView itemAcSpecialTitleTv;
        @BindView(R.id.item_ac_special_intro_wv)
        TextView itemAcSpecialIntroWv;
        @BindView(R.id.item_ac_special_head_iv)
        CircleImageView itemAcSpecialHeadIv;
        @BindView(R.id.item_ac_special_name_tv)
        TextView itemAcSpecialNameTv;
        @BindView(R.id.item_ac_special_intro_tv)
        TextView itemAcSpecialIntroTv;
        @BindView(R.id.item_special_article_ll)
        LinearLayout itemSpecialArticleLl;
        @BindView(R.id.item_special_introduce_ll)
        LinearLayout itemSpecialIntroduceLl;


        /**
         * Only the two inner layouts get click listeners, so taps on the cover or other views
         * outside them report nothing.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemSpecialIntroduceLl.setOnClickListener(this);
            itemSpecialArticleLl.setOnClickListener(this);
        }

        /**
         * Dispatch depends on the id of the tapped view: the article layout calls
         * articleOnItemClickListener and the introduction layout calls specialOnItemClickListener.
         * A null listener drops the tap, and the position can be NO_POSITION (-1) while an update
         * is pending.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_special_article_ll:
                    if (specialAticalClick != null) {
                        specialAticalClick.articleOnItemClickListener(getAdapterPosition());
                    }
                    break;
                case R.id.item_special_introduce_ll:
                    if (specialAticalClick != null) {
                        specialAticalClick.specialOnItemClickListener(getAdapterPosition());
                    }
            }
        }
    }

}
