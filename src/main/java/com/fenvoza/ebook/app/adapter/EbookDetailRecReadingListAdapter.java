/*
 * Fills a RecyclerView with recommended-reading entries from an EbookDetailBean list. Each row
 * shows a Glide-loaded cover, a code-and-title line, a status icon and three date lines.
 * onCreateViewHolder inflates item_recommend_ebook and wraps it in an ItemHolder, whose
 * ButterKnife binding supplies the views. onBindViewHolder then fills those views from the list
 * entry at the same position. A tap on a row goes through ItemHolder.onClick to the listener given
 * to setOnItemClickListener, which receives only the row position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.EbookDetailBean;
import com.fenvoza.framework.utility.StringUtil;

import java.util.List;

public class EbookDetailRecReadingListAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater layoutInflater;
    /**
     * Backing list, held by reference as passed to the constructor. getItemCount treats null as
     * zero rows.
     */
    List<EbookDetailBean.RecommendreadlistBean> mRecommendreadlistBeanList;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    OnItemClickListener onItemClickListener;

    public EbookDetailRecReadingListAdapter(List<EbookDetailBean.RecommendreadlistBean> recommendreadlistBeanList, Context mContext) {
        this.mRecommendreadlistBeanList = recommendreadlistBeanList;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the
        // parent's layout params still apply.
        View mView = layoutInflater.inflate(R.layout.item_recommend_ebook, viewGroup, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The cover is center-cropped. ebook_loading shows while the image loads, and book_default
        // replaces it if loading fails. DiskCacheStrategy.RESULT caches the transformed image
        // rather than the source.
        Glide.with(mContext).load(mRecommendreadlistBeanList.get(i).getBookcoverpath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade()
                .placeholder(R.mipmap.ebook_loading).error(R.mipmap.book_default).into(itemHolder.itemRecommendSublibbookIv);
        // Joins the book code and the title with a colon and a space, and passes the result
        // through Util.ToDBC before display.
        itemHolder.itemRecommendTitleTv.setText(Util.ToDBC(mRecommendreadlistBeanList.get(i).getBookcode() + ": " + mRecommendreadlistBeanList.get(i).getTitle()));  //书籍题名
        // The status codes "2", "3" and "1" pick the active, abolish and scheme icons. Any other
        // value, null included, leaves the current image in place.
        if ("2".equals(mRecommendreadlistBeanList.get(i).getAbolish())) {
            itemHolder.itemRecommendIsabolishIv.setImageResource(R.mipmap.active);  //现行
        } else if ("3".equals(mRecommendreadlistBeanList.get(i).getAbolish())) {
            itemHolder.itemRecommendIsabolishIv.setImageResource(R.mipmap.abolish);  //废止
        } else if ("1".equals(mRecommendreadlistBeanList.get(i).getAbolish())) {
            itemHolder.itemRecommendIsabolishIv.setImageResource(R.mipmap.scheme);  //方案
        }
        // The three date lines follow the same pattern. If StringUtil.isNotNull accepts the value,
        // the line is a fixed label plus Util.subStr of the value. Otherwise it is the label plus
        // --. Either way, every bind rewrites all three texts.
        if (StringUtil.isNotNull(mRecommendreadlistBeanList.get(i).getAbolishdate())) {
            itemHolder.itemRecommendAbolishTv.setText("废止日期：" + Util.subStr(mRecommendreadlistBeanList.get(i).getAbolishdate())); //废止日期
        } else {
            itemHolder.itemRecommendAbolishTv.setText("废止日期：--");
        }

        if (StringUtil.isNotNull(mRecommendreadlistBeanList.get(i).getPublishtime())) {
            itemHolder.itemRecommendPublishdateTv.setText("发布日期：" + Util.subStr(mRecommendreadlistBeanList.get(i).getPublishtime()));  //发布日期
        } else {
            itemHolder.itemRecommendPublishdateTv.setText("发布日期：--");
        }

        if (StringUtil.isNotNull(mRecommendreadlistBeanList.get(i).getImplementationtime())) {
            itemHolder.itemRecommendSchemeTv.setText("实施日期：" + Util.subStr(mRecommendreadlistBeanList.get(i).getImplementationtime())); //实施日期
        } else {
            itemHolder.itemRecommendSchemeTv.setText("实施日期：--");

        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls onBindViewHolder against it.
        return mRecommendreadlistBeanList != null ? mRecommendreadlistBeanList.size() : 0;
    }


    /**
     * Can be set before or after rows exist, because ItemHolder reads the field at click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Declared as a non-static inner class so that onClick can read the adapter's
     * onItemClickListener field.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_recommend_sublibbook_iv)
        ImageView itemRecommendSublibbookIv;
        @BindView(R.id.item_recommend_isabolish_iv)
        ImageView itemRecommendIsabolishIv;
        @BindView(R.id.item_recommend_title_tv)
        TextView itemRecommendTitleTv;
        @BindView(R.id.item_recommend_publishdate_tv)
        TextView itemRecommendPublishdateTv;
        @BindView(R.id.item_recommend_scheme_tv)
        TextView itemRecommendSchemeTv;
        @BindView(R.id.item_recommend_abolish_tv)
        TextView itemRecommendAbolishTv;
        @BindView(R.id.ebook_recommend_ll)
        LinearLayout ebookRecommendLl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, so a tap anywhere in it reaches onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition reports where the row sits in the adapter now. After items
                // move, this can differ from the index used at the last bind.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
}
