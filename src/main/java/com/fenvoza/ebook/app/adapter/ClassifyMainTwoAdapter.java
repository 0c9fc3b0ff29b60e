/*
 * Backs a list of DatasBeanX entries in which one row is drawn as selected. That row gets a white
 * background, a visible divider line and the order_red text colour; all others get the c_6e
 * background, a hidden line and the home_gray_text colour. The selected index starts at 0 and is
 * changed through setSelectItem, which only stores it, so rows change only when they are next
 * drawn. Each row view keeps its Holder as its tag, so later calls skip the findViewById lookups.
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

public class ClassifyMainTwoAdapter extends BaseAdapter {
	private List<BookClassifyBean.DatasBeanXXX.DatasBeanXX.DatasBeanX> list;
	private Context context;
	private int position = 0;
	private boolean islodingimg = true;
	/**
	 * hold is a shared field overwritten on every getView call, so it refers only to the row being
	 * drawn at that moment.
	 */
	Holder hold;

	public ClassifyMainTwoAdapter(Context context, List<BookClassifyBean.DatasBeanXXX.DatasBeanXX.DatasBeanX> list) {
		this.context = context;
		this.list = list;
	}

	public ClassifyMainTwoAdapter(Context context, List<BookClassifyBean.DatasBeanXXX.DatasBeanXX.DatasBeanX> list, boolean islodingimg) {
		this.context = context;
		this.list = list;
		this.islodingimg = islodingimg;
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
			convertView = View.inflate(context, R.layout.item_classify_maintwo_list, null);
			hold = new Holder(convertView);

			convertView.setTag(hold);
		} else {
			hold = (Holder) convertView.getTag();
		}

		hold.bookName.setText(list.get(positio).getName());
		// Every row is first reset to the unselected look, because a recycled view may still show
		// the selected style.
		hold.twoMainlayout.setBackgroundColor(context.getResources().getColor(R.color.c_6e));
		hold.mLine.setVisibility(View.GONE);
		hold.bookName.setTextColor(context.getResources().getColor(R.color.home_gray_text));
		if (positio == position) {
			hold.twoMainlayout.setBackgroundColor(context.getResources().getColor(R.color.white));
			hold.mLine.setVisibility(View.VISIBLE);
			hold.bookName.setTextColor(context.getResources().getColor(R.color.order_red));
		}

		return convertView;
	}

	public void setSelectItem(int select) {
		position = select;
	}

	public int getSelectItem() {
		return position;
	}

	private static class Holder {
		TextView bookName;
		LinearLayout twoMainlayout;
		View mLine;

		public Holder(View view) {
			bookName = (TextView) view.findViewById(R.id.item_main_two_tv);
			twoMainlayout = (LinearLayout) view.findViewById(R.id.item_main_two_layout);
			mLine = (View) view.findViewById(R.id.item_main_two_line);
		}

	}


}
