/*
 * Renders a nested catalog tree of BookClassBean entries. Each row shows the entry's name,
 * indented by its level. If an entry has child data, the row builds a child StackBookAdapter for
 * its inner RecyclerView, and tapping the title shows or hides that inner list. Tapping a leaf
 * title reports the entry to the listener. Each child adapter forwards leaf clicks to its parent's
 * listener, so a listener set on the top adapter receives leaf clicks from any depth.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.BookClassBean;

import java.util.List;

public class StackBookAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Entries for this level of the tree; a null list yields zero rows. Nested entries are reached
     * through getChilddata rather than flattened into this list.
     */
    private List<BookClassBean> data;
    private LayoutInflater layoutInflater;


    public StackBookAdapter(Context context, List<BookClassBean> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view; RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.item_book, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.title.setText(data.get(position).getName());
        int level = data.get(position).getLevel();
        // A fresh params object on every bind means a margin left by a recycled row is not carried
        // over, so levels 1 and below get zero margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Left indent in raw pixels: level 2 gives 50, and higher levels give (level - 1) * 50, so
        // level 4 gives 150; the two branches agree on 50 per level past the first.
        if (level > 2) {
            layoutParams.setMargins((level - 1) * 50, 0, 0, 0);
        } else if (level == 2) {
            layoutParams.setMargins(50, 0, 0, 0);
        }

        itemHolder.title.setLayoutParams(layoutParams);
        List<BookClassBean> nextData = data.get(position).getChilddata();
        // Only a non-null, non-empty child list makes the row expandable; an empty list is treated
        // the same as a leaf.
        if (nextData != null && nextData.size() != 0) {
            itemHolder.rv.setLayoutManager(new LinearLayoutManager(context));
            // A new child adapter is built on each bind, so the inner list always reflects this
            // entry's current child data.
            StackBookAdapter stackBookAdapter = new StackBookAdapter(context, nextData);
            itemHolder.rv.setAdapter(stackBookAdapter);
            // The outer listener field is read when the click happens, not when it is bound, so
            // setting the listener after binding still takes effect.
            stackBookAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void catalogClick(BookClassBean bookClassBean) {
                    if (onItemClickListener != null) {
                        onItemClickListener.catalogClick(bookClassBean);
                    }
                }
            });
            itemHolder.iv.setVisibility(View.VISIBLE);
            itemHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the inner list. If it is visible, it is hidden and the icon becomes
                    // catalogup; if it is hidden, it is shown and the icon becomes catalogdown.
                    int visibility = itemHolder.rv.getVisibility();
                    if (visibility == View.VISIBLE) {
                        itemHolder.iv.setImageResource(R.mipmap.catalogup);
                        itemHolder.rv.setVisibility(View.GONE);
                    } else {
                        itemHolder.iv.setImageResource(R.mipmap.catalogdown);
                        itemHolder.rv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            itemHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.catalogClick(data.get(position));
                    }
                }
            });
            itemHolder.rv.setVisibility(View.GONE);
            itemHolder.iv.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list is reported as zero items instead of throwing.
        int count = 0;
        if (data != null) {
            count = data.size();
        }
        return count;
    }

    /**
     * Looks up the title, inner list and arrow icon once per inflated row, so binding does not
     * repeat findViewById.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView rv;
        ImageView iv;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_book_title);
            rv = (RecyclerView) itemView.findViewById(R.id.item_book_rv);
            iv = (ImageView) itemView.findViewById(R.id.item_book_title_next);
        }
    }

    /**
     * May stay null; clicks are then ignored at every level.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Single callback that receives the clicked leaf entry.
     */
    public interface OnItemClickListener {
        void catalogClick(BookClassBean bookClassBean);
    }


}
