/*
 * Lists in-book search hits in a RecyclerView, one row per EbookReadingSearchListBean.DatasBean.
 * Each row is a single TextView showing HTML-styled text. The page label is in one font color,
 * followed by the hit's content with every occurrence of the search keyword in a second color. The
 * keyword is fixed at construction, so a new search needs a new adapter.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.EbookReadingSearchListBean;

import java.util.List;

public class EbookReadingSearchListAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<EbookReadingSearchListBean.DatasBean> mDataList;
    /**
     * Keyword highlighted in every row, given once to the constructor.
     */
    private String mKeyWord;

    public EbookReadingSearchListAdapter(Context context, List<EbookReadingSearchListBean.DatasBean> dataList,String mKeyWord) {
        this.mContext = context;
        this.mDataList=dataList;
        this.mKeyWord=mKeyWord;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.item_ebookreading_search, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        // Builds HTML in four steps. First, the page number is wrapped in the page label inside a
        // colored font tag. Next, each exact occurrence of mKeyWord in the content is wrapped in a
        // second font tag. Then every "..." is removed. Finally, the page part and the content are
        // joined.
        String sourceStr = "<font color='#05B4E9'>第" + mDataList.get(position).getPageno()+"页    "+"</font>"+mDataList.get(position).getContent().replace(mKeyWord,"<font color='#ff0000'>"+mKeyWord+"</font>").replace("...","");
        // Html.fromHtml turns the font tags into colored spans, so the TextView shows the colors
        // rather than the tags.
        Spanned strlight = Html.fromHtml(sourceStr);
        itemHolder.ebookReadingContentTv.setText(strlight);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList!=null ? mDataList.size():0;
    }


    /**
     * Holds the one content TextView that ButterKnife binds.
     */
    class ItemHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ebook_reading_content_tv)
        TextView ebookReadingContentTv;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
