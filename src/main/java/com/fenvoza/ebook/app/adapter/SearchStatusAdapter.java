/*
 * Backs one grid of ChoiceListBean.ListBean options as Buttons. Backgrounds follow each item's
 * status, and changeState keeps a single mark, as in the category grid. The flag given at
 * construction picks the label: 1 uses getName, anything else uses getItemname. SearchTypeAdapter
 * builds one instance per filter row and calls changeState from its click listener.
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
 * 描述: 状态
 */

public class SearchStatusAdapter extends BaseAdapter {
    private List<ChoiceListBean.ListBean> listitem ;
    private Context context;
    /**
     * Compared against 1 in getView. A null flag also falls to the getItemname branch, because
     * equals is called on the literal.
     */
    String flag="";
    public SearchStatusAdapter(Context mContext, List<ChoiceListBean.ListBean> listitem, String flag) {
        this.context = mContext;
        this.listitem = listitem;
        this.flag=flag;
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
     * A fresh instance starts at -1, so its first changeState clears no earlier mark.
     */
    int lastPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_gridview_txt, null);
        }

        Button searchTitle = (Button) convertView.findViewById(R.id.tv_item_source_type);
        if("1".equals(flag)){
            searchTitle.setText(listitem.get(position).getName());

        } else {

            searchTitle.setText(listitem.get(position).getItemname());
        }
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
        // Marks the chosen item after clearing the previous one, so choosing the same position
        // again leaves it marked.
        listitem.get(pos).setStatus("1");
        notifyDataSetChanged();
    }

}
