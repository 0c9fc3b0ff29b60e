/*
 * Shows BookClassBean items as cover images with a code-and-title caption. Covers load through
 * Glide, and the caption joins bookcode and title with a full-width colon. A tap on any part of a
 * row reports its adapter position to the OnItemClickListener, if one is set.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;

import java.util.List;

public class SpecialIndexAdapter extends RecyclerView.Adapter {


    //创建布局管理
    LayoutInflater inflater;

    //构造方法,传递需要的数据
    public SpecialIndexAdapter(List<BookClassBean> booksList, Context mContext) {
        this.booksList = booksList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    private Context mContext;
    private List<BookClassBean> booksList;

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //解析Item布局文件,创建ViewHolder
        View view = inflater.inflate(R.layout.item_specials_newbook, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }


    /**
     * DiskCacheStrategy.ALL keeps both the downloaded image and the cropped result on disk.
     * book_default appears while loading and also when loading fails, so a row always shows a
     * cover.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;

        //进行赋值操作

        Glide.with(mContext).load(booksList.get(position).getBookcoverpath()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.mipmap.book_default)
                .error(R.mipmap.book_default)
                .into(itemHolder.itemSpecialindexCoverIv);

        // The title goes through Util.ToDBC once by itself, and then again as part of the whole
        // "code：title" string.
        itemHolder.itemSpecailindexBooknameTv.setText(Util.ToDBC(booksList.get(position).getBookcode() + "：" + Util.ToDBC(booksList.get(position).getTitle())));


    }

    //得到Item的条數
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (booksList != null) {
            return booksList.size();
        }
        return 0;
    }

    //点击监听
    OnItemClickListener onItemClickListener;

    //初始化  接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    //创建ViewHolder
    class ItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {


        @BindView(R.id.item_specialindex_cover_iv)
        ImageView itemSpecialindexCoverIv;
        @BindView(R.id.item_specailindex_bookname_tv)
        TextView itemSpecailindexBooknameTv;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //设置监听,进行处理
            itemView.setOnClickListener(this);
        }


        /**
         * The listener is read when the tap happens, so a later setOnItemClickListener call also
         * applies to existing rows. getAdapterPosition may be NO_POSITION (-1) while an update is
         * pending.
         */
        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                int position = getAdapterPosition();
                onItemClickListener.onItemClickListener(position);
            }
        }
    }
}
