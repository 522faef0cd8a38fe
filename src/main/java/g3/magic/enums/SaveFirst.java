/*
 * Lists two constants, BLUR and EFFECT, naming what gets saved first.
 */
package g3.magic.enums;

public enum SaveFirst {
    BLUR,
    EFFECT
}
