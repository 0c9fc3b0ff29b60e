/*
 * Shows recommended books from HomeDataBean as rows with a cover image and a code-and-title
 * caption, and reports taps to an optional OnItemClickListener. The constructor keeps the list and
 * creates one inflater. Each ItemHolder binds its views and registers itself as its row's click
 * handler. The listener is read only when a tap happens, so setOnItemClickListener can set or
 * replace it after rows already exist.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;

import java.util.List;

public class RecommendReadAdapter extends RecyclerView.Adapter<RecommendReadAdapter.ItemHolder> {

	Context mContext;
	OnItemClickListener onItemClickListener;
	LayoutInflater layoutInflater;
	List<HomeDataBean.RecommendreadlistBean> readCommendRead;
	public RecommendReadAdapter(Context mContext,List<HomeDataBean.RecommendreadlistBean> readCommendRead) {
		this.mContext = mContext;
		this.readCommendRead=readCommendRead;
		layoutInflater=LayoutInflater.from(mContext);
	}

	@Override
	public void onBindViewHolder(ItemHolder holder, final int position) {
		// centerCrop fills the image view and crops any overflow. ALL keeps both the source image
		// and the cropped cover in the disk cache.
		Glide.with(mContext)
				.load(readCommendRead.get(position).getBookcoverpath())
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.crossFade()
				.placeholder(R.mipmap.ebook_loading)
				.error(R.mipmap.book_default)
				.into(holder.fgNewTypeBookIv);
		// Joins code and title with an ASCII colon before passing the text through Util.ToDBC, so
		// code GB1 and title Foo become the input GB1:Foo.
		holder.fgNewTypeBookTv.setText(Util.ToDBC(readCommendRead.get(position).getBookcode()+":"+readCommendRead.get(position).getTitle()));
	}

	@Override
	public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = layoutInflater.inflate(R.layout.item_newtypebook, parent, false);
		ItemHolder vh = new ItemHolder(view);
		return vh;
	}

	@Override
	public int getItemCount() {
		return readCommendRead==null?0:readCommendRead.size();
	}

	class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		@BindView(R.id.fg_newTypeBook_iv)
		ImageView fgNewTypeBookIv;
		@BindView(R.id.fg_newTypeBook_tv)
		TextView fgNewTypeBookTv;
		@BindView(R.id.ll_newtypebook)
		LinearLayout llNewtypebook;
		public ItemHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Taps made while no listener is set are ignored. getAdapterPosition returns the row's
			// current position, which can be RecyclerView.NO_POSITION (-1) while the adapter is
			// updating, and that value is passed on as is.
			if (onItemClickListener!=null) {
				onItemClickListener.onItemClickListener(getAdapterPosition());
			}
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.onItemClickListener=onItemClickListener;
	}
}
