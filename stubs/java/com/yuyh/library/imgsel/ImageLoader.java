// Stand-in for the unavailable com.yuyh.library.imgsel image picker library: how the app loads an image into a view.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

/**
 * Given by the app with the ImgSelConfig to show an image file in a view.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
