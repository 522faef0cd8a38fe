/*
 * Holds app-wide constants: storage paths, asset folder names, file formats, intent bundle keys,
 * preference keys, remote API paths and a collage colour palette. The save folder name is read
 * from Hawk when the class first loads, and the photo, temp, share, zip and font paths are built
 * from it at that moment, so Hawk must be initialised before anything touches this class.
 * setFolderSave changes the folder name in memory and in Hawk. The final paths derived at load
 * time keep the old folder until the class loads again in a new process.
 */
package g3.magic;

import android.graphics.Color;

import com.orhanobut.hawk.Hawk;

public class AppConst {
    public static final String DOT = ".";

    public static String FOLDER_Pictures = "Pictures/";

    /**
     * Falls back to "G3PhotoFilters" when Hawk has nothing stored under "FOLDER_SAVE_FILE", the
     * same key setFolderSave writes.
     */
    public static String FOLDER_SAVE_PHOTO = Hawk.get("FOLDER_SAVE_FILE","G3PhotoFilters");

    /**
     * Built once from the folder name; with the default it is
     * "/storage/emulated/0/Pictures/G3PhotoFilters/", ending in a slash so file and folder names
     * can be appended directly.
     */
    public static String PATH_FILE_SAVE_PHOTO = "/storage/emulated/0/" + FOLDER_Pictures + FOLDER_SAVE_PHOTO + "/";

    public static String PATH_FILE_SAVE_SHARE_PHOTO = "mnt/sdcard/.Share/";

    /**
     * Collage background colours as six-digit RRGGBB hex strings without a leading '#': white
     * first, then fourteen hues of five shades each, ordered lightest to darkest within a hue, for
     * 71 entries in all.
     */
    public static final String COLLAGE_COLOR_BKG[] = {
            "FFFFFF",      //Main

            "F5F5F5","E0E0E0",      //Grey
            "9E9E9E","616161","212121",

            "FFF9C4","FFF176",      //Yellow
            "FFEB3B","FBC02D","F57F17",

            "FFECB3","FFD54F",      //Amber
            "FFC107","FFA000","FF6F00",

            "FFCCBC","FF8A65",      //Deep Orange
            "FF5722","E64A19","BF360C",

            "F0F4C3","DCE775",      //Lime
            "CDDC39","AFB42B","827717",

            "DCEDC8","AED581",      //Light Green
            "8BC34A","689F38","33691E",

            "C8E6C9","81C784",      //Green
            "4CAF50","388E3C","1B5E20",

            "B2DFDB","4DB6AC",      //Teal
            "009688","00796B","004D40",

            "B2EBF2","4DD0E1",      //Cyan
            "00BCD4","0097A7","006064",

            "BBDEFB","64B5F6",      //Blue
            "2196F3","1976D2","0D47A1",


            "C5CAE9","7986CB",      //Indigo
            "3F51B5","303F9F","1A237E",

            "D1C4E9","9575CD",      //Deep Purple
            "673AB7","512DA8","311B92",

            "E1BEE7","BA68C8",      //Purple
            "9C27B0","7B1FA2","4A148C",

            "F8BBD0","F06292",      //Pink
            "E91E63","C2185B","880E4F"
    };

    public static final String PRIVACY_URL = "https://privacy.example/";

    public static final String ASSET_FOLDER_FILTER_NAME = "localfilter";

    public static final String ASSET_FOLDER_LAYOUT_NAME = "layout/";

    public static final int BACKGROUND_COLOR_DEFAULT_OF_COLLAGE = Color.WHITE;

    public static final String ANALYTICS_TRACKING_ID = "YOUR_ANALYTICS_TRACKING_ID";

    /**
     * Lower and upper bounds on how many photos may be picked, 1 and 9.
     */
    public static final int MIN_SIZE_SELECT_PHOTO = 1;
    public static final int MAX_SIZE_SELECT_PHOTO = 9;

    public static final String ASSETS = "file:///android_asset";

    public static final String FORMAT_FRAME = ".png";

    public static final String FORMAT_LAYOUT = ".png";

    public static final String FORMAT_FILE_SAVE = ".jpg";

    public static final String FORMAT_TYPE_JPG = "image/jpeg";
    public static final String FORMAT_TYPE_PNG = "image/png";
    public static final String NO_MEDIA = ".nomedia";

    /**
     * Working folder inside the save folder, e.g. ".../G3PhotoFilters/.IMG/"; the dot prefix marks
     * it hidden by Unix convention.
     */
    public static final String TEMP_PHOTO = PATH_FILE_SAVE_PHOTO + ".IMG/";
    /**
     * Path of a .nomedia marker inside the temp folder, e.g. ".../.IMG/.nomedia"; Android's media
     * scanner skips folders holding such a file, which keeps temp images out of gallery apps.
     */
    public static final String HIDE_FOLDER_TEMP_PHOTO = TEMP_PHOTO + NO_MEDIA;
    /**
     * Same marker for the share folder, giving "mnt/sdcard/.Share/.nomedia".
     */
    public static final String HIDE_FOLDER_SHARE = PATH_FILE_SAVE_SHARE_PHOTO + NO_MEDIA;
    public static final String NAME_PHOTO_SAVE = "image";

    public static final String FORMAT_FILTER = ".png";
    public static final String NAME_FILTER_LOCAL = "filter";

    public static final int BG_TEXT_COVER_HEIGHT = 240;
    public static final int FRAME_COVER_HEIGHT = 640;

    /**
     * Keys for extras passed between screens; the string value, not the field name, is what gets
     * stored, and several differ from their field names, e.g. BUNDLE_KEY_LIST_PHOTO is
     * "LIST_PHOTO", so sender and receiver must use the same constant.
     */
    public static final String BUNDLE_KEY_TYPE_PHOTO_EDITOR = "BUNDLE_KEY_TYPE_PHOTO_EDITOR";
    public static final String BUNDLE_KEY_PATH_FILE_EDITOR = "BUNDLE_KEY_PATH_FILE_EDITOR";
    public static final String BUNDLE_KEY_PHOTO_SAVED_PATH = "BUNDLE_KEY_PHOTO_SAVED_PATH";
    public static final String BUNDLE_KEY_PHOTO_FRAME_SELECTED = "BUNDLE_KEY_FRAME_SELECTED";
    public static final String BUNDLE_KEY_PHOTO_FRAME_PATH = "BUNDLE_KEY_FRAME_PATH";
    public static final String BUNDLE_KEY_PATH_FILE_BLUR = "BUNDLE_KEY_PATH_FILE_BLUR";
    public static final String BUNDLE_KEY_PATH_FILE_FRAME = "BUNDLE_KEY_PATH_FILE_FRAME";
    public static final String BUNDLE_KEY_LIST_PHOTO = "LIST_PHOTO";
    public static final String BUNDLE_KEY_IMAGE_INDEX = "BUNDLE_KEY_IMAGE_INDEX";
    public static final String BUNDLE_KEY_IMAGE_SELECTED = "IMAGE_SELECTED";
    public static final String BUNDLE_KEY_STICKER_PATH = "BUNDLE_KEY_STICKER_PATH";
    public static final String BUNDLE_KEY_PHOTO_CREATIVE_FRAME_SELECTED = "BUNDLE_KEY_PHOTO_CREATIVE_FRAME_SELECTED";
    public static final String BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME = "BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME";
    public static final String BUNDLE_KEY_PATH_POSITION_SELECT = "BUNDLE_KEY_PATH_POSITION_SELECT";
    public static final String BUNDLE_KEY_GRID_STYLE = "BUNDLE_KEY_GRID_STYLE";
    public static final String BUNDLE_KEY_LIST_IMG_PICK = "BUNDLE_KEY_LIST_IMG_PICK";
    public static final String BUNDLE_KEY_PATH_FILE_CROP = "BUNDLE_KEY_PATH_FILE_CROP";
    public static final String BUNDLE_KEY_TYPE_CONTINUE_WITH = "BUNDLE_KEY_TYPE_CONTINUE_WITH";

    /**
     * Preference key names; changing a value loses access to whatever was saved under the old
     * name.
     */
    public static final String SHARE_PREFS_FIRST_SHOW_RATE = "FIRST_SHOW_RATE";
    public static final String SHARE_PREFS_RATE_APP = "RATE_APP_CACHED";
    public static final String SHARE_PREFS_TUT_ZOOM_DONE = "TUT_ZOOM_DONE";

    /**
     * Extraction target for creative frame packs, derived from the load-time save path like the
     * other folders.
     */
    public static final String PATH_FOLDER_EXTRACT = PATH_FILE_SAVE_PHOTO + "/.extracts//CreativeFrame/";

    public static final int COLUMNS_GRID_GALLERY = 3;
    public static final int COLUMNS_STATUS = 3;

    public static final int COLUMNS_GRID_FRAME = 3;
    public static final String KEY_PATH_BACKGROUND = "KEY_PATH_BACKGROUND";

    /**
     * Evaluates to 15000, written as 15 times 1000.
     */
    public static final int TIME_TO_SHOW_FB_FULL = 15 * 1000;

    public static final String SHARF_CACHE_FRAMES = "CACHE_FRAMES";
    public static final String SHARF_CACHE_BACKGROUND = "CACHE_LIST_BACKGROUND";
    public static final String SHARF_RELOAD_LIST_BACKGROUND = "RELOAD_LIST_BACKGROUND";
    /**
     * Frames cache sits under the temp folder that HIDE_FOLDER_TEMP_PHOTO marks with .nomedia.
     */
    public static final String ROOT_SAVE_FRAMES = TEMP_PHOTO + "Frames";

    /**
     * Percent-encoded form of FOLDER_API_S, with %2F in place of '/', so the whole path can sit in
     * a single URL component.
     */
    public static String FOLDER_API = "g3.camerafilter.photofilter.photoeffect%2Fv2";

    public static String FOLDER_API_S = "g3.camerafilter.photofilter.photoeffect/v2";

    /**
     * Expands to "/API/g3.camerafilter.photofilter.photoeffect/v2/control_ads_v7.json"; it is
     * built at load time, so a later change to FOLDER_API_S does not reach it.
     */
    public static String API_CONTROL_ADS = "/API/" + FOLDER_API_S + "/control_ads_v7.json";

    public static String API_MORE_APP = "API/AllApp/list_more_app_v2.json";

    public static final int COUNT_DEFAULT_ASSETS_FONT = 10;
    /**
     * Preference key under which Config caches the raw config JSON.
     */
    public static String KEY_SAVE_API_CONFIG = "KEY_SAVE_API_CONFIG";
    /**
     * Path that Config fetches through ManagerStorage.
     */
    public static String API_CONFIG = "/API/g3.camerafilter.photofilter.photoeffect/config.json";

    public static String CAPTURE_IMAGE_FILE_PROVIDER = "";
    public static final String FROM = "FROM";

    public static final String MESSAGE_SHARE_VI = "Ảnh được tạo bởi: ";
    public static final String MESSAGE_SHARE = "Photo create by: ";

    public static final int COUNT_DATA_MORE_APP = 5;

    public static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    /**
     * Pack and font folders are appended to the save path without a trailing separator, e.g.
     * ".../G3PhotoFilters/.Pack".
     */
    public static final String FOLDER_SAVE_ZIP = AppConst.PATH_FILE_SAVE_PHOTO + ".Pack";
    public static final String FOLDER_SAVE_FONT_EXTRACT = AppConst.PATH_FILE_SAVE_PHOTO + ".Fonts";

    /**
     * Extensions are lower case and carry no dot, so a file name's extension must be reduced to
     * that form before it is compared; the array is public and mutable.
     */
    public static String[] IMAGE_ACCEPT_EXTENSIONS = {"jpg", "png", "gif", "jpeg"};

    public static final String KEY_SAVE_DATA_MORE_APP = "KEY_SAVE_DATA_MORE_APP";

    public static final String KEY_SAVE_DATA_REMOTE_CONFIG = "KEY_SAVE_DATA_REMOTE_CONFIG";

    public static final String KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP = "KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP";

    /**
     * Updates the in-memory folder name and persists it under the key read at load time, so the
     * next process start uses it for every derived path; paths already computed in this run still
     * point at the previous folder.
     */
    public static void setFolderSave(String path) {
        FOLDER_SAVE_PHOTO = path;
        Hawk.put("FOLDER_SAVE_FILE", path);
    }

}
