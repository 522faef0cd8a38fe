/*
 * Lists four editor modes: plain editing, collage, frame and creative frame.
 */
package g3.magic.enums;

public enum TypePhotoEditor {
    PHOTO_EDITOR,
    PHOTO_COLLAGE,
    PHOTO_FRAME,
    PHOTO_CREATIVE_FRAME
}
