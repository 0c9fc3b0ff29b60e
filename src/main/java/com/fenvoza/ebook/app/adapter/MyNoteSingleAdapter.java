/*
 * Supplies RecyclerView rows for a list of MyNoteSingleBean.DatasBean notes, showing each note's
 * page number, add time and content. Each ItemHolder registers itself as the click and long-click
 * listener of its row. It forwards taps to whichever OnItemClickListener or
 * RecyclerViewOnItemLongClickListener the adapter holds at the moment of the tap. Listeners can
 * therefore be set or replaced after rows exist, and taps with no listener set are ignored.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.RecyclerViewOnItemLongClickListener;
import com.fenvoza.ebook.app.model.entity.MyNoteSingleBean;

import java.util.List;

public class MyNoteSingleAdapter extends RecyclerView.Adapter {
    private Context mContext;
   private List<MyNoteSingleBean.DatasBean> singleList;
    LayoutInflater inflater;
    /**
     * Both listeners are read at event time by the inner ItemHolder, and either may stay null.
     */
    OnItemClickListener onItemClickListener;
    RecyclerViewOnItemLongClickListener recyclerViewOnItemLongClickListener;

    /**
     * Unlike the other adapters, this constructor takes the list first and the context second. The
     * caller's list is kept by reference.
     */
    public MyNoteSingleAdapter(List<MyNoteSingleBean.DatasBean> singleList, Context mContext) {
        this.singleList = singleList;
        this.mContext= mContext;
        inflater= LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView= inflater.inflate(R.layout.item_ac_ebookreading_note_list,parent,false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder=(ItemHolder)holder;
        // Wraps the page number, so a pageno of 12 shows as "第12页".
        itemHolder.notelistPageTv.setText("第"+singleList.get(position).getPageno()+"页");
        itemHolder.notelistTimeTv.setText(singleList.get(position).getAddtime());
        itemHolder.notelistContentTv.setText(singleList.get(position).getContent());

    }

    @Override
    public int getItemCount() {
        return singleList!=null ? singleList.size():0;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setRecyclerViewOnItemLongClickListener(RecyclerViewOnItemLongClickListener recyclerViewOnItemLongClickListener) {
        this.recyclerViewOnItemLongClickListener = recyclerViewOnItemLongClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
             TextView notelistPageTv;
             TextView notelistTimeTv;
             TextView notelistContentTv;
            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                // The holder handles both events itself, so every row reports through the
                // adapter's listener fields.
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }

        @Override
        public void onClick(View view) {
            if(onItemClickListener!=null){
                // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) if the item was
                // removed before the next layout, and that value is passed on unchanged.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns false without a listener, so the long press is not consumed. Otherwise the
            // listener's own return value decides.
            return recyclerViewOnItemLongClickListener != null && recyclerViewOnItemLongClickListener.onItemLongClickListener(getAdapterPosition());

        }
    }

}
