/*
 * Lists three kinds of downloadable item: filter, frame and background.
 */
package g3.magic.enums;

public enum Download {
    FILTER,
    FRAME,
    BACKGROUND
}
