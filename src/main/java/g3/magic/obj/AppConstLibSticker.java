/*
 * Holds shared path strings, grid column counts and string keys for bundles and shared
 * preferences.
 */
package g3.magic.obj;

public class AppConstLibSticker {
	/**
	 * This field is not final, yet the paths below are built from it once, when the class
	 * initialises, so reassigning it later leaves them unchanged.
	 */
	public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard/Sticker/";
	
	public static final String DOT = ".";
	public final static int LIMIT_STICKER_PAGE_LOAD = 3;
	public final static int COLUMNS_STATUS = 3;
	public final static int COLUMNS_GRID_STICKER = 3;

	public static final String TEMP_PHOTO = PATH_FILE_SAVE_PHOTO + DOT + "IMG/";
	public static final String ROOT_SAVE_STICKER = TEMP_PHOTO + "Stickers";
	/**
	 * A format pattern that takes a folder name for %s and an index for %d: folder abc with index
	 * 3 ends in Stickers/abc/.image_3.png. The leading dot hides the file in Unix-style listings.
	 */
	public static final String SAVE_STICKER_PATH = ROOT_SAVE_STICKER + "/%s/" + DOT + "image_%d.png";

	public static final String BUNDLE_KEY_STICKER_FOLDER_API = "BUNDLE_KEY_STICKER_FOLDER_API";
	public static final String BUNDLE_KEY_STICKER_PATH = "BUNDLE_KEY_STICKER_PATH";
	public static final String BUNDLE_KEY_COLOR_ITEMS = "BUNDLE_KEY_COLOR_ITEMS";
	public static final String BUNDLE_KEY_FIRST_TAB_NAME = "BUNDLE_KEY_FIRST_TAB_NAME";
	public static final String BUNDLE_KEY_STICKER_INDEX_PAGE = "BUNDLE_KEY_STICKER_INDEX_PAGE";

	public static final String SHARE_STICKER_INDEX_PAGE = "STICKER_INDEX_PAGE";
	public static final String SHARE_CACHE_STICKER = "CACHE_STICKER";
	public static final String SHARE_CACHED_RELOAD_LIST_STICKER = "RELOAD_LIST_STICKER";
	public static final String BUNDLE_KEY_IS_SORT_TAB = "IS_SORT_TAB";
}
