/*
 * Constants shared by the text-on-photo module: preference and cache keys, storage paths, a
 * background color palette, font and text sizing defaults, and the status grid layout.
 * MTListStatusTextFragment reads COLUMNS_TEXT_STATUS to set its grid column count.
 */
package g3.moduletextonphoto.utils;

public class MTAppConst {
    public static final String KEY_STATUS_RESULT = "KEY_STATUS_RESULT";

    // Folder APP and Save
    public static final String FOLDER_APP = "/G3MT_TextOnPhoto/";
    public static final String UPDATE_TEXT = "UPDATE_TEXT";
    public static final String NEW_TEXT = "NEW_TEXT";
    /**
     * This field is not final, but the two folders below are built from it only once, when the
     * class initializes. Changing it later leaves them at "mnt/sdcard/G3MT_TextOnPhoto/Pack" and
     * "mnt/sdcard/G3MT_TextOnPhoto/Fonts".
     */
    public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard/G3MT_TextOnPhoto/";
    public static final String FOLDER_SAVE_ZIP = PATH_FILE_SAVE_PHOTO + "Pack";
    public static final String FOLDER_SAVE_FONT_EXTRACT = PATH_FILE_SAVE_PHOTO + "Fonts";

    // CollageColor
    public static final String[] COLLAGE_COLOR_BKG = new String[]{
            "FFFFFF", "F5F5F5", "E0E0E0", "9E9E9E", "616161", "212121",    //Black,White
            "FFF9C4", "FFF176", "FFEB3B", "FBC02D", "F57F17",//Yellow
            "FFECB3", "FFD54F", "FFC107", "FFA000", "FF6F00",//Amber
            "FFCCBC", "FF8A65", "FF5722", "E64A19", "BF360C",//Deep Orange
            "F0F4C3", "DCE775", "CDDC39", "AFB42B", "827717",//lime
            "DCEDC8", "AED581", "8BC34A", "689F38", "33691E",//lightGreen
            "C8E6C9", "81C784", "4CAF50", "388E3C", "1B5E20",//Green
            "B2DFDB", "4DB6AC", "009688", "00796B", "004D40",//teal
            "B2EBF2", "4DD0E1", "00BCD4", "0097A7", "006064",//cyan
            "BBDEFB", "64B5F6", "2196F3", "1976D2", "0D47A1",//blue
            "C5CAE9", "7986CB", "3F51B5", "303F9F", "1A237E",//Indigo
            "D1C4E9", "9575CD", "673AB7", "512DA8", "311B92",//Deep purple
            "E1BEE7", "BA68C8", "9C27B0", "7B1FA2", "4A148C",//Purple
            "F8BBD0", "F06292", "E91E63", "C2185B", "880E4F"//Pink

    };
    public static final String SHARF_IS_SHOW_TUT_PICK_STATUS = "SHARF_IS_SHOW_TUT_PICK_STATUS";

    //Font
    public static final String PHOTOEDITOR_CLICK_BUTTON_MORE_QUOTEST = "PHOTOEDITOR_CLICK_BUTTON_MORE_QUOTEST";
    public static final String PHOTOEDITTOR_CLICK_BUTTON_DOWNLOAD_FONT = "PHOTOEDITTOR_CLICK_BUTTON_DOWNLOAD_FONT";
    public static final String DEFAULT_ASSET_FONT = "DEFAULT_ASSET_FONT";
    public static final int COUNT_DEFAULT_ASSETS_FONT = 10;
    public static final String DOT = "";

    //TextData
    public static final String SHARE_CACHE_STATUS_DATA = "MT_STATUS_DATA";
    public static final String SHARE_CACHE_STATUS_DATA_VI = "MT_STATUS_DATA_VI";
    public static final Integer DEFAULT_FONT_SIZE = 35;
    public static final int ALPHA_DEFAULT_BORDER = 80;

    /**
     * MTListStatusTextFragment passes this value to setNumColumns, so each status text takes a
     * full row.
     */
    public static final int COLUMNS_TEXT_STATUS = 1;
    public static final int MAX_LINES_STATUS_TEXT = 3;
    public static final Integer MIN_STATUS_TEXT_SIZE = 2;

    public static final int MIN_STATUS_TEXT = 2;
    public static final long SEARCH_DELAY = 500;

}
