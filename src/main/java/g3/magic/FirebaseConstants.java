/*
 * Names the configuration keys the app looks up and supplies a default value for each of them.
 */
package g3.magic;

import java.util.HashMap;

public class FirebaseConstants {
    /**
     * Every key except the two ALL_ ones starts with this prefix; for example, FBASE_PHOTO_FRAME
     * becomes PHOTO_COLLAGE_REQUEST_LIST_PHOTO_FRAME.
     */
    public static final String FBASE_ROOT = "PHOTO_COLLAGE_";

    public static final String FBASE_KEY_TIMER_SHOW_FULL = FBASE_ROOT + "TIMER_SHOW_FULL";
    public static final String ALL_REQUEST_MORE_APP = "ALL_REQUEST_MORE_APP";
    public static final String ALL_REQUEST_RELOAD_FONTS = "ALL_REQUEST_RELOAD_FONTS";


    public static final String FBASE_PHOTO_FRAME = FBASE_ROOT + "REQUEST_LIST_PHOTO_FRAME";
    public static final String FBASE_LIST_BACKGROUND = FBASE_ROOT + "REQUEST_LIST_BACKGROUND";
    public static final String FBASE_CHECK_UPDATE = FBASE_ROOT + "REQUEST_CHECK_UPDATE_APP";
    public static final String FBASE_LIST_STICKER = FBASE_ROOT + "REQUEST_LIST_STICKER";
    public static final String FBASE_NAVIGATE_AD = FBASE_ROOT + "REQUEST_NAVIGATE_AD";

    /**
     * A new map is built on each call, so callers may change it freely. The timer key defaults to
     * 15000, and the other seven keys default to 1.
     */
    public static HashMap<String, Object> getDefaultValues() {
        HashMap<String, Object> mapDefaultValues = new HashMap<>();
        mapDefaultValues.put(FirebaseConstants.FBASE_KEY_TIMER_SHOW_FULL, 15000);
        mapDefaultValues.put(FirebaseConstants.ALL_REQUEST_MORE_APP, 1);
        mapDefaultValues.put(FirebaseConstants.ALL_REQUEST_RELOAD_FONTS, 1);
        mapDefaultValues.put(FirebaseConstants.FBASE_PHOTO_FRAME, 1);
        mapDefaultValues.put(FirebaseConstants.FBASE_LIST_BACKGROUND, 1);
        mapDefaultValues.put(FirebaseConstants.FBASE_CHECK_UPDATE, 1);
        mapDefaultValues.put(FirebaseConstants.FBASE_LIST_STICKER, 1);
        mapDefaultValues.put(FirebaseConstants.FBASE_NAVIGATE_AD, 1);

        return mapDefaultValues;
    }
}
