/*
 * Fixed set of four alignment choices for sticker text, including NONE.
 */
package g3.module.libstickermagic.texton.style;

public enum MTAlignText {
    LEFT, RIGHT, CENTER, NONE
}
