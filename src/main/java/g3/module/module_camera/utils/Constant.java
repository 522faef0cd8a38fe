/*
 * Shared string keys and one mutable static flag for the camera module. It holds no logic, so
 * callers depend only on the exact string values.
 */
package g3.module.module_camera.utils;

public class Constant {

    public static final String PATH_CACHE_STICKER = "PATH_CACHE_STICKER";
    public static final String NOTY_STICKER = "NOTY_STICKER";

    public static final String FORMAT_FILE_SAVE = "FORMAT_FILE_SAVE";
    /**
     * Unlike most keys here, this value and those of AUTO_SAVE and RATIO_SAVE are lowercase and
     * differ from the constant names, so data must be looked up through the constants rather than
     * by retyping the name.
     */
    public static final String TIME_CAMERA = "time_camera";
    public static final String AUTO_SAVE = "auto_save";
    public static final String PATH_FILE_SAVE_PHOTO = "PATH_FILE_SAVE_PHOTO";

    public static final String INTRO_VIEW = "INTRO_VIEW";

    /**
     * Boxed, non-final static flag shared by all code in the process, starting as false; if it is
     * ever set to null, unboxing it throws.
     */
    public static Boolean isStartCamera = false;

    public static final String PATH_SAVE_FILTER = "PATH_SAVE_FILTER";
    public static final String FOLDER_LIST_FILTER = "FOLDER_LIST_FILTER";
    public static final String NAME_PHOTO_SAVE = "NAME_PHOTO_SAVE";
    public static final String FOLDER_CACHE_STAR = "FOLDER_CACHE_STAR";


    /**
     * Timer option keys, each value equal to its constant name.
     */
    public static final String TIME_NONE = "TIME_NONE";
    public static final String TIME_3S = "TIME_3S";
    public static final String TIME_6S = "TIME_6S";
    public static final String RATIO_SAVE = "ratio_save";

}
