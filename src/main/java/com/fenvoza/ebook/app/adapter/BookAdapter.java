/*
 * Renders a table of contents as nested RecyclerViews: each row shows a chapter title and, when
 * the chapter has children, an inner list driven by a new BookAdapter over those children. The
 * indent depends on the entry's level and on the global AppContext.isBookShelfDir flag. Title
 * clicks at any depth are relayed upward through each level's listener until they reach the one
 * set on the outermost adapter. Rows with children also show an arrow that collapses or expands
 * the inner list.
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

import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.BookClassBean;

import java.util.List;

/**
 * 目录(可展开)
 *
 */
public class BookAdapter extends RecyclerView.Adapter {
    private List<BookClassBean> data;
    private Context context;
    private LayoutInflater layoutInflater;
    int lastPosition = -1;
    /**
     * Set through setOnItemClickListener; while it is null, title taps do nothing.
     */
    OnItemClickListener onItemClickListener;

    /**
     * 自定义接口,用于回调按钮点击事件到Activity
     */
    public interface OnItemClickListener {
         /**
          * Receives the tapped entry, a holder and the entry's index within the list that contains
          * it.
          */
         void catalogClick(BookClassBean bookClassBean, ItemHolder itemHolder, int position);
    }

    public BookAdapter(Context context, List<BookClassBean> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_book, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;


        itemHolder.title.setText(data.get(position).getName());
        // Both branches set a colour, so a recycled holder never keeps the previous row's
        // highlight.
        if (data.get(position).isCheck()) {
            itemHolder.title.setTextColor(context.getResources().getColor(R.color.head_blue));
        } else {
            itemHolder.title.setTextColor(context.getResources().getColor(R.color.home_gray_text));
        }
        itemHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.catalogClick(data.get(position), itemHolder, position);
                }

            }
        });
        int level = data.get(position).getLevel();

        // A new LayoutParams with zero margins is applied on every bind, so a recycled holder does
        // not keep a deeper entry's indent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In bookshelf mode level 1 is flush and each further level adds 50 px, so level 3 gets
        // 100 px. Otherwise level 2 is flush and level 3 gets 50 px, while levels below 2 get no
        // margin.
        if (AppContext.isBookShelfDir) {

            if (level > 1) {
                lp.setMargins((level - 1) * 50, 0, 0, 0);////px
            }
        } else {
            if (level >= 2) {
                lp.setMargins((level - 2) * 50, 0, 0, 0);////px
            }
        }

        itemHolder.title.setLayoutParams(lp);

        final List<BookClassBean> nextData = data.get(position).getDatas();
        // An empty child list is handled the same way as null, and the row is drawn as a leaf.
        if (nextData != null && nextData.size() != 0) {
            //设置二级列表的布局管理器
            itemHolder.rv.setLayoutManager(new LinearLayoutManager(context));
            //创建二级适配器
            BookAdapter adapter = new BookAdapter(context, nextData);
            //添加二级适配器
            itemHolder.rv.setAdapter(adapter);
            // The child adapter's listener reads this adapter's listener at click time, so a
            // listener set on the outer adapter later still receives the clicks. The bean and
            // position come from the child list, but the holder passed on is this row's holder.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void catalogClick(BookClassBean bookClassBean, ItemHolder viewHolder, int position) {
                    if (onItemClickListener != null) {
                        onItemClickListener.catalogClick(bookClassBean, itemHolder, position);
                    }
                }
            });
            itemHolder.iv.setVisibility(View.VISIBLE);
            itemHolder.rv.setVisibility(View.VISIBLE);
            // Each bind starts the inner list expanded with the up arrow, even if the user
            // collapsed it before the holder was recycled.
            itemHolder.iv.setImageResource(R.mipmap.catalogup);
            itemHolder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //控制隐藏和显示二级列表
                    int visibility = itemHolder.rv.getVisibility();
                    // Toggles the child list and swaps the arrow icon; the list starts expanded.
                    if (visibility == View.VISIBLE) {
                        itemHolder.iv.setImageResource(R.mipmap.catalogdown);
                        itemHolder.rv.setVisibility(View.GONE);
                    } else {
                        itemHolder.iv.setImageResource(R.mipmap.catalogup);
                        itemHolder.rv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            itemHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.catalogClick(data.get(position), itemHolder, position);
                    }
                }
            });
            // Clearing the adapter stops a recycled holder from still showing the children of the
            // entry it held before.
            itemHolder.rv.setAdapter(null);
            itemHolder.rv.setVisibility(View.VISIBLE);
            itemHolder.iv.setVisibility(View.GONE);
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
        public RecyclerView rv;
        ImageView iv;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_book_title);
            rv = (RecyclerView) itemView.findViewById(R.id.item_book_rv);
            iv = (ImageView) itemView.findViewById(R.id.item_book_title_next);
        }
    }
}
