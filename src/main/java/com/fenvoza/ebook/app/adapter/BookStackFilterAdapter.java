/*
 * Feeds a grid of choice buttons from a list of ChoiceListBean, drawing each button's background
 * from the bean's status: "1" gives the selected background, and any other value the unselected
 * one. changeState keeps one choice marked "1" per adapter instance by clearing the last position
 * it set before setting the new one, then redraws.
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

public class BookStackFilterAdapter extends BaseAdapter {
	private List<ChoiceListBean> listitem;
	private Context context;
	boolean isClick = false;
	int lastPosition = -1;

	public BookStackFilterAdapter(Context context, List<ChoiceListBean> listitem) {
		this.context = context;
		this.listitem = listitem;
	}

	@Override
	public int getCount() {
		return listitem != null ? listitem.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listitem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null){
			// A recycled view is reused as it is; a new one is inflated only when none is offered,
			// and with no parent, so layout params on the item layout's root are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_txt, null);
		}
		Button tv_Source = (Button) convertView.findViewById(R.id.tv_item_source_type);

		tv_Source.setText(listitem.get(position).getName());
		if ("1".equals(listitem.get(position).getStatus())) {
			tv_Source.setBackgroundResource(R.drawable.btn_item_selected_bg);
		} else {
			tv_Source.setBackgroundResource(R.drawable.btn_item_noselected_bg);
		}
		return convertView;
	}

	public void changeState(int pos){

		// On the first call lastPosition is -1 and nothing is cleared; choices set to "1" by other
		// code are not tracked here.
		if(lastPosition!=-1){
			listitem.get(lastPosition).setStatus("0");
		}
		 lastPosition = pos;
		 listitem.get(pos).setStatus("1");
		 notifyDataSetChanged();
	}
}
