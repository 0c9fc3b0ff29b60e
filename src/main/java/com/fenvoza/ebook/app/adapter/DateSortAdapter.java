/*
 * Lists sort options, one row per DateSortBean, each showing its name, a check mark when chosen
 * and an arrow icon for ascending or descending order. A tap on a row is passed to the listener
 * set through setOnItemClickListener as the row's adapter position. The adapter changes no state
 * itself, so the caller must update the beans and refresh the list before new icons can show.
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
import com.fenvoza.ebook.app.model.entity.DateSortBean;

import java.util.List;

public class DateSortAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;
    private Context mContext;
    private List<DateSortBean> dateSortList;
    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    OnItemClickListener onItemClickListener;

    public DateSortAdapter(Context mContext, List<DateSortBean> dateSortList) {
        this.mContext = mContext;
        this.dateSortList = dateSortList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_date_sort_pop, parent, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemPublishdateSortPop.setText(dateSortList.get(position).getName());
        //如果被选择
        if (dateSortList.get(position).isChecked()) {
            //如果升序被选择
            if (1 == dateSortList.get(position).getIsSecondChecked()) {
                itemHolder.itemPublishdateSortIv.setImageResource(R.mipmap.sort_up_bg);
            } else if (2 == dateSortList.get(position).getIsSecondChecked()) {
                itemHolder.itemPublishdateSortIv.setImageResource(R.mipmap.sort_down_bg);
            }
            itemHolder.popDateSortCheckedIv.setVisibility(View.VISIBLE);
        }else{
            // Unchecked rows hide the check mark and go back to the neutral sort icon.
            itemHolder.popDateSortCheckedIv.setVisibility(View.GONE);
            itemHolder.itemPublishdateSortIv.setImageResource(R.mipmap.sort_bg);
        }

    }

    @Override
    public int getItemCount() {

        return dateSortList != null ? dateSortList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

        @BindView(R.id.item_publishdate_sort_pop)
        TextView itemPublishdateSortPop;
        @BindView(R.id.item_publishdate_sort_iv)
        ImageView itemPublishdateSortIv;
        @BindView(R.id.pop_date_sort_checked_iv)
        ImageView popDateSortCheckedIv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition gives the row's position at tap time, which is NO_POSITION
                // (-1) if the row is being removed.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
}
