/*
 * Shows a list of service news entries in a RecyclerView, with the first row drawn as a large
 * cover and every later row as a thumbnail, title and date. getItemViewType picks the row type
 * from the position alone, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder back to the same type and fills it from the list entry at that index. Images
 * load through Glide with a loading placeholder and a fallback image on error. A listener set
 * through setOnItemClickListener receives the adapter position of tapped rows, and only the
 * non-cover rows report taps.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.ServiceInfoBean;

import java.util.List;

/**
 * 服务专题新闻资讯list适配器
 */
public class ServiceNewsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor, so the caller's changes to this list show up here
     * once the adapter is told to refresh.
     */
    List<ServiceInfoBean.DatasBean> serviceNewsBeanList;
    Context mContext;
    LayoutInflater layoutInflater;
    OnItemClickListener onItemClickListener;
    /**
     * Row type ids returned by getItemViewType and checked in onCreateViewHolder; the two values
     * only need to differ.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_COVER = 2;

    public ServiceNewsAdapter(List<ServiceInfoBean.DatasBean> serviceNewsBeanList, Context mContext) {
        this.serviceNewsBeanList = serviceNewsBeanList;
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * For a list of three entries, position 0 arrives here as TYPE_COVER and gets the cover
     * layout, while positions 1 and 2 arrive as TYPE_ITEM.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ITEM) {
            View mView = layoutInflater.inflate(R.layout.item_fm_service_news, viewGroup, false);
            ItemHolder viewHolder = new ItemHolder(mView);
            return viewHolder;
        } else if (viewType == TYPE_COVER) {
            // The cover layout is inflated with attachToRoot false, so the RecyclerView itself
            // adds the row to its parent.
            View mView = layoutInflater.inflate(R.layout.item_fm_sevicenews_cover, viewGroup, false);
            ImageItemHolder viewHolder = new ImageItemHolder(mView);
            return viewHolder;
        }
        return null;
    }

    /**
     * Branches on getItemViewType(i) rather than on the holder class, which matches how
     * onCreateViewHolder built it, so each cast below fits the holder it receives.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        if (getItemViewType(i) == TYPE_ITEM) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            // DiskCacheStrategy.ALL caches both the downloaded image and its center-cropped
            // result, so rows that scroll back into view reload from disk.
            Glide.with(mContext)
                    .load(serviceNewsBeanList.get(i).getLogofile())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .placeholder(R.mipmap.ebook_loading)
                    .error(R.mipmap.book_default)
                    .into(itemHolder.itemServiceNewsIv);
            itemHolder.itemServiceNewsTitleTv.setText(serviceNewsBeanList.get(i).getTitle());
            // Only regular rows show the publish date; it is passed through Util.subStr before
            // display.
            itemHolder.itemServiceNewsDateTv.setText(Util.subStr(serviceNewsBeanList.get(i).getPublishdate()));
        } else {
            // Only position 0 reaches this branch; the cover shows the image and title but no
            // date.
            ImageItemHolder imageItemHolder = (ImageItemHolder) viewHolder;
            Glide.with(mContext)
                    .load(serviceNewsBeanList.get(i).getLogofile())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .placeholder(R.mipmap.ebook_loading)
                    .error(R.mipmap.book_default)
                    .into(imageItemHolder.fmNewsTitleIv);
            imageItemHolder.fmNewsTitileTv.setText(serviceNewsBeanList.get(i).getTitle());

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows, so onBindViewHolder is never asked to read from a
        // null list.
        return serviceNewsBeanList == null || serviceNewsBeanList.size() == 0 ? 0 : serviceNewsBeanList.size();
    }

    /**
     * Row holder for TYPE_ITEM; it registers itself as the click handler of the whole row view.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemServiceNewsIv;
        TextView itemServiceNewsTitleTv;
        TextView itemServiceNewsDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition gives the row's current position in the adapter, so the index
                // the listener receives lines up with serviceNewsBeanList, including 0 for the
                // cover slot.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    /**
     * Cover row holder; unlike ItemHolder it sets no click handler, so taps on the cover never
     * reach onItemClickListener.
     */
    class ImageItemHolder extends RecyclerView.ViewHolder {
        ImageView fmNewsTitleIv;
        TextView fmNewsTitileTv;
        RelativeLayout fmNewsTitleRl;

        public ImageItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Can be set or replaced at any time, because the holders read the field when a tap happens;
     * null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the cover, whatever the data contains, so a one-entry list
        // shows just the cover.
        if (position == 0) {
            return TYPE_COVER;
        }
        return TYPE_ITEM;
    }
}
