package com.fenvoza.android.utilty;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * The device's Android id, which stays the same for this app on this device.
     */
    public static String getUniqueId(Context context) {
        // Read through the caller's content resolver, so any Context of the app will do.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
