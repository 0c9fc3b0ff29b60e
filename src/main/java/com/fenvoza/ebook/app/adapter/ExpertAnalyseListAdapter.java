/*
 * Shows expert analyses of books as a RecyclerView list, one row per ExpertslistBean: a book
 * cover, a title in "expert:book" form, a summary, the expert's round avatar, the expert name and
 * a second summary text. onCreateViewHolder inflates a row, and ItemHolder binds its views and
 * click handlers. onBindViewHolder then fills those views from the list entry at the given
 * position, loading both images with Glide. Taps on the article area or the introduction area are
 * forwarded with the row's adapter position to the listener set through setHomeSpecialOnItemClick,
 * and are dropped while none is set.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.fenvoza.ebook.app.model.entity.HomeDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 专家分析图书列表适配器
 */

public class ExpertAnalyseListAdapter extends RecyclerView.Adapter {
    LayoutInflater layoutInflater;
    Context mContext;
    /**
     * The caller's list itself, stored without copying. getItemCount reads its current size, and a
     * null list counts as empty.
     */
    List<HomeDataBean.ExpertslistBean> mExpertAnalyseList;
    /**
     * Stays null until setHomeSpecialOnItemClick runs. ItemHolder reads it at tap time, so setting
     * it after rows exist still takes effect.
     */
    SpecialOnItemClickListener homeSpecialOnItemClick;
    public ExpertAnalyseListAdapter(Context mContext, List<HomeDataBean.ExpertslistBean> mExpertAnalyseList) {
        this.mContext = mContext;
        this.mExpertAnalyseList = mExpertAnalyseList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the row its layout params.
        View mView = layoutInflater.inflate(R.layout.item_fm_expert_analyse_list, viewGroup, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns an ItemHolder for every view type. The
        // cover shows a loading placeholder and falls back to the default book image on failure.
        // DiskCacheStrategy.ALL keeps both the downloaded image and the cropped result on disk.
        final ItemHolder itemHolder = (ItemHolder) viewHolder;
        //图书封面
        Glide.with(mContext)
                .load(mExpertAnalyseList.get(position).getBookcoverpath())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default)
                .into(itemHolder.itemExpertCoverIv);
        //图书名称
        itemHolder.fmTbookcodeTv.setText(mExpertAnalyseList.get(position).getExperttitle()+":"+
                mExpertAnalyseList.get(position).getBooktitle());
        //图书简介
        String newIntroStr="<html><body style='color:#959595; font-size:12px;' >"
                +mExpertAnalyseList.get(position).getSummary()
                +"</body></html>";
        // The summary is wrapped in an html/body shell and parsed by Html.fromHtml, so markup
        // inside it shows as formatted text rather than raw tags. The title above joins expert
        // title and book title with a colon: "A" and "B" give "A:B".
        itemHolder.fmExpertBookintroWv.setText(Html.fromHtml(newIntroStr));
        //专家头像
        Glide.with(mContext)
                .load(mExpertAnalyseList.get(position).getExpertlogofile())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.avatar)
                .error(R.mipmap.avatar)
                .into(new BitmapImageViewTarget(itemHolder.itemExpertHeadIv){
                    // Replaces the default display of the decoded bitmap with a circular
                    // RoundedBitmapDrawable built from the adapter context's resources.
                    // Placeholder and error both use the default avatar, so a failed load still
                    // shows a picture.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        itemHolder.itemExpertHeadIv.setImageDrawable(circularBitmapDrawable);
                    }
                });
        //专家名称
        itemHolder.fmExpertIntrTitleTv.setText(mExpertAnalyseList.get(position).getExperttitle());
        //专家简介
        String newExpertIntrStr="<html><body style='color:#959595; font-size:12px;' >"
                +mExpertAnalyseList.get(position).getSummary()
                +"</html></body>";
        // Rendered through Html.fromHtml the same way as the book summary above.
        itemHolder.fmExpertIntrWv.setText(Html.fromHtml(newExpertIntrStr));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing on size().
        int count = mExpertAnalyseList != null ? mExpertAnalyseList.size() : 0;
        return count;

    }
    /**
     * Row holder that binds its views through ButterKnife and sends taps on its two clickable
     * areas to the adapter's listener.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_expert_cover_iv)
        ImageView itemExpertCoverIv;
        @BindView(R.id.fm_tbookcode_tv)
        TextView fmTbookcodeTv;
        @BindView(R.id.fm_expert_bookintro_wv)
        TextView fmExpertBookintroWv;
        @BindView(R.id.fm_home_special_article_ll)
        LinearLayout fmHomeSpecialArticleLl;
        @BindView(R.id.item_expert_head_iv)
        CircleImageView itemExpertHeadIv;
        @BindView(R.id.fm_expert_intr_title_tv)
        TextView fmExpertIntrTitleTv;
        @BindView(R.id.fm_expert_intr_wv)
        TextView fmExpertIntrWv;
        @BindView(R.id.fm_home_special_introduce_ll)
        LinearLayout fmHomeSpecialIntroduceLl;
        public ItemHolder(View itemView) {
            super(itemView);
            // Must run before the setOnClickListener calls below, because the view fields stay
            // null until binding fills them.
            ButterKnife.bind(this,itemView);
            fmHomeSpecialArticleLl.setOnClickListener(this);
            fmHomeSpecialIntroduceLl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was removed
            // before layout, and that value is passed on unchanged.
            switch (v.getId()){
                // The article area maps to articleOnItemClickListener and the introduction area to
                // specialOnItemClickListener. With no listener set, a tap does nothing.
                case R.id.fm_home_special_article_ll:
                    if(homeSpecialOnItemClick!=null){
                        homeSpecialOnItemClick.articleOnItemClickListener(getAdapterPosition());
                    }
                    break;
                case R.id.fm_home_special_introduce_ll:
                    if(homeSpecialOnItemClick!=null){
                        homeSpecialOnItemClick.specialOnItemClickListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Passing null turns tap forwarding off.
     */
    public void setHomeSpecialOnItemClick(SpecialOnItemClickListener homeSpecialOnItemClick)
    {
        this.homeSpecialOnItemClick=homeSpecialOnItemClick;
    }
}
