package com.fenvoza.ebook.app;

/**
 * Holds static values only; the private constructor blocks instances.
 */
public class Constant {

    /**
     * The app's own data folder (downloads go under it); set when the app starts.
     */
    public static String APP_DATA_PATH;

    private Constant() {
    }
}
