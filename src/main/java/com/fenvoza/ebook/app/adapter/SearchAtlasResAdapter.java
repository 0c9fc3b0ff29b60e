/*
 * Backs a list of ChoiceListBean buttons whose status string marks which one is chosen. getView
 * shows each item's name and picks the selected background for status "1" and the unselected one
 * for anything else. changeState moves the choice from the previous index to the new one and asks
 * the list to redraw.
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

public class SearchAtlasResAdapter extends BaseAdapter {
	private List<ChoiceListBean> listitem;
	private Context context;
	/**
	 * Index that changeState last selected, or -1 before any call.
	 */
	int lastPosition=-1;
	boolean isClick=false;
	public SearchAtlasResAdapter(Context context,List<ChoiceListBean> listitem) {
		this.context = context;
		this.listitem = listitem;

	}

	@Override
	public int getCount() {
		return listitem!=null?listitem.size():0;
	}

	@Override
	public Object getItem(int i) {
		return listitem.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// A recycled view is reused; only a null one is inflated. Text and background are set on
		// every call, so reused buttons never keep old state.
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.item_gridview_txt, null);
		Button searchTitle = (Button) view.findViewById(R.id.tv_item_source_type);
		searchTitle.setText(listitem.get(position).getName());
		if ("1".equals(listitem.get(position).getStatus())) {
			searchTitle.setBackgroundResource(R.drawable.btn_item_selected_bg);
		}else{
			searchTitle.setBackgroundResource(R.drawable.btn_item_noselected_bg);
		}

		return view;
	}
	/**
	 * Example: changeState(2) sets item 2's status to "1". A later changeState(5) resets item 2 to
	 * "0" and sets item 5 to "1". Only the item at lastPosition is reset, so statuses set to "1"
	 * elsewhere stay as they are.
	 */
	public void changeState(int pos)
	{
		if(lastPosition!=-1){
			listitem.get(lastPosition).setStatus("0"); //前一次点击位置设置为非选中状态
		}
		lastPosition=pos;
		listitem.get(pos).setStatus("1");//这一次点击位置设置为选中状态
		notifyDataSetChanged();
	}

}
