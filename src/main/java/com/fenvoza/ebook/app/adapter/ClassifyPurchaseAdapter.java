/*
 * Feeds a RecyclerView with rows of named sublibrary entries, each of which may hold its own child
 * list shown through a nested RecyclerView. Binding a row sets its name and makes it open
 * StandardAtlasActivity on tap unless its type is "branchsell". In purchased mode it also colours
 * the row and shows the nested list with a count. Each nested list gets a new adapter of this same
 * class with the purchased flag off, so child rows never show a count or their own nested list.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.SublibsBean;
import com.fenvoza.ebook.app.module.reading.ui.activity.StandardAtlasActivity;

import java.util.List;

public class ClassifyPurchaseAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;
    private List<SublibsBean> mBookList;
    Context mContext;
    /**
     * True for the purchased list, which turns on red text and the nested child list with its
     * count; nested adapters always get false.
     */
    boolean flag;

    public ClassifyPurchaseAdapter(List<SublibsBean> bookList,Context context,boolean isPurchase) {
        this.mBookList = bookList;
        this.mContext = context;
        this.flag = isPurchase;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_booklist, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        // Reset first because the holder may be reused from another row; without this a row with
        // count 0 could keep a visible child list and count text from an earlier row.
        itemHolder.itemBooklistNameRv.setVisibility(View.GONE);
        itemHolder.itemBooklistPageTv.setText("");
        itemHolder.itemBooklistNameTv.setText(mBookList.get(position).getName());
        String sublibType = mBookList.get(position).getSublibtype();
        // Rows of type "branchsell" get no tap action; any other type, including null, opens the
        // atlas screen.
        if("branchsell".equals(sublibType)){
            itemHolder.itemBooklistRl.setClickable(false);
        }else{
            itemHolder.itemBooklistRl.setClickable(true);
            itemHolder.itemBooklistRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, StandardAtlasActivity.class);
                    intent.putExtra("title", mBookList.get(position).getName());
                    // The id is passed as a String extra by concatenation, for example 12 becomes
                    // "12".
                    intent.putExtra("sublibId", mBookList.get(position).getSublibid()+"");
                    mContext.startActivity(intent);
                }
            });
        }
        //判断是否为已购列表
        if (flag) {
            itemHolder.itemBooklistNameTv.setTextColor(mContext.getResources().getColor(R.color.order_red));
            //如果有资源包的数量，且数量不为0，则显示
            if (mBookList.get(position).getCount() != 0) {
                itemHolder.itemBooklistNameRv.setVisibility(View.VISIBLE);
                itemHolder.itemBooklistPageTv.setText("【" + mBookList.get(position).getCount() + "本】");
                itemHolder.itemBooklistPageTv.setTextColor(mContext.getResources().getColor(R.color.order_red));
            }
        } else {
            itemHolder.itemBooklistNameTv.setTextColor(mContext.getResources().getColor(R.color.home_light_gray_text));
        }
        // A fresh child adapter is built on every bind; a null child list gives an empty adapter
        // because getItemCount returns 0.
        List<SublibsBean> nextData = mBookList.get(position).getSublibs();
        ClassifyPurchaseAdapter classifyPurchaseAdapter = new ClassifyPurchaseAdapter(nextData, mContext, false);
        itemHolder.itemBooklistNameRv.setLayoutManager(new LinearLayoutManager(mContext));
        itemHolder.itemBooklistNameRv.setAdapter(classifyPurchaseAdapter);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than throwing.
        return mBookList != null ? mBookList.size() : 0;
    }

    /**
     * Holds the row views; ButterKnife.bind fills them through the matching ItemHolder_ViewBinding
     * class.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_booklist_name_tv)
        TextView itemBooklistNameTv;
        @BindView(R.id.item_booklist_rl)
        RelativeLayout itemBooklistRl;
        @BindView(R.id.item_booklist_page_tv)
        TextView itemBooklistPageTv;
        @BindView(R.id.item_booklist_name_Rv)
        RecyclerView itemBooklistNameRv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
