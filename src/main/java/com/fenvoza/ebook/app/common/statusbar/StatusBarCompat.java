package com.fenvoza.ebook.app.common.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar, where the platform lets an app do so (Android 5.0 and later).
 */
public class StatusBarCompat {

    private StatusBarCompat() {
    }

    /**
     * Sets the status bar to the colour resource colorRes darkened by alpha (0 keeps the colour,
     * 255 makes it black), the way a translucent black layer over it would look.
     */
    public static void setStatusBarColor(Activity activity, int colorRes, int alpha) {
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        // Alpha is clamped to 0..255. For example, alpha 51 keeps 0.8 of each channel, so red 200
        // becomes 160.
        float keep = 1 - Math.max(0, Math.min(255, alpha)) / 255f;
        int darkened = Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
        Window window = activity.getWindow();
        // Without clearing translucency and drawing the bar background, the colour set below does
        // not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darkened);
    }
}
