/*
 * Two scale directions, matching ZOOM_IN and ZOOM_OUT in BITMAP_TRANSFORM.
 */
package com.telvivo.enums;

/**
 * The way a held zoom button scales the selected photo: in or out.
 */
public enum TYPE_ZOOM {
    ZOOM_IN, ZOOM_OUT
}
