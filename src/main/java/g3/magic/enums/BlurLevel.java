/*
 * Lists five blur levels as ordered constants, LEVEL_1 through LEVEL_5.
 */
package g3.magic.enums;

public enum BlurLevel {
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5
}
