/*
 * Builds android.graphics.Path outlines for a cell in its own coordinates, starting at (0,0) top
 * left, from four primitives: rounded rectangle, circle, heart and hexagon. The builders that take
 * a CollageItemContainer have a side effect as well as a result: each one hands the outline's
 * vertices, as a PointF array, to the container's photo view through setListPointOfPath. So
 * whichever builder ran last for a container decides the points that view holds. Every getPath_n_m
 * here delegates to getPathRect, so all of them yield the same rounded rectangle and the same
 * four-corner point list.
 */
package com.telvivo.define;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.telvivo.customview.CollageItemContainer;

/**
 * The outlines of collage cells, in the cell's own pixels (0,0 at its top left). The builders that
 * take the cell's container also give its photo view the outline's corners, for telling a touch
 * inside the cell from one outside it. The layouts this build offers (DefineCollage) are grids, so
 * the numbered cut shapes PATH_n_m of other layouts, which no thumbnail offers, are the cell's
 * plain rectangle.
 */
public class DefinePath {

    /**
     * Adds one rounded rectangle covering (0,0) to (width,height) to a new Path, with corner used
     * as both the x and y radius; corner 0 gives sharp corners. For example, width 300, height 200
     * and corner 20 give a 300 x 200 outline with 20 px arcs at each corner. direction sets the
     * contour's winding, which matters only when this path is combined with others under a winding
     * fill rule.
     */
    public static Path getRect(float width, float height, float corner, Path.Direction direction) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), corner, corner, direction);
        return path;
    }

    /**
     * The circle is centred in the box with radius half the shorter side, so a non-square cell
     * gets a centred circle touching only its short sides. For example, 400 x 200 gives centre
     * (200,100) and radius 100, leaving two 100 px strips left and right outside the outline.
     */
    public static Path getCircle(float width, float height, Path.Direction direction) {
        Path path = new Path();
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, direction);
        return path;
    }

    /** Two lobes on top and a point at the bottom centre, filling width x height. */
    public static Path getHeart(float width, float height) {
        // Every control and end point below lies within 0..width x 0..height, and a cubic Bézier
        // stays inside the convex hull of its control points, so the heart never spills out of the
        // cell. On a 1000 x 1000 box the dip is at (500,250), the sides reach (0,300) and
        // (1000,300), and the tip is at (500,1000).
        Path path = new Path();
        path.moveTo(width / 2f, height * 0.25f);
        // Left lobe: from the dip, the controls pull the curve up toward the top edge and over to
        // the left edge, where it lands at 30% of the height.
        path.cubicTo(width * 0.45f, 0, 0, 0, 0, height * 0.3f);
        // Left side down to the tip at the bottom centre. The controls at 60% height on the edge
        // and at (35%, 75%) give the side its bulge before it narrows.
        path.cubicTo(0, height * 0.6f, width * 0.35f, height * 0.75f, width / 2f, height);
        // Right side back up, mirroring the previous curve about the vertical centre line (0.35
        // becomes 0.65 of the width).
        path.cubicTo(width * 0.65f, height * 0.75f, width, height * 0.6f, width, height * 0.3f);
        // The right lobe ends exactly at the starting dip, so close() below adds no visible edge;
        // it only marks the contour as closed so stroke joins are drawn at the dip.
        path.cubicTo(width, 0, width * 0.55f, 0, width / 2f, height * 0.25f);
        path.close();
        return path;
    }

    /** The cell's rectangle, its corners rounded by the container's radius (the collage's corner). */
    public static Path getPathRect(float width, float height, CollageItemContainer container) {
        // The touch points are the four sharp corners, clockwise from the top left. They do not
        // follow the rounded corners that getRect draws, so the point list always covers the full
        // rectangle whatever the radius. The container must be non-null, as it is dereferenced
        // here before the path is built.
        setTouchArea(container, 0, 0, width, 0, width, height, 0, height);
        // The radius is read from the container on each call, so a changed radius shows only once
        // this outline is rebuilt. The direction is always clockwise.
        return getRect(width, height, container.getRadius(), Path.Direction.CW);
    }

    /** A hexagon with flat top and bottom edges, as wide and high as the cell. */
    public static Path getHexagon_SHAPE_2(float width, float height, CollageItemContainer container) {
        // Vertices run clockwise from the left end of the top edge. For example, 400 x 200 gives
        // (100,0), (300,0), (400,100), (300,200), (100,200), (0,100). The corners stay sharp
        // whatever the container's radius, and the same six points become the photo view's point
        // list.
        return polygon(container, width / 4f, 0, width * 3 / 4f, 0, width, height / 2f, width * 3 / 4f, height, width / 4f, height, 0, height / 2f);
    }

    /** A hexagon with pointed top and bottom, as wide and high as the cell. */
    public static Path getHexagon_SHAPE_7(float width, float height, CollageItemContainer container) {
        // Vertices run clockwise from the top apex. For example, 200 x 400 gives (100,0),
        // (200,100), (200,300), (100,400), (0,300), (0,100). The side edges lie on x = 0 and x =
        // width, so the shape touches all four sides of the cell.
        return polygon(container, width / 2f, 0, width, height / 4f, width, height * 3 / 4f, width / 2f, height, 0, height * 3 / 4f, 0, height / 4f);
    }

    /**
     * Takes vertices as a flat x,y sequence and turns the same array into both the drawn outline
     * and the touch point list, so the two always have the same vertices. At least one pair is
     * required: an empty array fails at xy[0]. An odd count makes the loop read xy[i + 1] past the
     * end and throw ArrayIndexOutOfBoundsException before any touch points are set.
     */
    private static Path polygon(CollageItemContainer container, float... xy) {
        Path path = new Path();
        path.moveTo(xy[0], xy[1]);
        // Starts at index 2 because the first pair was consumed by moveTo. It then steps two
        // floats at a time, so six pairs give five lineTo calls.
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        // The closing edge from the last vertex back to the first is added here, so callers list
        // each vertex once and never repeat the first point.
        path.close();
        // This runs after the path is complete but before it is returned. A caller therefore never
        // sees a shape whose vertices differ from the container's list.
        setTouchArea(container, xy);
        return path;
    }

    /**
     * Pairs the flat floats into PointF objects; xy.length / 2 floors, so a trailing unpaired
     * value is dropped rather than read. For example, the eight floats from getPathRect give four
     * points. A new array and new points are built on every call, so nothing this class passed
     * earlier is changed afterwards.
     */
    private static void setTouchArea(CollageItemContainer container, float... xy) {
        PointF[] points = new PointF[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(xy[2 * i], xy[2 * i + 1]);
        }
        // The container's photo view must exist when this runs, as getImageViewCollage() is
        // dereferenced directly.
        container.getImageViewCollage().setListPointOfPath(points);
    }

    /**
     * Identical to getPathRect, including writing four corner points to the container. Switching a
     * cell to this method instead of a hexagon builder therefore also changes its point list from
     * six points to four.
     */
    public static Path getPath_2_1(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_2(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_3(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_4(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_5(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * For example, width 500, height 250 and a container radius of 0 give a sharp 500 x 250
     * outline and the points (0,0), (500,0), (500,250), (0,250).
     */
    public static Path getPath_2_6(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_7(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_8(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_9(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_10(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_11(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_2_12(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * Same delegation as every other getPath_n_m. For example, with width 300, height 150 and
     * radius 12, the path has 12 px arcs, while the point list stays (0,0), (300,0), (300,150),
     * (0,150) with no rounding.
     */
    public static Path getPath_3_1(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_2(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_3(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_4(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_5(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_6(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_7(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_8(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_9(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_10(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_11(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * Width and height are used as given, with no swap or clamp, so a 150 x 300 cell gets a tall
     * rectangle and points (0,0), (150,0), (150,300), (0,300).
     */
    public static Path getPath_3_12(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_13(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_14(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_15(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_16(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_17(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_18(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_19(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_20(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_21(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_22(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_23(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_24(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_25(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * Each call allocates a new Path, so the returned outline can be kept or transformed by the
     * caller without affecting other cells built by the same method.
     */
    public static Path getPath_3_26(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_27(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_28(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_29(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_30(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_31(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_32(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_33(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_34(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_35(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_36(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_37(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_38(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_39(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_40(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_41(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * A width or height of 0 is not rejected. It yields a degenerate rectangle and four touch
     * points lying on one line, so such a cell has zero area.
     */
    public static Path getPath_3_42(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_43(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_44(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_45(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_46(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_47(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_48(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_49(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_50(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_51(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_52(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_53(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_54(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_55(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_56(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_57(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_58(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_59(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_60(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_61(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_3_62(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * The container's radius is shared by the drawing but not by the touch points. Raising it only
     * changes the drawn corners, never the point list.
     */
    public static Path getPath_3_63(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * Same rectangle as getPathRect. Giving this cell its own shape means building the path and
     * passing its vertices to setTouchArea, as polygon does, so drawing and touch stay matched.
     */
    public static Path getPath_4_1(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_2(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_3(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_4(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_5(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_6(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_7(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_8(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_9(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_11(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_14(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_16(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_17(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_18(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_19(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * As with every rectangle builder here, the outline has exactly one clockwise contour, so fill
     * type does not change what is filled.
     */
    public static Path getPath_4_20(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_21(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_22(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_23(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_24(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_25(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_26(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_27(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_28(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_29(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_30(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_31(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_32(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_33(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_34(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_35(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_36(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_37(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_38(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_39(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_4_40(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * Calls for different containers do not interact; only repeated calls for the same container
     * overwrite its photo view's points.
     */
    public static Path getPath_5_1(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_2(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_3(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_4(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_5(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_6(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_8(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_9(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_10(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_11(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_13(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_14(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_15(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_16(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * For example, 240 x 240 with radius 24 gives a square with 24 px arcs. The four sharp corners
     * are still listed as touch points, so the 24 px rounded-off corners fall within the listed
     * polygon.
     */
    public static Path getPath_5_17(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_18(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_19(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_20(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_21(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_22(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_23(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_55(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_5_66(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * Same delegation. The arguments are passed straight through, so units are whatever pixels the
     * caller measured the cell in.
     */
    public static Path getPath_6_1(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_6_2(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_6_3(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_6_4(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_6_5(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_6_6(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_6_7(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_6_8(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * The outline starts at (0,0). A caller placing it elsewhere in the collage must offset it
     * itself, as nothing here adds the cell's position.
     */
    public static Path getPath_6_13(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_6_14(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * Same rounded rectangle. The points are written before the Path is created, so even a caller
     * that discards the result has changed the container's point list.
     */
    public static Path getPath_8_1(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_8_2(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_8_3(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_8_4(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_8_5(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_8_6(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_8_7(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_8_8(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * Same delegation, clockwise direction and four-corner point list as every other numbered
     * builder.
     */
    public static Path getPath_9_1(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_2(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_3(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_4(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_5(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_6(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_7(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_8(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_9(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_11(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_22(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_24(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_26(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_28(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_29(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_34(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    public static Path getPath_9_38(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }

    /**
     * Last of the numbered builders. Like the rest, it returns getPathRect's rounded rectangle and
     * leaves the container's photo view holding the four corners of width x height.
     */
    public static Path getPath_9_39(float width, float height, CollageItemContainer container) {
        return getPathRect(width, height, container);
    }
}
