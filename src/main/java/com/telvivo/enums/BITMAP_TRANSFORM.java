/*
 * Three pairs of edits, flips, turns and zooms, each with two directions.
 */
package com.telvivo.enums;

/**
 * A change a collage cell makes to its photo's bitmap.
 */
public enum BITMAP_TRANSFORM {
    FLIP_H, FLIP_V, ROTATE_L, ROTATE_R, ZOOM_IN, ZOOM_OUT
}
