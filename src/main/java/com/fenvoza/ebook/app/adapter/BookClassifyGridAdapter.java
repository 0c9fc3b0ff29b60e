/*
 * Shows category names in a RecyclerView grid with one entry highlighted. changeState keeps a
 * single checked item by remembering the index it last checked. Clicking a row only reports its
 * adapter position to the FavoritesOnItemClickListener, and the highlight moves only when
 * changeState is called.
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
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;

import java.util.List;

public class BookClassifyGridAdapter extends RecyclerView.Adapter {
     List<BookClassifyBean.DatasBeanXXX> bookClassifyList;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Index last checked by changeState, or -1 before its first call. A check set in the data
     * before that first call is not cleared by changeState.
     */
    int lastPosition=-1;
    FavoritesOnItemClickListener  onItemClickListener;
    public BookClassifyGridAdapter(Context context, List<BookClassifyBean.DatasBeanXXX> bookClassifyList) {
        this.context = context;
        this.bookClassifyList = bookClassifyList;
        layoutInflater = LayoutInflater.from(this.context );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =layoutInflater.inflate(R.layout.item_bookclassify_grid,  parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder=(ItemHolder)holder;
        itemHolder.itemBookclassifyExpandTv.setText(bookClassifyList.get(position).getName());
        // Setting the colour in both branches keeps recycled holders from showing a stale
        // highlight.
        if(bookClassifyList.get(position).isCheck()){
            itemHolder.itemBookclassifyExpandTv.setTextColor(context.getResources().getColor(R.color.head_blue));
        }else{
            itemHolder.itemBookclassifyExpandTv.setTextColor(context.getResources().getColor(R.color.home_gray_text));
        }
    }

    @Override
    public int getItemCount() {
        return bookClassifyList!=null?bookClassifyList.size():0;
    }
    public void setOnItemClickListener(FavoritesOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Unchecks the previously stored entry, checks the new one and redraws all rows. For example,
     * changeState(2) followed by changeState(5) leaves only index 5 checked. An index outside the
     * list is stored in lastPosition before get throws.
     */
    public void changeState(int index){
        if(lastPosition!=-1){
            bookClassifyList.get(lastPosition).setCheck(false);
        }
        lastPosition=index;
        bookClassifyList.get(index).setCheck(true);
        notifyDataSetChanged();
    }
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.item_bookclassify_expand_tv)
        TextView itemBookclassifyExpandTv;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The whole row is clickable, not only the text.
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
                // longer bound, and that value is passed on unchanged.
                onItemClickListener.favoritesOnItemClickListener( getAdapterPosition());
            }
        }
    }
}
