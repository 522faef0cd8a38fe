/*
 * Holds integer request codes as public constants so each screen or action can be told apart by
 * number; all thirteen values are distinct.
 */
package g3.magic;

public class RequestCode {
    public static final int SAVE_PHOTO = 101;
    public static final int CAMERA = 102;
    public static final int BLUR = 103;
    public static final int CHOOSE_PHOTO_VIA_CAMERA = 104;
    public static final int CODE_NEXT_MY_PHOTO = 107;
    public static final int PHOTO_FRAMES_SCREEN = 106;
    /**
     * The two values above 1000 sit apart from the 101–113 run, so a new code in either range must
     * be checked against both.
     */
    public static final int PHOTO_CREATIVE_FRAMES_SCREEN = 1101;
    public static final int STICKER_SCREEN = 109;
    public static final int PICK_IMAGE = 110;
    public static final int CROP = 111;
    public static final int CROPCARTOON = 1110;
    public static final int SAVE_EFFECT = 112;
    public static final int PIC_PIP = 113;
}
