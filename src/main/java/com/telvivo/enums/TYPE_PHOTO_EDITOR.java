/*
 * Only two values, a yes-or-no choice between grid cells and a frame.
 */
package com.telvivo.enums;

/**
 * What the collage engine lays out: photos in the cells of a grid, or photos under a frame.
 */
public enum TYPE_PHOTO_EDITOR {
    PHOTO_COLLAGE, PHOTO_FRAME
}
