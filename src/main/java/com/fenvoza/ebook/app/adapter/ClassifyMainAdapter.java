/*
 * Adapter for the top-level categories: getView reuses rows through a Holder kept in the row's tag
 * and paints each row as selected or not by comparing its index with the position field.
 * setSelectItem only stores the index, so rows repaint after the caller notifies a data change. A
 * null list gives zero rows.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;

import java.util.List;

/**
 * Left column of the classification screen: the top-level categories, with the selected row on a
 * white background, its marker line shown and its name in red.
 */
public class ClassifyMainAdapter extends BaseAdapter {
	private List<BookClassifyBean.DatasBeanXXX> list;
	private Context context;
	/**
	 * The selected row; callers call notifyDataSetChanged after setSelectItem.
	 */
	private int position = 0;

	public ClassifyMainAdapter(Context context, List<BookClassifyBean.DatasBeanXXX> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows an empty column instead of failing.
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
		Holder hold;
		// A recycled row already carries its Holder as its tag, so the findViewById lookups run
		// once per inflated row.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_classify_maintwo_list, null);
			hold = new Holder(convertView);
			convertView.setTag(hold);
		} else {
			hold = (Holder) convertView.getTag();
		}
		// positio is the row being drawn; position is the selected row.
		hold.bookName.setText(list.get(positio).getName());
		// Both branches set background, line and text colour, so a recycled row never keeps the
		// previous row's look.
		if (positio == position) {
			hold.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
			hold.mLine.setVisibility(View.VISIBLE);
			hold.bookName.setTextColor(context.getResources().getColor(R.color.order_red));
		} else {
			hold.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.c_6e));
			hold.mLine.setVisibility(View.GONE);
			hold.bookName.setTextColor(context.getResources().getColor(R.color.home_gray_text));
		}
		return convertView;
	}

	/**
	 * No bounds check: an index outside the list just leaves no row highlighted.
	 */
	public void setSelectItem(int select) {
		position = select;
	}

	private static class Holder {
		TextView bookName;
		LinearLayout mainLayout;
		View mLine;

		public Holder(View view) {
			bookName = (TextView) view.findViewById(R.id.item_main_two_tv);
			mainLayout = (LinearLayout) view.findViewById(R.id.item_main_two_layout);
			mLine = view.findViewById(R.id.item_main_two_line);
		}
	}
}
