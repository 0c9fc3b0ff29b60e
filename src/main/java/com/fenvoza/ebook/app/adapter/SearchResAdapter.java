/*
 * Backs a grid of ChoiceListBean category buttons with single selection. getView writes each
 * item's name on a reused Button and picks the selected or unselected background from the item's
 * status. changeState moves the status 1 mark from the last chosen item to the new one and then
 * redraws. Selection is stored in the beans' status fields plus lastPosition, so the caller's list
 * reflects it.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.ChoiceListBean;

import java.util.List;

/**
 * 描述: 搜索分类数据适配器
 */

public class SearchResAdapter extends BaseAdapter{
    private List<ChoiceListBean> listitem ;
    private Context context;

    public SearchResAdapter(Context mContext, List<ChoiceListBean> listitem ) {
        this.context = mContext;
        this.listitem = listitem;
    }

    @Override
    public int getCount() {
        return  listitem !=null ? listitem.size():0;
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    boolean isClick = false;
    /**
     * Index of the item last marked by changeState, or -1 before any call. Only this item's mark
     * is cleared by changeState, so statuses set elsewhere are not reset here.
     */
    int lastPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_gridview_txt, null);
        }

        Button searchTitle = (Button) convertView.findViewById(R.id.tv_item_source_type);
        searchTitle.setText(listitem.get(position).getItemname());
                // Any status other than 1, including null, gets the unselected background.
                if ("1".equals(listitem.get(position).getStatus())) {
                    searchTitle.setBackgroundResource(R.drawable.btn_item_selected_bg);
                } else {
                    searchTitle.setBackgroundResource(R.drawable.btn_item_noselected_bg);
                }
                return convertView;
            }

    /**
     * 设置选中的position,并刷新adapter
     */
    public void changeState(int pos) {
        if(lastPosition != -1){
            listitem.get(lastPosition).setStatus("0");
        }
                lastPosition = pos;
        listitem.get(pos).setStatus("1");
                notifyDataSetChanged();
            }

}
