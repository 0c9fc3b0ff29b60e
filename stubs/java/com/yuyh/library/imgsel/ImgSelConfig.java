// Stand-in for the unavailable com.yuyh.library.imgsel image picker library: the settings of one pick, made by its Builder.
package com.yuyh.library.imgsel;

import android.content.Context;

import java.io.Serializable;

/**
 * What ImgSelActivity picks: how many images, whether the camera is offered, whether and to what
 * size the image is cropped, and the title of the chooser. The colours are kept for a picker screen
 * of its own, which this stand-in does not draw: it hands the choice to the system's picker.
 */
public class ImgSelConfig implements Serializable {
    /**
     * Never read by this stub; the library loads its grid's images through it.
     */
    transient ImageLoader loader;
    boolean multiSelect;
    /**
     * Ignored here; the library uses it to keep the last choice selected.
     */
    boolean rememberSelected;
    int btnBgColor;
    int btnTextColor;
    int statusBarColor;
    String title;
    int titleColor;
    int titleBgColor;
    int aspectX = 1;
    int aspectY = 1;
    int outputX;
    int outputY;
    boolean needCrop;
    boolean needCamera;
    int maxNum = 9;

    public static class Builder {
        private final ImgSelConfig config = new ImgSelConfig();

        public Builder(Context context, ImageLoader loader) {
            config.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        public Builder btnBgColor(int color) {
            config.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        /** The crop keeps aspectX:aspectY and is scaled to outputX by outputY pixels. */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return config;
        }
    }
}
