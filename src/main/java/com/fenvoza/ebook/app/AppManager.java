/*
 * A single process-wide instance keeps a stack of activities; addActivity registers each one once,
 * and finishAllActivity finishes those not already finishing and then empties the stack.
 */
package com.fenvoza.ebook.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities so that they can all be closed at once.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<Activity>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps an activity from being stored twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than inside it, because removing from the Stack while
        // iterating would throw ConcurrentModificationException.
        activities.clear();
    }
}
