/*
 * Exactly one of these holds for a cell at a time; NONE when idle.
 */
package com.telvivo.enums;

/**
 * The gesture a collage cell is following: none, a one-finger drag, or a two-finger zoom and turn.
 */
public enum MODE {
    NONE, DRAG, ZOOM
}
