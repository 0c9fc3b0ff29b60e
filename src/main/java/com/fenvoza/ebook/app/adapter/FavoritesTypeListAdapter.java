/*
 * Lists favorites types, one row per DatasBean showing its favoritename. Each row is a single tap
 * target: ItemHolder forwards the tapped row's adapter position to the OnItemClickListener given
 * to setOnItemClickListener. While no listener is set, a tap does nothing. The constructor keeps
 * the caller's list itself, and a null list yields zero rows.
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
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import java.util.List;

public class FavoritesTypeListAdapter extends RecyclerView.Adapter {
    OnItemClickListener onItemClickListener;
    private Context mContext;
    private List<FavoritesTypeListBean.DatasBean> mDataList;
    private LayoutInflater mInflater;
    public FavoritesTypeListAdapter(Context mContext, List<FavoritesTypeListBean.DatasBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_ac_favorites_type_list, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only ItemHolder instances.
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.itemAcFavoritesTypeNameTv.setText(mDataList.get(i).getFavoritename());
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_ac_favorites_type_name_tv)
        TextView itemAcFavoritesTypeNameTv;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at tap time, so one set after rows exist still receives taps.
            // getAdapterPosition returns -1 (NO_POSITION) for a row removed before layout, and
            // that value is passed on.
            if(onItemClickListener!=null){
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
    /**
     * Passing null turns forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener=onItemClickListener;
    }
}
