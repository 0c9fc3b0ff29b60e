/*
 * Shows a list of classification beans in a RecyclerView, one row per bean with its sublibname and
 * book count, and reports row taps to an optional listener. onCreateViewHolder inflates a row, and
 * ItemHolder binds its views and registers itself as the row's click listener. onBindViewHolder
 * then fills the text from the list entry at that position. The listener field is shared by all
 * holders and read at click time, so it can be set after rows exist.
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

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookStackClassifyBean;

import java.util.List;

public class BookStackClassifyResaAdapter extends RecyclerView.Adapter{

    LayoutInflater inflater;
    private List<BookStackClassifyBean> classifyResList;
    private Context mContext;
    OnItemClickListener onItemClickListener;

    public BookStackClassifyResaAdapter(List<BookStackClassifyBean> classifyResList, Context mContext) {
        this.classifyResList = classifyResList;
        this.mContext = mContext;
        // The inflater is taken once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = inflater.inflate(R.layout.item_bookstack_classifyres,viewGroup,false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;

        itemHolder.itemBookstackClassifyTitleTv.setText(classifyResList.get(i).getSublibname());
        // The count is joined to a suffix character, so a booknum of 12 shows as "12本".
        itemHolder.itemBookstackClassifyCountTv.setText(classifyResList.get(i).getBooknum()+"本");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return classifyResList != null ? classifyResList.size() :0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_bookstack_iv)
        ImageView itemBookstackIv;
        @BindView(R.id.item_bookstack_classify_title_tv)
        TextView itemBookstackClassifyTitleTv;
        @BindView(R.id.item_bookstack_classify_count_tv)
        TextView itemBookstackClassifyCountTv;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener!=null){
                // getAdapterPosition gives the row's current position in the data, which can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed; the value is
                // passed through as is.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
