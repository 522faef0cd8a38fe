/*
 * Lists three redirect targets, with NONE meaning no redirect.
 */
package g3.magic.enums;

public enum Redirect {
    NONE,
    FRAME_CATEGORY_CLICK,
    PHOTO_FRAME_ITEM_CLICK
}
