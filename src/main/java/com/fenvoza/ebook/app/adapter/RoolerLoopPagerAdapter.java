package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.BannerlistBean;
import com.jude.rollviewpager.RollPagerView;

import java.util.List;

/**
 * The home banner: one full-size image per BannerlistBean, loaded from its path. The list is kept
 * by reference, so callers refill it and call notifyDataSetChanged.
 */
public class RoolerLoopPagerAdapter extends PagerAdapter {
    private RollPagerView rollPagerView;
    private Context mContext;
    private List<BannerlistBean> imgs;

    public RoolerLoopPagerAdapter(RollPagerView rollPagerView, Context mContext, List<BannerlistBean> imgs) {
        this.rollPagerView = rollPagerView;
        this.mContext = mContext;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return imgs != null ? imgs.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so the page and its key are the same
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call makes a fresh view. With POSITION_NONE, all pages are rebuilt on every
        // notifyDataSetChanged.
        ImageView view = new ImageView(rollPagerView.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The placeholder shows while loading, and book_default replaces an image that fails to
        // load.
        Glide.with(mContext).load(imgs.get(position).getPath()).crossFade().placeholder(R.mipmap.ebook_loading).error(R.mipmap.book_default).into(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt when the list changes, so a refilled list never shows the old images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
