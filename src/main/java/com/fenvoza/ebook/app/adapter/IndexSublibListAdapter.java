/*
 * Feeds a RecyclerView with entries from HomeDataBean.SublibboollistBean.DatasBean. Each row shows
 * a Glide-loaded cover, a "bookcode：title" line and an HTML-styled abstract. Rows do not start an
 * activity themselves. Instead, ItemHolder forwards each tap's adapter position to the
 * OnItemClickListener set through setOnItemClickListener, and taps are ignored while no listener
 * is set.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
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
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;

import java.util.List;

public class IndexSublibListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, read directly. A null list yields zero rows through getItemCount.
     */
    List<HomeDataBean.SublibboollistBean.DatasBean> mIndexSublibList;
    LayoutInflater layoutInflater;
    Context mContext;


    public IndexSublibListAdapter(List<HomeDataBean.SublibboollistBean.DatasBean> data, Context context) {
        mIndexSublibList = data;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // The row is inflated without attaching it, so RecyclerView can add it while still using
        // the parent's layout params.
        View mView = layoutInflater.inflate(R.layout.item_fm_indexsublibbook_list, viewGroup, false);
        return new IndexSublibListAdapter.ItemHolder(mView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only returns ItemHolder.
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
                into(mItemHolder.itemIndexsublibCoverIv);

        // Code and title are joined by a full-width colon, and unlike the other book adapter the
        // text is not passed through Util.ToDBC.
        mItemHolder.fmIndexsublibTbookcodeTv.setText(mIndexSublibList.get(position).getBookcode() + "：" + mIndexSublibList.get(position).getTitle());

        // The abstract is embedded in markup with an inline style, and Html.fromHtml turns that
        // markup into styled text for the TextView. A null abstract becomes the literal text
        // "null" inside the markup.
        String newIntroStr = "<html><body style='color:#959595; font-size:12px;' >" + mIndexSublibList.get(position).getAbstractch() + "</html></body>";
        mItemHolder.fmIndexsublibBookintroWv.setText(Html.fromHtml(newIntroStr));

    }


    @Override
    public int getItemCount() {
        Log.e("mIndexSublibList", ((mIndexSublibList != null) ? mIndexSublibList.size() : 0) + "");
        return (mIndexSublibList != null) ? mIndexSublibList.size() : 0;

    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_indexsublib_cover_iv)
        ImageView itemIndexsublibCoverIv;
        @BindView(R.id.fm_indexsublib_tbookcode_tv)
        TextView fmIndexsublibTbookcodeTv;
        @BindView(R.id.fm_indexsublib_bookintro_wv)
        TextView fmIndexsublibBookintroWv;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


            if (onItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during a layout
                // change, and that value is forwarded here as well.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }

        }
    }

    /**
     * This is null until setOnItemClickListener is called. Setting it back to null stops clicks
     * from being reported.
     */
    OnItemClickListener onItemClickListener;


    /**
     * Holders read the field at click time, so a listener set here takes effect on the next tap,
     * even for rows that already exist.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;

    }


}
