/*
 * Shows RecommendReadListBean entries as rows with a code-and-title caption, publish,
 * implementation and abolish dates, and a status image. onCreateViewHolder chooses a tablet or
 * phone row layout through Util.isTablet. onBindViewHolder fills the views from the entry at that
 * position. The context must be an Activity, because binding casts it to one to size the caption.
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
import com.fenvoza.ebook.app.model.entity.RecommendReadListBean;

import java.util.List;

public class RecommendReadListAdapter extends RecyclerView.Adapter{

	private Context mContext;
	private LayoutInflater mInflater;
	private List<RecommendReadListBean.DatasBean> mDataList;

	public RecommendReadListAdapter(Context mContext, List<RecommendReadListBean.DatasBean> mDataList){
		this.mContext=mContext;
		this.mDataList=mDataList;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		// Both layouts feed the same ItemHolder, so each must contain all five bound ids.
		if (Util.isTablet(mContext)){//判断是否为平板
			view = mInflater.inflate(R.layout.item_subjectlist_pad, parent, false);
		}else {
			view = mInflater.inflate(R.layout.item_subjectlist, parent, false);
		}
		return new RecommendReadListAdapter.ItemHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
		final RecommendReadListAdapter.ItemHolder itemHolder = (RecommendReadListAdapter.ItemHolder) viewHolder;
		// The caption's maximum width is the value from Util.setTextViewDisPlay for this Activity
		// minus Util.getPixels(1,50), recomputed on every bind. A context that is not an Activity
		// throws ClassCastException here.
		itemHolder.itemBookListCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(1,50));
		// Uses a full-width colon as separator, unlike the ASCII one in RecommendReadAdapter.
		itemHolder.itemBookListCodeTv.setText(mDataList.get(position).getBookcode()+"："+mDataList.get(position).getTitle());
		// Each date shows its label followed by -- when the value is null or empty, and the
		// Util.subStr result otherwise. For example, a null publish time shows the publish-date
		// label with --.
		if (!TextUtils.isEmpty(mDataList.get(position).getPublishtime())) {
			itemHolder.itemBookListPublishDateTv.setText("发布日期："+Util.subStr(mDataList.get(position).getPublishtime()));
		}else{
			itemHolder.itemBookListPublishDateTv.setText("发布日期："+"--");
		}
		if (!TextUtils.isEmpty(mDataList.get(position).getImplementationtime())) {
			itemHolder.itemBookListImplDateTv.setText("实施日期："+Util.subStr(mDataList.get(position).getImplementationtime()));
		}else{
			itemHolder.itemBookListImplDateTv.setText("实施日期："+"--");
		}
		// One of three status images is chosen for the values "2", "3" and "1". Calling equals on
		// the literal keeps a null field from throwing. Any other value leaves the image view as
		// it was.
		if ("2".equals(mDataList.get(position).getAbolish())) {
			itemHolder.itemBookListStatusIv.setImageResource(R.mipmap.search_publish_bg);
		}else if ("3".equals(mDataList.get(position).getAbolish())) {
			itemHolder.itemBookListStatusIv.setImageResource(R.mipmap.search_abolish_bg);
		}else if ("1".equals(mDataList.get(position).getAbolish())) {
			itemHolder.itemBookListStatusIv.setImageResource(R.mipmap.search_impl_bg);
		}
		if (!TextUtils.isEmpty(mDataList.get(position).getAbolishdate())) {
			itemHolder.itemBookListAbolishDateTv.setText("废止日期："+Util.subStr(mDataList.get(position).getAbolishdate()));
		}else{
			itemHolder.itemBookListAbolishDateTv.setText("废止日期："+"--");
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no rows are created.
		return mDataList!=null?mDataList.size():0;
	}

	class ItemHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.item_book_list_status_iv)
		ImageView itemBookListStatusIv;
		@BindView(R.id.item_book_list_code_tv)
		TextView itemBookListCodeTv;
		@BindView(R.id.item_book_list_publish_date_tv)
		TextView itemBookListPublishDateTv;
		@BindView(R.id.item_book_list_impl_date_tv)
		TextView itemBookListImplDateTv;
		@BindView(R.id.item_book_list_abolish_date_tv)
		TextView itemBookListAbolishDateTv;

		public ItemHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
