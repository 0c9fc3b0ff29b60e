/*
 * Feeds a RecyclerView with one row per book, showing code and title, current price and
 * struck-through old price, a status image and a buy button. onCreateViewHolder inflates the row
 * and builds an ItemHolder, whose ButterKnife binding fills its view fields; onBindViewHolder then
 * writes the BookListBean at that position into them. A tap on the buy button sends the row's
 * adapter position to the listener set through setFavoritesOnItemClickListener, if one is set.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookListBean;

import java.util.List;

public class EBookOrderListAdapter extends RecyclerView.Adapter {

    /**
     * Held as given by the constructor; when it is null, getItemCount reports zero rows.
     */
    private List<BookListBean> bookList;

    /**
     * Cast to Activity in onBindViewHolder, so the adapter must be built with an Activity context
     * or binding fails with ClassCastException.
     */
    Context mContext;
    LayoutInflater inflater;

    FavoritesOnItemClickListener favoritesOnItemClickListener;

    public EBookOrderListAdapter(List<BookListBean> bookList, Context mContext) {
        this.bookList = bookList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = inflater.inflate(R.layout.item_orderlist, viewGroup, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Caps the title width at the value Util.setTextViewDisPlay gives for the activity, minus
        // what Util.getPixels returns for 50 dip.
        itemHolder.itemOrderlistTitleTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(TypedValue.COMPLEX_UNIT_DIP, 50.0F));
        // Code and title are joined by a full-width colon, so code A1 with title T shows as
        // "A1：T".
        itemHolder.itemOrderlistTitleTv.setText(bookList.get(position).getBookcode()+"："+bookList.get(position).getTitle());
        itemHolder.itemOrderlistCourrentPriceTv.setText("￥" + bookList.get(position).getPrice());
        itemHolder.itemOrderlistOldPriceTv.setText("￥" + bookList.get(position).getMktprice());
        // setFlags replaces the paint's whole flag set rather than adding to it, so any other
        // flags the paint had are cleared here.
        itemHolder.itemOrderlistOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 加中间的横线
        // The status image depends on the abolish code "1", "2" or "3"; any other value, null
        // included, leaves the ImageView showing whatever was last set on this holder.
        if ("1".equals(bookList.get(position).getAbolish())) {
            itemHolder.itemOrderlistStatusIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(bookList.get(position).getAbolish())) {
            itemHolder.itemOrderlistStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(bookList.get(position).getAbolish())) {
            itemHolder.itemOrderlistStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }
        // Both branches set clickable, text, background and text color, so a recycled holder is
        // fully reset for either state. setClickable(false) runs after the constructor's
        // setOnClickListener, so a purchased row's button reports no clicks.
        if (bookList.get(position).isIsbuyeddoods()) {
            itemHolder.itemOrderlistBuyTv.setClickable(false);
            itemHolder.itemOrderlistBuyTv.setText("已购买");
            itemHolder.itemOrderlistBuyTv.setBackgroundResource(R.drawable.order_puchased_rectangle_shape);
            itemHolder.itemOrderlistBuyTv.setTextColor(mContext.getResources().getColor(R.color.home_light_gray_text));
        } else {
            itemHolder.itemOrderlistBuyTv.setClickable(true);
            itemHolder.itemOrderlistBuyTv.setText("购买");
            itemHolder.itemOrderlistBuyTv.setBackgroundResource(R.drawable.order_pay_rectangle_shape);
            itemHolder.itemOrderlistBuyTv.setTextColor(mContext.getResources().getColor(R.color.order_red));
        }
    }

    @Override
    public int getItemCount() {
        return null != bookList ? bookList.size() : 0;
    }

    /**
     * Replaces any earlier listener; null turns click forwarding off. The holder reads this field
     * at click time, so it can be set after rows already exist.
     */
    public void setFavoritesOnItemClickListener(FavoritesOnItemClickListener favoritesOnItemClickListener) {
        this.favoritesOnItemClickListener = favoritesOnItemClickListener;
    }

    /**
     * Inner, non-static class, so onClick reads the adapter's current listener field directly.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView itemOrderlistStatusIv;
        TextView itemOrderlistTitleTv;
        /**
         * item现价
         */
        TextView itemOrderlistCourrentPriceTv;
        /**
         * item原价
         */
        TextView itemOrderlistOldPriceTv;
        /**
         * item购买
         */
        TextView itemOrderlistBuyTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the buy button reports clicks; taps elsewhere in the row are not forwarded.
            itemOrderlistBuyTv.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_orderlist_buy_tv:
                    if (null != favoritesOnItemClickListener) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                        // row is being removed or the data changed before layout; the value is
                        // passed on unchecked.
                        favoritesOnItemClickListener.favoritesOnItemClickListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
