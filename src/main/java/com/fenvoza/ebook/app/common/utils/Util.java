package com.fenvoza.ebook.app.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.regex.Pattern;

public class Util {
    private static final int MIN_CLICK_DELAY = 1000;
    private static long lastClickTime;

    private Util() {
    }

    /**
     * Full-width characters to half-width (the ideographic space to a plain space).
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000, the ideographic space.
            if (c[i] == 12288) {
                c[i] = ' ';
            } else if (c[i] > 65280 && c[i] < 65375) {
                // U+FF01..U+FF5E map to U+0021..U+007E by subtracting 0xFEE0: full-width "Ａ"
                // (65313) becomes "A" (65).
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * A size in the given TypedValue unit (1 is dp) as pixels.
     */
    public static int getPixels(int unit, float size) {
        // Uses the system display metrics and truncates: 3 dp at density 1.5 gives 4 px.
        return (int) TypedValue.applyDimension(unit, size, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The screen width in pixels.
     */
    public static int setTextViewDisPlay(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Letters, digits and underscores, 4 to 20 of them, starting with a letter.
     */
    public static boolean isAvailableUserName(String name) {
        // "abc_1" passes; "1abc" and "abc" do not.
        return Pattern.matches("[A-Za-z][A-Za-z0-9_]{3,19}", name);
    }

    public static boolean isEmail(String email) {
        // The domain needs at least one dot.
        return Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", email);
    }

    public static boolean isNumeric(String str) {
        // Digits only: an empty text, a sign or a decimal point fails.
        return Pattern.matches("[0-9]+", str);
    }

    /**
     * True when this click comes at least a second after the last one that passed.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Only a click that passes sets the time. The time is static, so it is shared by every
        // caller in the app.
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isTablet(Context context) {
        // Large and xlarge screens both count.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Shows a dialog of the given layout and style, and returns it.
     */
    public static Dialog structDialog(Context context, int layoutId, int styleId) {
        Dialog dialog = new Dialog(context, styleId);
        dialog.setContentView(layoutId);
        dialog.show();
        return dialog;
    }

    /**
     * The date part of a "yyyy-MM-dd HH:mm:ss" text; null gives "", and a shorter text stays whole.
     */
    public static String subStr(String str) {
        // Keeps the first 10 characters.
        return str == null ? "" : str.length() < 10 ? str : str.substring(0, 10);
    }
}
