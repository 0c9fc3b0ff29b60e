package com.fenvoza.android.utilty;

public class Base64 {

    private Base64() {
    }

    /**
     * Android-style flags: 0 is the standard alphabet with padding and line breaks.
     */
    public static String encodeToString(byte[] input, int flags) {
        // Hands the input and flags unchanged to the platform encoder.
        return android.util.Base64.encodeToString(input, flags);
    }
}
