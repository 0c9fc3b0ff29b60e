/*
 * Shows a downloadable book list. Each row shows the book code and title, a status icon chosen
 * from the abolish code, three dates with a -- placeholder when blank, and a checkbox that mirrors
 * the bean's check flag. onCreateViewHolder picks a tablet or a phone row layout using
 * Util.isTablet, and both layouts feed the same ItemHolder. The checkbox ignores touches, so the
 * flag changes only through the BookListBean objects in the shared list.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookListBean;

import java.util.List;

/**
 * 描    述：下载列表适配器
 */
public class PerBookStackDownloadAdapter extends RecyclerView.Adapter{

    /**
     * Used by reference; getItemCount returns 0 when it is null.
     */
    private List<BookListBean> mBookList;
    /**
     * Must be an Activity, because onBindViewHolder casts it to one to compute the title's maximum
     * width.
     */
    private Context mContext;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public PerBookStackDownloadAdapter(List<BookListBean> mBookList, Context mContext) {
        this.mBookList = mBookList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both layouts must expose the same six view ids, since ItemHolder binds them whichever
        // layout was inflated.
        View view;
        // 判断是否是平板
        if (Util.isTablet(mContext)) {
            view = inflater.inflate(R.layout.item_bookshelf_download_pad, viewGroup, false);
        } else {
            view = inflater.inflate(R.layout.item_bookshelf_download, viewGroup, false);
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder)viewHolder;
        // The title's width cap is the value from Util.setTextViewDisPlay minus 97dp, converted to
        // pixels by Util.getPixels. It is applied again on every bind.
        itemHolder.itemBookshelfDetailCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(TypedValue.COMPLEX_UNIT_DIP, 97.0F));
        itemHolder.itemBookshelfDetailCodeTv.setText(mBookList.get(i).getBookcode() + "：" + mBookList.get(i).getTitle());
        // Status codes 1, 2 and 3 map to the implemented, published and abolished icons. Any other
        // value keeps whatever image the view already holds.
        if ("1".equals(mBookList.get(i).getAbolish())){
            itemHolder.itemBookshelfStatusIv.setImageResource(R.mipmap.search_impl_bg);
        }else if ("2".equals(mBookList.get(i).getAbolish())){
            itemHolder.itemBookshelfStatusIv.setImageResource(R.mipmap.search_publish_bg);
        }else if ("3".equals(mBookList.get(i).getAbolish())){
            itemHolder.itemBookshelfStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }
        // TextUtils.isEmpty treats null and empty alike, so either case prints the label followed
        // by --. Otherwise the date goes through Util.subStr before it is appended; the two date
        // blocks below follow the same rule.
        if (TextUtils.isEmpty(mBookList.get(i).getAbolishdate())){
            itemHolder.itemBookshelfAbolishDateTv.setText("废止日期：--");
        }else {
            itemHolder.itemBookshelfAbolishDateTv.setText("废止日期：" + Util.subStr(mBookList.get(i).getAbolishdate()));
        }
        if (TextUtils.isEmpty(mBookList.get(i).getPublishtime())){
            itemHolder.itemBookshelfPublishDateTv.setText("发布日期：--");
        }else {
            itemHolder.itemBookshelfPublishDateTv.setText("发布日期：" + Util.subStr(mBookList.get(i).getPublishtime()));
        }
        if (TextUtils.isEmpty(mBookList.get(i).getImplementationtime())){
            itemHolder.itemBookshelfImplDateTv.setText("实施日期：--");
        }else {
            itemHolder.itemBookshelfImplDateTv.setText("实施日期：" + Util.subStr(mBookList.get(i).getImplementationtime()));
        }

        //只做状态显示，不响应点击
        itemHolder.itemBookshelfDowmloadCheck.setClickable(false);
        // Since the box is not clickable, its checked state changes only when the bean's flag
        // changes and the row is bound again.
        itemHolder.itemBookshelfDowmloadCheck.setChecked(mBookList.get(i).isCheck());
    }

    @Override
    public int getItemCount() {
        return mBookList!=null? mBookList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.item_bookshelf_dowmload_check)
        CheckBox itemBookshelfDowmloadCheck;
        @BindView(R.id.item_bookshelf_detail_code_tv)
        TextView itemBookshelfDetailCodeTv;
        @BindView(R.id.item_bookshelf_status_iv)
        ImageView itemBookshelfStatusIv;
        @BindView(R.id.item_bookshelf_publish_date_tv)
        TextView itemBookshelfPublishDateTv;
        @BindView(R.id.item_bookshelf_impl_date_tv)
        TextView itemBookshelfImplDateTv;
        @BindView(R.id.item_bookshelf_abolish_date_tv)
        TextView itemBookshelfAbolishDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View v) {
            // Forwards the holder's current adapter position, and skips the call when no listener
            // has been set.
            if(onItemClickListener!=null){
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
}
