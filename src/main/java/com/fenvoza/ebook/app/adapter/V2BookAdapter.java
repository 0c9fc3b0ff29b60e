/*
 * Renders a book catalog as a tree. Each row shows a node's name, and a node with children gets
 * its own nested RecyclerView driven by a new V2BookAdapter over those children, which the arrow
 * icon expands or collapses. Only leaf rows respond to title taps. Nested adapters forward leaf
 * clicks upward through listeners installed at each level, so the outermost listener receives
 * every leaf click. Indentation depends on the node level and the global AppContext.isBookShelfDir
 * flag, and a partial rebind with a payload only recolors the title.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.BookClassBean;

import java.util.List;

public class V2BookAdapter extends

        RecyclerView.Adapter {

    private Context context;
    private List<BookClassBean> data;
    private LayoutInflater layoutInflater;

    public V2BookAdapter(Context context, List<BookClassBean> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    int lastPosition = -1;
    OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_book, parent, false);
        ItemHolder finalItemHolder = new ItemHolder(view);
        return finalItemHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.title.setText(data.get(position).getName());
        // Holders are recycled, so the highlight color left by a payload bind is reset to the
        // color captured when the holder was created.
        itemHolder.title.setTextColor(itemHolder.defaultColors);
        int level = data.get(position).getLevel();
        // Fresh LayoutParams on every bind stop a margin set for an earlier row from carrying over
        // to a recycled holder.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);

        // 按层级设置左缩进
        if (AppContext.isBookShelfDir) {
            // In shelf-directory mode, level 1 sits flush and each deeper level adds 50 px, so
            // level 3 gets a 100 px left margin.
            if (level > 1) {
                lp.setMargins((level - 1) * 50, 0, 0, 0);
            }
        } else {
            // Otherwise levels 1 and 2 sit flush and indentation starts at level 3, so level 3
            // gets 50 px and level 4 gets 100 px.
            if (level >= 2) {
                lp.setMargins((level - 2) * 50, 0, 0, 0);
            }
        }


        itemHolder.title.setLayoutParams(lp);
        int tmpPos = position;
        // The children decide the row kind: null or empty means a clickable leaf, and anything
        // else builds a nested list.
        final List<BookClassBean> nextData = data.get(position).getDatas();
        Log.e("onBindViewHolder: ", "===" + tmpPos);
        if (nextData == null || nextData.size() == 0) {
            itemHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes null as the adapter; a parent level's forwarding listener
                        // replaces it with the child adapter that owns this position.
                        onItemClickListener.catalogClick(data.get(position), itemHolder, position, null);
                    }
                }
            });
            // Hiding the nested list and arrow undoes what a recycled holder may still show from a
            // parent node.
            itemHolder.rv.setVisibility(View.GONE);
            itemHolder.iv.setVisibility(View.GONE);
        } else {
            // A recycled holder may still carry a leaf's click handler, so it must be cleared for
            // parent rows.
            itemHolder.title.setOnClickListener(null);
            itemHolder.rv.setLayoutManager(new LinearLayoutManager(context));
            // A new child adapter is built on every bind of a parent row, so nested rows are
            // rebuilt from nextData each time.
            final V2BookAdapter adapter = new V2BookAdapter(context, nextData);
            itemHolder.rv.setAdapter(adapter);
            final V2BookAdapter finalAdapter = adapter;
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void catalogClick(BookClassBean bookClassBean, ItemHolder viewHolder, int pos, V2BookAdapter bookAdapter) {
                    if (onItemClickListener != null) {
                        // Clicks from any depth bubble up through each level; the holder passed on
                        // is this level's row and the adapter is the one that owns pos, so the top
                        // listener sees the outermost row and the innermost adapter's position.
                        onItemClickListener.catalogClick(bookClassBean, itemHolder, pos,
                                bookAdapter != null ? bookAdapter : finalAdapter);
                    }
                }
            });
            itemHolder.iv.setVisibility(View.VISIBLE);
            itemHolder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the nested list's current visibility instead of a stored
                    // flag. Collapsing sets catalogdown and expanding sets catalogup.
                    int visibility = itemHolder.rv.getVisibility();

                    if (visibility == View.VISIBLE) {
                        itemHolder.iv.setImageResource(R.mipmap.catalogdown);
                        itemHolder.rv.setVisibility(View.GONE);


                    } else {
                        itemHolder.iv.setImageResource(R.mipmap.catalogup);

                        itemHolder.rv.setVisibility(View.VISIBLE);
                    }

                }
            });

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payLoads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // it must be a String or the cast throws ClassCastException.
        if (payLoads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String payStr = (String) payLoads.get(0);
            Log.e("onBindViewHolder=: ", "payStr=" + payStr);
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Only the title color changes here; the next full bind restores defaultColors.
            itemHolder.title.setTextColor(context.getResources().getColor(R.color.head_blue));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        RecyclerView rv;
        ImageView iv;
        ColorStateList defaultColors;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_book_title);
            // Captured once per holder, before any highlight is applied, so it keeps the layout's
            // original title color.
            defaultColors = title.getTextColors();
            rv = (RecyclerView) itemView.findViewById(R.id.item_book_rv);
            iv = (ImageView) itemView.findViewById(R.id.item_book_title_next);
        }

    }

    public interface OnItemClickListener {
        /**
         * bookAdapter is the adapter whose list contains pos, and viewHolder is the row at the
         * receiving level.
         */
        void catalogClick(BookClassBean bookClassBean, ItemHolder viewHolder, int pos, V2BookAdapter bookAdapter);

    }
}
