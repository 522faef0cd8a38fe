/*
 * Maps each named choice to a fixed int code, from NONE as 0 through HAIR_COLOR as 40, each one
 * higher than the last in declaration order, so a choice can be stored or passed as a plain int
 * via getValue.
 */
package g3.crophoto.libsticker.myobject;

public enum ContinueWith {

    NONE(0),

    SPIRAL(1),
    DRIP(2),
    DOUBLE_EXPOSURE(3),
    PHOTO_EDITOR(4),
    COLOR_SPLASH(5),
    PHOTO_FRAMES(6),
    PHOTO_COLLAGE(7),
    BLUR_BACKGROUND(8),
    BRUSH(9),
    STICKER(10),
    AUTO_CHANGER_BACKGROUND(11),
    TEXT(12),
    TATTOO(13),
    CROWN(14),
    MIRROR(15),
    PORTRAIT(16),
    EMOJI_BACKGROUND(17),
    AUTO_FILTER(18),
    MOTION(19),
    SKY(20),
    PIP(21),
    AUTO_DOUBLE_EXPOSURE(22),
    BLENDER(23),
    POST_STORY(24),
    HALLOWEEN(25),
    HAIR_STYLE(26),
    CAT(27),
    DOG_FACE(28),
    BORDER(29),
    CARTOON(30),
    CROP(31),
    SKETCH(32),
    STYLE_TRANSFER(33),
    ROTATE(34),
    CAMERA_GLITCH(35),
    FILTER(36),
    BG_COLOR(37),
    BG_EFFECT(38),
    TRAVEL_ANYWHERE(39),
    HAIR_COLOR(40);

    /**
     * Kept as an explicit field rather than read from ordinal(), so moving constants around does
     * not change the codes they report as long as their numbers stay.
     */
    private final int value;

    ContinueWith(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
