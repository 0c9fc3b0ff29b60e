package com.fenvoza.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvoza.ebook.app.common.base.BaseAutoScrollUpTextView;
import com.fenvoza.ebook.app.model.entity.AdvertisementObject;

/**
 * The home page's headline line: shows the news titles with their publish dates, moving up one at
 * a time.
 */
public class MainScrollUpAdvertisementView extends BaseAutoScrollUpTextView<AdvertisementObject> {

    public MainScrollUpAdvertisementView(Context context) {
        super(context);
    }

    public MainScrollUpAdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each getter returns one entity field as it is, with no formatting or null handling.
     */
    @Override
    public String getTextTitle(AdvertisementObject data) {
        return data.title;
    }

    @Override
    public String getTextPublishDate(AdvertisementObject data) {
        return data.publishDate;
    }

    @Override
    public String getTextID(AdvertisementObject data) {
        return data.ID;
    }
}
