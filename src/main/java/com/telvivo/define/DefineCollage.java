/*
 * Each public method except onePhoto picks a style for its photo count, and grid turns it into
 * ItemCollage cells with float sizes, so the cells tile the whole collage with no gaps or
 * rounding. Cells are added line by line: for row styles the top row comes first, left to right,
 * and for column styles the left column comes first, top to bottom.
 */
package com.telvivo.define;

import com.telvivo.enums.TYPE_PATH;
import com.telvivo.model.ItemCollage;

import java.util.ArrayList;

/**
 * The grid layouts of a collage of width x height pixels, for one to nine photos. A layout is a
 * list of rows of equal height, each split into cells of equal width ("12": one cell above two),
 * or, with a leading "c", the same as columns of equal width split into cells of equal height.
 * The layouts for n photos are numbered from 1 in the order of STYLES[n], which is the order of
 * their thumbnails assets/layout/n/1.png, 2.png ... that the layout list shows; a number past the
 * last one starts again from the first.
 */
public class DefineCollage {
    /**
     * Indexed by photo count. The digits of every style add up to its index, so "234" gives 2 + 3
     * + 4 = 9 cells.
     */
    private static final String[][] STYLES = {
            {}, {"1"},
            {"2", "c2"},
            {"3", "c3", "12", "c12", "21", "c21"},
            {"22", "4", "c4", "13"},
            {"23", "32", "c23", "c32"},
            {"33", "222"},
            {"322", "c322"},
            {"44", "c44"},
            {"333", "234"}};

    private final float width;
    private final float height;

    public DefineCollage(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The whole collage as one cell, left unclipped: its outline is the chosen OneShape path. */
    public ArrayList<ItemCollage> onePhoto() {
        ArrayList<ItemCollage> list = new ArrayList<>();
        list.add(new ItemCollage(0, 0, width, height, TYPE_PATH.NONE, false));
        return list;
    }

    public ArrayList<ItemCollage> towPhoto(int index) {
        return grid(2, index);
    }

    public ArrayList<ItemCollage> threePhoto(int index) {
        return grid(3, index);
    }

    public ArrayList<ItemCollage> fourPhoto(int index) {
        return grid(4, index);
    }

    public ArrayList<ItemCollage> fivePhoto(int index) {
        return grid(5, index);
    }

    public ArrayList<ItemCollage> sixPhoto(int index) {
        return grid(6, index);
    }

    public ArrayList<ItemCollage> sevenPhoto(int index) {
        return grid(7, index);
    }

    public ArrayList<ItemCollage> eightPhoto(int index) {
        return grid(8, index);
    }

    public ArrayList<ItemCollage> ninePhoto(int index) {
        return grid(9, index);
    }

    private ArrayList<ItemCollage> grid(int photos, int index) {
        String[] styles = STYLES[photos];
        // Index 1 is the first style. With the four styles for four photos, index 5 gives
        // floorMod(4, 4) = 0, which is "22" again, and index 0 gives floorMod(-1, 4) = 3, which is
        // "13".
        String style = styles[Math.floorMod(index - 1, styles.length)];
        boolean columns = style.startsWith("c");
        String lines = columns ? style.substring(1) : style;
        // Along the lines (rows, or columns) and across them.
        float along = columns ? width : height;
        float across = columns ? height : width;
        // For a 900 x 1200 collage, "12" makes two 600-high rows: one cell 900 wide, then two
        // cells 450 wide. "c12" makes two 450-wide columns: one 1200-high cell, then two cells 600
        // high.
        float lineSize = along / lines.length();
        ArrayList<ItemCollage> list = new ArrayList<>();
        for (int line = 0; line < lines.length(); line++) {
            int cells = lines.charAt(line) - '0';
            float cellSize = across / cells;
            for (int cell = 0; cell < cells; cell++) {
                list.add(columns
                        ? new ItemCollage(line * lineSize, cell * cellSize, lineSize, cellSize, TYPE_PATH.PATH_RECT, true)
                        : new ItemCollage(cell * cellSize, line * lineSize, cellSize, lineSize, TYPE_PATH.PATH_RECT, true));
            }
        }
        return list;
    }
}
