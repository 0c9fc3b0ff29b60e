package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;

import java.util.List;

/**
 * Right column of the classification screen: the children of the selected second-level category, in BookClassifyDetailActivity. The selected row's name shows in blue.
 */
public class ClassifyMoreTwoAdapter extends BaseAdapter {
	private List<BookClassifyBean.DatasBeanXXX.DatasBeanXX.DatasBeanX.DatasBean> list;
	private Context context;
	/**
	 * The selected row, -1 for none; callers call notifyDataSetChanged after setSelectItem.
	 */
	private int position = -1;

	/**
	 * Starts with no row highlighted, and a null list shows no rows. Rows use the same layout as
	 * ClassifyMoreAdapter.
	 */
	public ClassifyMoreTwoAdapter(Context context, List<BookClassifyBean.DatasBeanXXX.DatasBeanXX.DatasBeanX.DatasBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int positio, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_classify_more_list, null);
		}
		// The text view is looked up on each bind, as there is no holder.
		TextView name = (TextView) convertView.findViewById(R.id.item_classify_more_tv);
		name.setText(list.get(positio).getName());
		// Both colors are handled each time, since a recycled row still shows the last one.
		name.setTextColor(context.getResources().getColor(positio == position ? R.color.head_blue : R.color.home_gray_text));
		return convertView;
	}

	public void setSelectItem(int select) {
		position = select;
	}
}
