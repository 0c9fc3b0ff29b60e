/*
 * Shows a list of specialty entries from HomeDataBean as image tiles in a RecyclerView.
 * onCreateViewHolder inflates the item_fm_special_sysytem layout, and onBindViewHolder loads each
 * entry's logo1 image into the row's only image view through Glide. Taps on a whole tile report
 * the adapter position to the shared OnItemClickListener, if one has been set.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;

import java.util.List;

/**
 * 专业列表Adapter
 */
public class NewSpecialSystemAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater layoutInflater;
    OnItemClickListener onItemClickListener;
    /**
     * Held by reference as passed in; a null list makes getItemCount return 0.
     */
    List<HomeDataBean.SpeciallistBean> specialSystemList;

    public NewSpecialSystemAdapter(Context context, List<HomeDataBean.SpeciallistBean> specialSystemList) {
        this.mContext = context;
        this.specialSystemList = specialSystemList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_fm_special_sysytem, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Logs every bound position at error level under the tag "onBindViewHolder: ".
        Log.e("onBindViewHolder: ", position + "");
        ItemHolder itemHolder = (ItemHolder) holder;
        // book_default fills the tile while logo1 is loading and when it fails to load.
        Glide.with(mContext)
                .load(specialSystemList.get(position).getLogo1())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.mipmap.book_default)
                .error(R.mipmap.book_default)
                .into(itemHolder.itemFmSpecialsystemIv);
    }

    @Override
    public int getItemCount() {
        return specialSystemList != null ? specialSystemList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_fm_specialsystem_iv)
        ImageView itemFmSpecialsystemIv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole tile acts as the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped while no listener is set; the field is read again on each click.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
