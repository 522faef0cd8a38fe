/*
 * Enumerates the text alignment choices: left, right, center or none.
 */
package g3.moduletextonphoto.entities;

public enum MTAlignText {
    LEFT, RIGHT, CENTER, NONE
}
