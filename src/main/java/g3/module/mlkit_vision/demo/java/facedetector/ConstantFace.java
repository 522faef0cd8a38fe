/*
 * Holds shared integer and string constants for the face detector package. It has no methods or
 * state, so every value is read directly as a static field.
 */
package g3.module.mlkit_vision.demo.java.facedetector;

public class ConstantFace {
    /**
     * POINT_1 to POINT_8 take the consecutive values 1 through 8, so each name ends in its own
     * number.
     */
    public static final int POINT_1 = 1;
    public static final int POINT_2 = 2;
    public static final int POINT_3 = 3;
    public static final int POINT_4 = 4;
    public static final int POINT_5 = 5;
    public static final int POINT_6 = 6;
    public static final int POINT_7 = 7;
    public static final int POINT_8 = 8;
    /**
     * The FACE_ codes are fixed, non-consecutive numbers, so code that uses them must compare the
     * numeric values rather than rely on any ordering.
     */
    public static final int FACE_NOSE = 1;
    public static final int FACE_EAR_RIGHT = 2;
    public static final int FACE_EYE_TONGUE = 4;
    public static final int FACE_CHECK_LEFT = 27;
    public static final int FACE_TONGUE = 4;
    public static final int FACE_EAR_LEFT = 33;
    public static final int FACE_CHECK_RIGHT = 9;
    /**
     * LEFT and RIGHT are lowercase words, while each key from UPPER_LIP_TOP onward equals its own
     * constant name in upper case; string comparisons against them are case-sensitive.
     */
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String UPPER_LIP_TOP = "UPPER_LIP_TOP";
    public static final String UPPER_LIP_BOTTOM = "UPPER_LIP_BOTTOM";
    public static final String LOWER_LIP_TOP = "LOWER_LIP_TOP";
    public static final String LOWER_LIP_BOTTOM = "LOWER_LIP_BOTTOM";
    public static final String RIGHT_EYE = "RIGHT_EYE";
    public static final String LEFT_EYE = "LEFT_EYE";
    public static final String LEFT_EYEBROW_TOP = "LEFT_EYEBROW_TOP";
    public static final String RIGHT_EYEBROW_TOP = "RIGHT_EYEBROW_TOP";
    public static final String LEFT_EYEBROW_BOTTOM = "LEFT_EYEBROW_BOTTOM";
    public static final String RIGHT_EYEBROW_BOTTOM = "RIGHT_EYEBROW_BOTTOM";
    public static final String FACE_OVAL = "FACE_OVAL";
    public static final String NOSE_BRIDGE = "NOSE_BRIDGE";
    public static final String NOSE_BOTTOM = "NOSE_BOTTOM";
}
