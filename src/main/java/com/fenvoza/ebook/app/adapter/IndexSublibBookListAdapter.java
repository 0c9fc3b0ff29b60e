/*
 * Shows a list of book entries in a RecyclerView, one row per HotReadBean.DatasBean.BooklistBean
 * from the list passed to the constructor. onCreateViewHolder inflates the
 * item_popularreading_book layout and wraps it in an ItemHolder, which binds its view fields
 * through ButterKnife. onBindViewHolder then loads the cover with Glide, sets the title line,
 * picks a status icon from the abolish code and writes three date lines. Tapping a row opens
 * EbookDetailActivity with that entry's id. The adapter reads the caller's list object directly
 * rather than a copy.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.HotReadBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;

import java.util.List;

public class IndexSublibBookListAdapter extends RecyclerView.Adapter {
    /**
     * The same list the caller passed in. It may be null, in which case getItemCount reports zero
     * rows.
     */
    List<HotReadBean.DatasBean.BooklistBean> mIndexSublibList;
    LayoutInflater layoutInflater;
    /**
     * Used for inflating rows, for Glide requests and for starting the detail activity when a row
     * is clicked.
     */
    Context mContext;

    public IndexSublibBookListAdapter(List<HotReadBean.DatasBean.BooklistBean> data, Context context) {
        mIndexSublibList = data;
        this.mContext = context;
        // The inflater is created once here and reused for every row.
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View mView = layoutInflater.inflate(R.layout.item_popularreading_book, viewGroup, false);
        return new IndexSublibBookListAdapter.ItemHolder(mView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only ever returns ItemHolder.
        ItemHolder mItemHolder = (ItemHolder) viewHolder;

        //图书封面加载
        Glide.with(mContext).load(mIndexSublibList.get(position).getBookcoverpath()).centerCrop().
                        diskCacheStrategy(DiskCacheStrategy.RESULT).
                //淡入淡出
                        crossFade().
                //图像加载出来前，显示的图片
                        placeholder(R.mipmap.ebook_loading).
                //图像加载失败后，显示的图片
                        error(R.mipmap.book_default).
                into(mItemHolder.itemPopularreadingSublibbookIv);


        // The title line is "bookcode: title" and passes through Util.ToDBC before display. For
        // example, bookcode "A1" and title "B" give "A1: B" before conversion.
        mItemHolder.itemPopularreadingTitleTv.setText(Util.ToDBC(mIndexSublibList.get(position).getBookcode() + ": " + mIndexSublibList.get(position).getTitle()));
        // Only the codes "2", "3" and "1" set an icon. Any other value, or null, leaves whatever
        // image the recycled row showed before.
        if ("2".equals(mIndexSublibList.get(position).getAbolish())) {

            mItemHolder.itemPopularreadingIsabolishIv.setImageResource(R.mipmap.active);
        } else if ("3".equals(mIndexSublibList.get(position).getAbolish())) {

            mItemHolder.itemPopularreadingIsabolishIv.setImageResource(R.mipmap.abolish);
        } else if ("1".equals(mIndexSublibList.get(position).getAbolish())) {
            mItemHolder.itemPopularreadingIsabolishIv.setImageResource(R.mipmap.scheme);

        }


        // Each date line falls back to "--" when the value is null or empty. Otherwise the value
        // is passed through Util.subStr and appended to its label.
        if (TextUtils.isEmpty(mIndexSublibList.get(position).getAbolishdate())) {
            mItemHolder.itemPopularreadingAbolishTv.setText("废止日期：" + "--");
        } else {
            mItemHolder.itemPopularreadingAbolishTv.setText("废止日期："
                    + Util.subStr(mIndexSublibList.get(position).getAbolishdate()));

        }

        if (TextUtils.isEmpty(mIndexSublibList.get(position).getPublishdate())) {
            mItemHolder.itemPopularreadingPublishdateTv.setText("发布日期：" + "--");
        } else {
            mItemHolder.itemPopularreadingPublishdateTv.setText("发布日期："
                    + Util.subStr(mIndexSublibList.get(position).getPublishdate()));

        }
        if (TextUtils.isEmpty(mIndexSublibList.get(position).getImplementationtime())) {
            mItemHolder.itemPopularreadingSchemeTv.setText("实施日期：" + "--");
        } else {
            mItemHolder.itemPopularreadingSchemeTv.setText("实施日期："
                    + Util.subStr(mIndexSublibList.get(position).getImplementationtime()));

        }

    }


    @Override
    public int getItemCount() {
        // Logs the row count on every call.
        Log.e("mIndexSublibList", ((mIndexSublibList != null) ? mIndexSublibList.size() : 0) + "");
        return (mIndexSublibList != null) ? mIndexSublibList.size() : 0;

    }

    /**
     * This is an inner (non-static) class so that onClick can read the adapter's list and context.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_popularreading_sublibbook_iv)
        ImageView itemPopularreadingSublibbookIv;
        @BindView(R.id.item_popularreading_isabolish_iv)
        ImageView itemPopularreadingIsabolishIv;
        @BindView(R.id.item_popularreading_title_tv)
        TextView itemPopularreadingTitleTv;
        @BindView(R.id.item_popularreading_publishdate_tv)
        TextView itemPopularreadingPublishdateTv;
        @BindView(R.id.item_popularreading_scheme_tv)
        TextView itemPopularreadingSchemeTv;
        @BindView(R.id.item_popularreading_abolish_tv)
        TextView itemPopularreadingAbolishTv;
        @BindView(R.id.ll_newtypebook)
        LinearLayout llNewtypebook;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The whole row acts as the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            Intent ebookdetailIntent = new Intent(mContext, EbookDetailActivity.class);
            // The id is passed as a String extra under "bookid", so the receiver must read a
            // String. getAdapterPosition can be NO_POSITION (-1) during layout changes, and
            // such taps are ignored.
            ebookdetailIntent.putExtra("bookid", mIndexSublibList.get(getAdapterPosition()).getId() + "");
            Log.e("bookid=: ", mIndexSublibList.get(getAdapterPosition()).getId() + "---" + getAdapterPosition());

            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so mContext is expected to be an
            // Activity for this start to succeed.
            mContext.startActivity(ebookdetailIntent);
        }
    }
}
