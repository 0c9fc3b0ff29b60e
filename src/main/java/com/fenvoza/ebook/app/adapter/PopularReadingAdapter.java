/*
 * Shows a list of HotReadBean.DatasBean groups, each as a row with a logo, a name and a nested
 * horizontal list of that group's books. onCreateViewHolder inflates a row, and ItemHolder binds
 * its three views. onBindViewHolder then fills the row from the entry at its position and attaches
 * a new IndexSublibBookListAdapter over that entry's book list. The constructor keeps the list
 * reference it is given, so the rows reflect that list whenever the adapter rebinds.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.HotReadBean;

import java.util.List;

public class PopularReadingAdapter extends RecyclerView.Adapter implements OnItemClickListener{
    List<HotReadBean.DatasBean> indexSublibBeanList;
    Context mContext;
    OnItemClickListener onItemClickListener;
    public interface ItemDataRequest{
        void getItemData(String bookCode,int num);
    }

    ItemDataRequest itemDataRequest;
    LayoutInflater layoutInflater;
    int pos;
    /**
     * The inflater is created once from the context and reused for every row; the same context
     * also feeds Glide and the nested layout managers.
     */
    public PopularReadingAdapter(List<HotReadBean.DatasBean> indexSublibBeanList, Context mContext) {
        this.indexSublibBeanList = indexSublibBeanList;
        this.mContext = mContext;
        layoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching the row to the RecyclerView.
        View mView = layoutInflater.inflate(R.layout.item_ac_popular_reading, parent, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        pos=position;
        final ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.itemPopularreadingTv.setText(indexSublibBeanList.get(position).getSublibname());
        // The loading image shows while the logo is fetched, and the default book image replaces
        // it if the load fails. RESULT keeps only the transformed image in the disk cache.
        Glide.with(mContext)
                .load(indexSublibBeanList.get(position).getSubliblogo())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default)
                .into(itemHolder.itemPopularreadingIv);
        // A new adapter and layout manager are built on every bind. A recycled row therefore gets
        // its nested list replaced with the current group's books instead of showing the previous
        // group's.
        IndexSublibBookListAdapter mIndexSublibListAdapter=new IndexSublibBookListAdapter(indexSublibBeanList.get(position).getBooklist(), mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemHolder.itemPopularreadingBookRv.setLayoutManager(linearLayoutManager);
        itemHolder.itemPopularreadingBookRv.setAdapter(mIndexSublibListAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return indexSublibBeanList==null?0:indexSublibBeanList.size();
    }

    public void setItemDataRequest(ItemDataRequest itemDataRequest) {
        this.itemDataRequest = itemDataRequest;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onItemClickListener(int position) {
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_popularreading_iv)
        ImageView itemPopularreadingIv;
        @BindView(R.id.item_popularreading_tv)
        TextView itemPopularreadingTv;
        @BindView(R.id.item_popularreading_book_rv)
        RecyclerView itemPopularreadingBookRv;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding in the constructor ensures the view fields are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

}
