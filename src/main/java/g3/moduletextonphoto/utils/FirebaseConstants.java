/*
 * Holds a remote config key for reloading fonts and builds a new defaults map on each call, with
 * that key set to 1.
 */
package g3.moduletextonphoto.utils;

import java.util.HashMap;

public class FirebaseConstants {
    public static final String ALL_REQUEST_RELOAD_FONTS = "ALL_REQUEST_RELOAD_FONTS";

    public static HashMap<String,Object> getDefaultValues(){
        HashMap<String,Object> defaultValues = new HashMap<>();
        defaultValues.put(ALL_REQUEST_RELOAD_FONTS,1);
        return defaultValues;
    }
}
