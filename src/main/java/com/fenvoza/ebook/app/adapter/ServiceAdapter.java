/*
 * Shows ServiceInfoBean.DatasBean entries in a RecyclerView, one item_service_info row each, with
 * the title and a publish date trimmed by subStr. The list is kept by reference, and a null list
 * counts as empty.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.ServiceInfoBean;

import java.util.List;

/**
 * 描述: 在线服务
 */
public class ServiceAdapter extends RecyclerView.Adapter {
    List<ServiceInfoBean.DatasBean> serviceInfoList;
    Context mContext;
    LayoutInflater layoutInflater;

    public ServiceAdapter(List<ServiceInfoBean.DatasBean> serviceInfoList, Context mContext) {
        this.serviceInfoList = serviceInfoList;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the RecyclerView adds the view itself and
        // the layout params come from parent.
        View mView = layoutInflater.inflate(R.layout.item_service_info, parent, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemServiceNameTv.setText(serviceInfoList.get(position).getTitle());
        // A null publish date shows as empty; one shorter than 11 characters is shown whole.
        itemHolder.itemServiceDateTv.setText(subStr(serviceInfoList.get(position).getPublishdate()));
    }

    @Override
    public int getItemCount() {
        return serviceInfoList != null ? serviceInfoList.size() : 0;
    }


    //日期截取
    public String subStr(String str) {
        // A value of 11 characters or more is cut to its first 11, so a 19-character value keeps
        // characters 0 to 10. The length check keeps substring from throwing.
        return str == null ? "" : str.length() < 11 ? str : str.substring(0,11);
    }

    /**
     * ButterKnife fills both annotated fields through ServiceAdapter$ItemHolder_ViewBinding when
     * the holder is built.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_service_name_tv)
        TextView itemServiceNameTv;
        @BindView(R.id.item_service_date_tv)
        TextView itemServiceDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
