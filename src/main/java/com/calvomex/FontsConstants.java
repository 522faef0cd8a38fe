/*
 * Shared constants: font download URLs built by concatenation from one root, broadcast and bundle
 * key names, cached-preference keys, and a reload delay in milliseconds.
 */
package com.calvomex;

public class FontsConstants {
    public static final String LINK_ROOT = "https://203.0.113.10/App/PhotoEditor/";
    /**
     * Each URL ends with a slash, so a file name can be appended directly. The ZIP and Cover roots
     * nest under the font root.
     */
    public static final String URL_ROOT_FONT = LINK_ROOT + "Fonts/";
    public static final String URL_ROOT_FONTS_ZIP_FILE = URL_ROOT_FONT + "ZIP/";
    public static final String URL_ROOT_FONTS_COVER = URL_ROOT_FONT + "Cover/";

    public static final String ACTION_RELOAD_FONTS = "BAZOOKA_ACTION_RELOAD_FONTS";



    public static final String BUNDLE_KEY_PATH_TO_SAVE_FONT = "PATH_TO_SAVE_FONT";

    public static final String BUNDLE_KEY_PATH_TO_SAVE_ZIP = "PATH_TO_SAVE_ZIP";

    public static final String BUNDLE_KEY_IS_ONLY_ADMOB = "ONLY_ADMOB_SHOW";

    public static final String SHAREF_CACHE_JSON_FONT_DATA = "CACHE_JSON_FONT_DATA";

    public static final int DELAY_RELOAD_ADS = 5000; //5s

    public static final String KEY_FIREBASE_RELOAD = "KEY_FIREBASE_RELOAD_DATA";
    public static final String SHAREF_CACHE_RELOAD_FONT_DATA = "CACHE_RELOAD_FONT_DATA";

    public static final String FIREBASE_DEFAULT_ID = "FIREBASE_DEFAULT_ID";

}
