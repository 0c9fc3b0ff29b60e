/*
 * Shows a list of BookListBean items in a RecyclerView, one per row. Rows use a tablet or phone
 * detail layout chosen by Util.isTablet. Each bind fills a capped-width code and title line, a
 * status image, and three date lines that fall back to "--". Status values are checked in the
 * order publish, abolish, implementation, and a value outside "1" to "3" sets no image.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.BookListBean;

import java.util.List;

public class BookStackClassifyAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Created once from the context in the constructor and reused for every row.
     */
    LayoutInflater inflater;
    /**
     * Kept by reference, not copied; a null list gives zero rows in getItemCount.
     */
    private List<BookListBean> mBookList;

    public BookStackClassifyAdapter(List<BookListBean> cbuBenList, Context context) {
        this.mBookList = cbuBenList;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view;
        if (Util.isTablet(mContext)) {
            view = inflater.inflate(R.layout.item_bookstackclassify_detail_pad, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_bookstackclassify_detail, parent, false);
        }
        ItemHolder mHolder = new ItemHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder mHolder = (ItemHolder) holder;
        // The context is cast to Activity here, so only an Activity may be passed to the
        // constructor; the cap is the Util.setTextViewDisPlay width less Util.getPixels(1, 50.0F).
        mHolder.itemBookstackclassifyCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext)-Util.getPixels(1, 50.0F));
        mHolder.itemBookstackclassifyCodeTv.setText(mBookList.get(position).getBookcode() + "：" + mBookList.get(position).getTitle());
        // Unlike the favorites lists, abolish has its own value "3", and null or unknown values
        // match no branch and set no image in this call.
        if ("2".equals(mBookList.get(position).getAbolish())) {//发布
            mHolder.itemBookstackclassifyStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(mBookList.get(position).getAbolish())) {//废止
            mHolder.itemBookstackclassifyStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        } else if ("1".equals(mBookList.get(position).getAbolish())) {//实现
            mHolder.itemBookstackclassifyStatusIv.setImageResource(R.mipmap.search_impl_bg);
        }


        // TextUtils.isEmpty is true for null or "", which gives "--"; otherwise Util.subStr
        // formats the value. Example: a null publish date prints the label followed by "--".
        if (!TextUtils.isEmpty(mBookList.get(position).getPublishdate())) {
            mHolder.itemBookstackclassifyPublishDateTv.setText("发布日期：" + Util.subStr(mBookList.get(position).getPublishdate()));
        } else {
            mHolder.itemBookstackclassifyPublishDateTv.setText("发布日期：" + "--");
        }

        if (!TextUtils.isEmpty(mBookList.get(position).getImplementationtime())) {
            mHolder.itemBookstackclassifyImplDateTv.setText("实施日期：" + Util.subStr(mBookList.get(position).getImplementationtime()));
        } else {
            mHolder.itemBookstackclassifyImplDateTv.setText("实施日期：" + "--");
        }

        if (!TextUtils.isEmpty(mBookList.get(position).getAbolishdate())) {
            mHolder.itemBookstackclassifyAbolishDateTv.setText("废止日期：" + Util.subStr(mBookList.get(position).getAbolishdate()));
        } else {
            mHolder.itemBookstackclassifyAbolishDateTv.setText("废止日期：" + "--");
        }
    }

    @Override
    public int getItemCount() {
        // Returning zero rows for a null list keeps RecyclerView from calling onBindViewHolder at
        // all.
        if (mBookList != null) {
            return mBookList.size();
        } else {
            return 0;
        }
    }

    /**
     * The fields are package-visible because the binding class assigns them directly; they are
     * null until ButterKnife.bind returns in the constructor.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView itemBookstackclassifyStatusIv;
        TextView itemBookstackclassifyCodeTv;
        TextView itemBookstackclassifyPublishDateTv;
        TextView itemBookstackclassifyImplDateTv;
        TextView itemBookstackclassifyAbolishDateTv;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
