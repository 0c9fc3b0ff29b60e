/*
 * Shows IndexSublitBookListBean entries as a list with a status icon, a code-and-title line, and
 * abolish, publish and implementation dates. Each bind caps the title width from screen
 * measurements and picks the icon from the abolish code. Empty dates are shown as "--". Rows do
 * not respond to clicks.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import java.util.List;

public class SpecialSysListAdapter extends RecyclerView.Adapter {

    //创建布局管理
    LayoutInflater inflater;

    //构造方法,传递需要的数据
    public SpecialSysListAdapter(List<IndexSublitBookListBean.DatasBean> atlasList, Context context) {
        this.mAtlasList = atlasList;
        this.mContext = context;
        //创建View填充服务
        inflater = LayoutInflater.from(context);
    }


    private List<IndexSublitBookListBean.DatasBean> mAtlasList;
    private Context mContext;
    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_serach_detail, parent, false);

        return new ItemHolder(mView);
    }

    /**
     * The Context must be an Activity, because the cast here throws ClassCastException otherwise.
     * The width cap is the result of Util.setTextViewDisPlay minus Util.getPixels(1, 50), and it
     * is reapplied on every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        holder.itemSearchDetailCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(1, 50));
        holder.itemSearchDetailCodeTv.setText(Util.ToDBC(mAtlasList.get(position).getBookcode()) + "：" + Util.ToDBC(mAtlasList.get(position).getTitle()));
        // Calling equals on the literal means a null abolish code matches nothing. Codes other
        // than "3", "2" or "1" leave whatever icon the recycled holder last showed.
        if ("3".equals(mAtlasList.get(position).getAbolish())) {
            holder.itemSearchDetailStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        } else if ("2".equals(mAtlasList.get(position).getAbolish())){
            holder.itemSearchDetailStatusIv.setImageResource(R.mipmap.search_publish_bg);
        }else if ("1".equals(mAtlasList.get(position).getAbolish())){
            holder.itemSearchDetailStatusIv.setImageResource(R.mipmap.search_impl_bg);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows "--" and never
        // reaches Util.subStr.
        if (!TextUtils.isEmpty(mAtlasList.get(position).getAbolishdate())){
        holder.itemSearchAbolishDateTv.setText("废止日期：" + Util.subStr(mAtlasList.get(position).getAbolishdate()));
        }else {
            holder.itemSearchAbolishDateTv.setText("废止日期："+ "--");
        }
        if (!TextUtils.isEmpty(mAtlasList.get(position).getPublishdate())){
            holder.itemSearchPublishDateTv.setText("发布日期：" + Util.subStr(mAtlasList.get(position).getPublishtime()));
        }else {
            holder.itemSearchPublishDateTv.setText("发布日期："+ "--");
        }
        if (!TextUtils.isEmpty(mAtlasList.get(position).getImplementationtime())){
            holder.itemSearchImplDateTv.setText("实施日期：" + Util.subStr(mAtlasList.get(position).getImplementationtime()));
        }else {
            holder.itemSearchImplDateTv.setText("实施日期："+"--");
        }
    }


    //得到Item的条數
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (mAtlasList != null) {
            return mAtlasList.size();
        }
        return 0;
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_search_detail_status_iv)
        ImageView itemSearchDetailStatusIv;
        @BindView(R.id.item_search_detail_code_tv)
        TextView itemSearchDetailCodeTv;
        @BindView(R.id.item_search_publish_date_tv)
        TextView itemSearchPublishDateTv;
        @BindView(R.id.item_search_impl_date_tv)
        TextView itemSearchImplDateTv;
        @BindView(R.id.item_search_abolish_date_tv)
        TextView itemSearchAbolishDateTv;

        /**
         * No click listener is attached, so taps on these rows do nothing here.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
