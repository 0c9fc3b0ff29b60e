/*
 * Shows a list of strings as month rows and forwards row taps to an optional OnItemClickListener.
 * onCreateViewHolder inflates a row whose ItemHolder binds its text view and registers itself as
 * the click handler. onBindViewHolder writes the string for that position with the month character
 * appended.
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

import java.util.List;

public class SearchDateAdapter extends RecyclerView.Adapter{

    Context mContext;
    LayoutInflater inflater;
    private List<String> dateList;
    OnItemClickListener onItemClickListener;
    public SearchDateAdapter(List<String> dateList, Context mContext) {
        this.dateList = dateList;
        this.mContext = mContext;
        inflater=LayoutInflater.from(mContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView=inflater.inflate(R.layout.item_search_date_head,parent,false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ItemHolder itemHolder= (ItemHolder) viewHolder;
        // For example, the entry "3" is shown as 3月.
        itemHolder.itemSearchDateTv.setText(dateList.get(position)+"月");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return dateList==null?0:dateList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.item_search_date_tv)
        TextView itemSearchDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps made while no listener is set are ignored. The position passed on can be
            // NO_POSITION (-1) while the adapter is updating.
            if (onItemClickListener!=null) {
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    /**
     * Sets only the listener. dateList stays null and the inflater unset, so getItemCount returns
     * 0 and no rows are created.
     */
    public SearchDateAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
