/*
 * Holds server URLs, storage paths, delay values and a preference key for the effects module.
 * URL_EFFECT_THUMB is a format string whose %s takes a thumbnail name.
 */
package g3.module.effect;

public class AppConstEffects {

    public static final String DOMAIN_IP = "http://203.0.113.10/";

    public static final String LINK_ROOT_APP = DOMAIN_IP + "App";
    public static final String URL_EFFECT_THUMB = LINK_ROOT_APP + "/PhotoEditor/Effects/Thumb/BestPhotoEditor/%s.png";
    public static final String URL_TO_PHOTO_EFFECTS = LINK_ROOT_APP + "/PhotoEditor/Effects";
    public static final int DELAY_RELOAD_ADS = 5000;
    public static final int DELAY_FACEBOOK_AD = 700;

    /**
     * TEMP_PHOTO is built from this value when the class initialises, so reassigning this
     * non-final field later leaves TEMP_PHOTO unchanged.
     */
    public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard"+ "/.Effects/";
    public static final String TEMP_PHOTO = PATH_FILE_SAVE_PHOTO +".IMG/";
    public static final String SHARE_PREFS_EFFECTS_LOCK = "EFFECTS_LOCK";
    public static final String DOT = ".";
}
