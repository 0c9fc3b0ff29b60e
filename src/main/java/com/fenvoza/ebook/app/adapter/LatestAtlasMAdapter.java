/*
 * Lists months as labels ending in 月, colouring a month blue when its isChecked is "1" and gray
 * otherwise. A row tap goes through ItemHolder to an outside OnItemClickListener with the adapter
 * position. changeState moves the checked mark: it clears the earlier mark and the first item,
 * marks the new month and redraws every row.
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
import com.fenvoza.ebook.app.model.entity.LatestAtlasBean;

import java.util.List;

public class LatestAtlasMAdapter extends RecyclerView.Adapter{
    /**
     * Index marked by the last changeState call, or -1 before the first call.
     */
    int lastPosition = -1;
    private List<LatestAtlasBean.DatelistBean.MonthlistBean> monthList;
    private Context mContext;
    private LayoutInflater inflater;

    public LatestAtlasMAdapter(List<LatestAtlasBean.DatelistBean.MonthlistBean> monthList, Context mContext) {
        this.monthList = monthList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View mView = inflater.inflate(R.layout.item_atlas_month, viewGroup, false);
        ItemHolder holder=new ItemHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // The label uses the key's last two characters, e.g. key "201907" gives "07月". A key of
        // two or fewer characters gives just "月".
        itemHolder.itemAtlasMonthTv.setText(subStr(monthList.get(position).getKey())+"月");
        // Only the exact string "1" counts as checked; null or any other value is drawn gray.
        if ("1".equals(monthList.get(position).getIsChecked())){
            itemHolder.itemAtlasMonthTv.setTextColor(mContext.getResources().getColor(R.color.head_blue));
        }else {
            itemHolder.itemAtlasMonthTv.setTextColor(mContext.getResources().getColor(R.color.home_gray_text));
        }
    }

    @Override
    public int getItemCount() {
        return monthList!=null? monthList.size():0;
    }
    /**
     * Returns the last two characters when the text is longer than two, else an empty string. For
     * example, "2019-07" has length 7, so substring(5, 7) gives "07". A null text throws on
     * length().
     */
    public String subStr(String text){
        String sub_str="";
        if (text.length() > 2) {
            sub_str = text.substring(text.length()-2, text.length());
        }
        return sub_str;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_atlas_month_tv)
        TextView itemAtlasMonthTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored. getAdapterPosition may be
            // RecyclerView.NO_POSITION (-1) while the adapter is updating.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
    OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Example: lastPosition 3 and position 5 set items 3 and 0 to "0", item 5 to "1", and
     * lastPosition becomes 5. Index 0 is cleared on every call, so a first month marked in the
     * incoming data loses its mark even before lastPosition is set. An empty list or an
     * out-of-range position throws.
     */
    public void changeState(int position) {
        if(lastPosition != -1)
            monthList.get(lastPosition).setIsChecked("0");
        lastPosition = position;
        monthList.get(0).setIsChecked("0");
        monthList.get(position).setIsChecked("1");

        // A full refresh is needed because up to three rows change colour.
        notifyDataSetChanged();
    }
}
