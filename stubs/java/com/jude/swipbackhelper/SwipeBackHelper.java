// Stand-in for the unavailable com.jude.swipbackhelper library: keeps each activity's swipe-back settings through its lifecycle.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a SwipeBackPage for each live activity, from onCreate to onDestroy.
 */
public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> PAGES = new HashMap<>();

    private SwipeBackHelper() {
    }

    public static void onCreate(Activity activity) {
        getCurrentPage(activity);
    }

    /**
     * Empty here; the library attaches its swipe layout here.
     */
    public static void onPostCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }

    /** The settings of this activity, made on first use. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page == null) {
            page = new SwipeBackPage();
            PAGES.put(activity, page);
        }
        return page;
    }
}
