/*
 * Shows a list of BookClassBean entries in the item_user_lib layout, one title per row taken from
 * getSublibname. Row taps go from ItemHolder.onClick to a FavoritesOnItemClickListener with the
 * row's adapter position. They do not use the OnItemClickListener that the other adapters use.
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
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;

import java.util.List;

public class PerBookStackCatalogAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is used directly; a null list gives a count of 0, so no rows are bound.
     */
    private List<BookClassBean> data;
    FavoritesOnItemClickListener onItemClickListener;

    public PerBookStackCatalogAdapter(Context context, List<BookClassBean> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_user_lib,viewGroup,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder)viewHolder;
        itemHolder.itemUserLibTitle.setText(data.get(i).getSublibname());
    }

    @Override
    public int getItemCount() {
        return data!=null?data.size():0;
    }

    public void setOnItemClickListener(FavoritesOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_user_lib_title)
        TextView itemUserLibTitle;
        /**
         * The whole row is the click target, so a tap anywhere on it reaches onClick. With no
         * listener set, the tap does nothing.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null){
                onItemClickListener.favoritesOnItemClickListener(getAdapterPosition());
            }
        }
    }
}
