/*
 * Stores one cell's final geometry and outline type, plus four padding shares that start at 0 and
 * are its only mutable state. The constructor fixes position, size, outline and the flag. The
 * shares are filled in afterwards through their setters, so reading them before that gives 0 on
 * every edge.
 */
package com.telvivo.model;

import com.telvivo.enums.TYPE_PATH;

/**
 * One cell of a collage layout, in pixels of the collage: where it starts, its size and outline,
 * and, for grid cells, the share of the spacing each edge gives up (1 on the collage's edge, 0.5
 * on an edge shared with a neighbour; ManagerCollage.calculatePadding works them out).
 */
public class ItemCollage {
    /**
     * Top-left corner and size in collage pixels; final, so a changed layout needs new cells.
     */
    private final float startX, startY, width, height;
    private final TYPE_PATH typePath;
    /**
     * Only stored and exposed through isCalculatePadding; nothing in this class acts on it.
     */
    private final boolean calculatePadding;
    /**
     * Example: the top-left cell of a 2x2 grid gets left and top 1, and right and bottom 0.5.
     */
    private float paddingLeft, paddingTop, paddingRight, paddingBottom;

    public ItemCollage(float startX, float startY, float width, float height, TYPE_PATH typePath, boolean calculatePadding) {
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.typePath = typePath;
        this.calculatePadding = calculatePadding;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public TYPE_PATH getTypePath() {
        return typePath;
    }

    public boolean isCalculatePadding() {
        return calculatePadding;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }
}
