/*
 * Request code tying the save-photo permission request to its result.
 */
package g3.module.effect;

public class RequestCodeEffects {
    public static final int SAVE_PHOTO = 101;
}
