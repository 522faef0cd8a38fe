/*
 * Builds four new outlines on a SIDE x SIDE square: sharp square, inscribed circle, heart and
 * flat-topped hexagon. No container is involved, so no touch points are set anywhere.
 */
package com.telvivo.define;

import android.graphics.Path;

import java.util.ArrayList;

/**
 * The outlines a one-photo collage can take, on a 10000 x 10000 square that ManagerCollage scales
 * to the collage's width, in the order of their thumbnails assets/layout/1/1.png, 2.png ...: the
 * square, a circle, a heart and a hexagon. Each call builds new paths, as the caller scales them in
 * place.
 */
public class OneShape {
    private static final float SIDE = 10000;

    public static ArrayList<Path> getListPath() {
        ArrayList<Path> list = new ArrayList<>();
        list.add(DefinePath.getRect(SIDE, SIDE, 0, Path.Direction.CW));
        list.add(DefinePath.getCircle(SIDE, SIDE, Path.Direction.CW));
        list.add(DefinePath.getHeart(SIDE, SIDE));
        // These are the same six vertices getHexagon_SHAPE_2 gives at SIDE x SIDE, built inline
        // because that builder needs a container to write touch points to.
        Path hexagon = new Path();
        hexagon.moveTo(SIDE / 4, 0);
        hexagon.lineTo(SIDE * 3 / 4, 0);
        hexagon.lineTo(SIDE, SIDE / 2);
        hexagon.lineTo(SIDE * 3 / 4, SIDE);
        hexagon.lineTo(SIDE / 4, SIDE);
        hexagon.lineTo(0, SIDE / 2);
        hexagon.close();
        list.add(hexagon);
        return list;
    }
}
