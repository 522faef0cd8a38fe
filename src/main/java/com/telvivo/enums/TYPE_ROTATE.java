/*
 * Two turn directions, matching ROTATE_L and ROTATE_R in BITMAP_TRANSFORM.
 */
package com.telvivo.enums;

/**
 * The way a held rotate button turns the selected photo: left or right.
 */
public enum TYPE_ROTATE {
    ROTATE_L, ROTATE_R
}
