/*
 * Composes a decorative border into an offscreen bitmap and paints it over this FrameLayout. init
 * sizes three same-sized ARGB bitmaps (mask, scratch and result) that every redraw reuses, so it
 * must run before any setter that redraws. setSpace is the redraw routine that the other setters
 * call. It clears the result, then either draws a frame plus divider lines from pathDefine, when a
 * TYPE_BORDER_DRAW other than NONE is set, or draws one ring per collage item between the item's
 * outer path and its rounded inner path. Each pass fills the scratch bitmap with the background
 * bitmap or the solid color and cuts it with the mask through DST_IN or DST_OUT. setTypeBorderDraw
 * only picks the path, and draw shows either the stroked one-shape path or the result bitmap.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telvivo.enums.TYPE_BORDER_DRAW;

import java.util.ArrayList;

import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

/**
 * Holds the background source, fallback color, gap width, corner radius and crop size. The
 * redrawing setters go through setSpace, so the result bitmap is rebuilt from the latest
 * combination of these values.
 */
public class ViewBorder extends FrameLayout {

    /**
     * Fill paint that stamps shapes into the mask. Only its alpha matters to the DST_IN and
     * DST_OUT composites, so the default opaque black is enough.
     */
    private Paint paintPath;
    /**
     * Stroke paint for drawing pathDefine into the mask. drawPath sets its width to space, so
     * divider lines come out as thick as the outer frame.
     */
    private Paint paintPathStroke;
    /**
     * Scratch mask. It is cleared before each shape is drawn into it, so one composite never sees
     * the previous composite's shape.
     */
    private Bitmap bitmapMask;
    private Canvas canvasBitmapMask;
    /**
     * Its transfer mode is set just before one drawBitmap and reset to null right after, so the
     * next composite starts from plain source-over unless it sets its own mode.
     */
    private Paint paintBitmapMask;
    /**
     * The bitmap actually painted into the scratch layer: a cropped and scaled copy of the origin
     * when size is at least 10, otherwise the origin itself. When null, the solid color is used
     * instead.
     */
    private Bitmap bitmapBackground;
    /**
     * Fallback fill used whenever bitmapBackground is null; every constructor starts it at white.
     */
    private int color;
    /**
     * Keeps the unmodified source so each crop starts from it; cropping bitmapBackground again
     * would compound the zoom on every setSize call.
     */
    private Bitmap bitmapBackgroundOrigin;

    /**
     * Canvas over bitmapTMP, the scratch layer that receives the background before the mask cuts
     * it.
     */
    private Canvas canvasBitmapTMP;
    /**
     * Assigned by setTypeBorderDraw and read by drawPath. The collage branch of setSpace also
     * overwrites it with an offset copy of each item's path, so after that loop it holds the last
     * item's path.
     */
    private Path pathDefine;

    /**
     * White stroke used only by draw when pathOneShape is set; setSpace keeps its width equal to
     * space.
     */
    private Paint paintPathBorderOneShape;
    /**
     * When non-null, draw strokes this shape instead of showing bitmapResult.
     */
    private Path pathOneShape;
    private Bitmap bitmapTMP;
    /**
     * Accumulates every frame, line and ring composite; setSpace clears it before rebuilding, and
     * draw copies it to the screen at (0,0).
     */
    private Bitmap bitmapResult;
    private Canvas canvasBitmapResult;
    /**
     * Items whose paths the collage branch of setSpace turns into rings; when null, that branch is
     * skipped.
     */
    private ArrayList<CollageItemContainer> viewItemCollageArrayList;
    /**
     * Set only by init; every path generator and drawPath read these, so paths built before init
     * use zero sizes.
     */
    private int widthView;
    private int heightView;

    /**
     * NONE selects the per-item collage rings in setSpace; any other value selects drawPath.
     */
    private TYPE_BORDER_DRAW type_border_draw = TYPE_BORDER_DRAW.NONE;
    /**
     * Frame thickness and divider stroke width in pixels, also the one-shape stroke width. Zero
     * leaves the result empty.
     */
    private int space = 10;
    /**
     * Radius of the inner rounded rectangle that drawPath cuts out of the frame; 0 gives square
     * inner corners.
     */
    private int corner = 0;
    /**
     * Crop percentage for the background; values below 10 leave bitmapBackground uncropped.
     */
    private int size = 0;

    /**
     * Each constructor only sets the default color; paints, canvases and bitmaps stay null until
     * init.
     */
    public ViewBorder(Context context) {
        super(context);
        color = Color.WHITE;
    }

    public ViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = Color.WHITE;
    }

    public ViewBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color = Color.WHITE;
    }

    public ViewBorder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        color = Color.WHITE;
    }

    /**
     * Lays children out exactly as FrameLayout does; the border drawing does not depend on this
     * pass.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Stores the caller's list reference itself; later changes to that list show up on the next
     * setSpace.
     */
    public void setListItemCollage(ArrayList<CollageItemContainer> viewItemCollageArrayList) {
        this.viewItemCollageArrayList = viewItemCollageArrayList;

    }

    /**
     * Allocates the three bitmaps at widthView by heightView. Zero or negative sizes make
     * Bitmap.createBitmap throw IllegalArgumentException, and calling init again replaces the
     * bitmaps and drops what was drawn before.
     */
    public void init(int widthView , int heightView) {
        L.e("TAG", "init");
        this.widthView = widthView;
        this.heightView = heightView;
        L.e("TAG", "widthView , heightView [" + widthView + "][" + heightView + "]");
        // A ViewGroup is flagged as not drawing by default and its draw can be skipped; clearing
        // that flag lets the overridden draw below run.
        setWillNotDraw(false);
        // Gives the view its own hardware layer, so the CLEAR fills and the bitmap drawn in draw
        // are composed inside that layer.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        paintPath = new Paint();
        paintPath.setAntiAlias(true);
        paintPath.setStyle(Paint.Style.FILL);

        paintPathStroke = new Paint();
        paintPathStroke.setAntiAlias(true);
        paintPathStroke.setStyle(Paint.Style.STROKE);
        // All three bitmaps share one size, so every composite lines them up at (0,0) with no
        // offset.
        bitmapMask = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);
        bitmapResult = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);
        bitmapTMP = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);
        L.e("TAG", "bitmapMask widthView , heightView" + bitmapMask.getWidth() + " "  + bitmapMask.getHeight());
        canvasBitmapMask = new Canvas(bitmapMask);
        canvasBitmapResult = new Canvas(bitmapResult);
        canvasBitmapTMP = new Canvas(bitmapTMP);
        paintBitmapMask = new Paint();
        paintBitmapMask.setAntiAlias(true);
        paintPathBorderOneShape = new Paint();
        paintPathBorderOneShape.setAntiAlias(true);
        paintPathBorderOneShape.setStyle(Paint.Style.STROKE);

        paintPathBorderOneShape.setColor(Color.WHITE);
        // Initial width of 10 matches the default space; the next setSpace replaces it.
        paintPathBorderOneShape.setStrokeWidth(10);
        // Posted rather than called directly, so the refresh runs on the UI thread's queue after
        // init returns.
        postRequestLayoutAndInvalidate();

    }



    /**
     * Both fields point at the new bitmap; cropBitmapBackground may then swap bitmapBackground for
     * a cropped copy, and setSpace rebuilds the result with it. Passing null falls back to the
     * solid color.
     */
    public void changeBackground(Bitmap bitmapBackgroundBuild) {
        this.bitmapBackground = bitmapBackgroundBuild;
        bitmapBackgroundOrigin = bitmapBackgroundBuild;
        cropBitmapBackground();
        setSpace(space);
        postRequestLayoutAndInvalidate();
    }

    /**
     * post queues the runnable on the view's message queue, so invalidate and requestLayout run on
     * the UI thread after the current call finishes.
     */
    public void postRequestLayoutAndInvalidate() {
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
                requestLayout();
            }
        });
    }

    /**
     * Zooms into the centre of the origin by size percent and stores the outcome in
     * bitmapBackground. Below 10, or with no origin, the previous bitmapBackground is kept
     * unchanged.
     */
    public void cropBitmapBackground() {
        if (bitmapBackgroundOrigin != null && size >= 10) {
            // Example: size 50 gives percent 0.5; an 800x600 origin gives a 400x300 target with rx
            // 200 and ry 150, a centred crop. Size above 100 makes rx negative, which
            // Bitmap.createBitmap rejects with an exception.
            float percent = size / 100f;
            int targetWidth = (int) (bitmapBackgroundOrigin.getWidth() * percent);
            int targetHeight = (int) (bitmapBackgroundOrigin.getHeight() * percent);
            int rx = (int) (bitmapBackgroundOrigin.getWidth() / 2f - targetWidth / 2f);
            int ry = (int) (bitmapBackgroundOrigin.getHeight() / 2f - targetHeight / 2f);

            bitmapBackground = Bitmap.createBitmap(bitmapBackgroundOrigin, rx, ry, targetWidth, targetHeight);
            // Hands the crop to UtilLib's resize with the original height first and width second,
            // in that argument order.
            bitmapBackground = UtilLib.getInstance().getResizedBitmap(bitmapBackground, bitmapBackgroundOrigin.getHeight(), bitmapBackgroundOrigin.getWidth());

            Matrix matrix = new Matrix();
            // Bakes the view's scale at this moment into the bitmap. updateScaleAndRotation
            // applies its scale through post, so a crop in the same call still sees the old scale.
            matrix.postScale(getScaleX(), getScaleY());
            bitmapBackground = Bitmap.createBitmap(bitmapBackground, 0, 0, bitmapBackground.getWidth(), bitmapBackground.getHeight(), matrix, true);
            L.e("TAG11", "size bitmapBackground = " + bitmapBackground.getWidth() + "\t" + bitmapBackground.getHeight());
        }
    }

    /**
     * Clearing both bitmaps makes any later crop a no-op, and every composite fills with the new
     * color until another background bitmap is set.
     */
    public void changeBackgroundColor(int color) {
        this.color = color;
        bitmapBackground = null;
        bitmapBackgroundOrigin = null;
        setSpace(space);
        postRequestLayoutAndInvalidate();

    }

    /**
     * Rebuilds bitmapResult from scratch. It does not invalidate the view, so the screen updates
     * on the view's next invalidate, which changeBackground and changeBackgroundColor post
     * themselves.
     */
    public void setSpace(int space) {
        this.space = space;
        // Updated before the zero check, so space 0 also sets the one-shape stroke to width 0,
        // which Paint draws as a hairline.
        paintPathBorderOneShape.setStrokeWidth(space);
        // Clearing first keeps an old border from showing through when the new one is thinner or
        // drawn from another path.
        canvasBitmapResult.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        L.e(ViewBorder.class.getSimpleName(), "setSpace type_border_draw =  "+ type_border_draw);

        // With space 0 the result stays fully transparent, so no frame, lines or rings are shown.
        if (space == 0) return;
        if (type_border_draw != TYPE_BORDER_DRAW.NONE) {
            // drawPath needs pathDefine to be set, which happens in setTypeBorderDraw for the
            // listed types.
            drawPath();
        } else if (viewItemCollageArrayList != null) {
            CollageItemContainer viewItemCollage;
            Path pathDefineWithSpace;
            Path pathDefineWithCorner;
            // Items whose getPathDefine or getPathDefineWithCorner is null are skipped without
            // drawing anything.
            int sizeCollageSave = viewItemCollageArrayList.size();

            for (int i = 0; i < sizeCollageSave; i++) {
                viewItemCollage = viewItemCollageArrayList.get(i);
                pathDefineWithSpace = viewItemCollage.getPathDefine();
                if (pathDefineWithSpace != null) {
                    // Copied so the offset below moves only the copy, not the item's own path;
                    // this also replaces the pathDefine field on every iteration.
                    pathDefine = new Path(pathDefineWithSpace);
                    pathDefineWithCorner = viewItemCollage.getPathDefineWithCorner();
                    if (pathDefineWithCorner != null) {
                        // Copied for the same reason: the offset must not shift the item's stored
                        // rounded path.
                        Path pathDefineWithCornerClone = new Path(pathDefineWithCorner);
                        float widthViewCollage = viewItemCollage.getLayoutParams().width;
                        float heightViewCollage = viewItemCollage.getLayoutParams().height;
                        float pX = viewItemCollage.getRealPx();
                        float pY = viewItemCollage.getRealPy();
                        // The scratch layer is refilled for every item, so each ring is cut
                        // independently and then stacked onto the result.
                        canvasBitmapTMP.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        if (bitmapBackground != null) {
                            canvasBitmapTMP.drawBitmap(bitmapBackground, 0, 0, null);
                        } else {
                            canvasBitmapTMP.drawColor(color);
                        }

                        // keep only the background inside the item's outer path
                        canvasBitmapMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        // Moves the copy by the item's getRealPx and getRealPy values before it is
                        // stamped into the full-size mask.
                        pathDefine.offset(pX, pY);
                        canvasBitmapMask.drawPath(pathDefine, paintPath);
                        // DST_IN keeps scratch pixels only where the mask is opaque, which removes
                        // everything outside the outer path.
                        paintBitmapMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        canvasBitmapTMP.drawBitmap(bitmapMask, 0, 0, paintBitmapMask);
                        paintBitmapMask.setXfermode(null);


                        // cut out the inner rounded path, leaving the border ring
                        canvasBitmapMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        // The inner path is shifted a further half of the item's getSpace on each
                        // axis. For example, pX 100 with an item space of 20 places it at x offset
                        // 110.
                        pathDefineWithCornerClone.offset(pX + viewItemCollage.getSpace() / 2.f, pY + viewItemCollage.getSpace() / 2f);
                        canvasBitmapMask.drawPath(pathDefineWithCornerClone, paintPath);
                        // DST_OUT erases scratch pixels wherever the inner shape is opaque,
                        // leaving only the band between the outer and inner paths.
                        paintBitmapMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                        canvasBitmapTMP.drawBitmap(bitmapMask, 0, 0, paintBitmapMask);
                        paintBitmapMask.setXfermode(null);


                        L.e(ViewBorder.class.getSimpleName(), "pX " + (pX + space));
                        L.e(ViewBorder.class.getSimpleName(), "pY " + (pY + space));
                        L.e(ViewBorder.class.getSimpleName(), "widthViewCollage " + (widthViewCollage - space));
                        L.e(ViewBorder.class.getSimpleName(), "heightViewCollage " + (heightViewCollage - space));
                        L.e(ViewBorder.class.getSimpleName(), "");
                        // Stacks this ring onto the result with a null paint, which means
                        // source-over, so earlier rings stay.
                        canvasBitmapResult.drawBitmap(bitmapTMP, 0, 0, null);

                    }
                }
            }
        }

    }


    /**
     * Runs in two passes onto bitmapResult: first an outer frame of thickness space, then the
     * pathDefine lines, both filled with the background or color. It needs init to have run and
     * pathDefine to be set.
     */
    public void drawPath() {
        canvasBitmapTMP.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (bitmapBackground != null) {
            canvasBitmapTMP.drawBitmap(bitmapBackground, 0, 0, null);
        } else {
            canvasBitmapTMP.drawColor(color);
        }
        // cut the inner rounded rect out, leaving the outer frame
        canvasBitmapMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Example: a 1000x800 view with space 10 gives the rect (10,10,990,790); corner is used as
        // both the x and y radius.
        RectF rectF = new RectF(space, space, widthView - space, heightView - space);
        canvasBitmapMask.drawRoundRect(rectF, corner, corner, paintPath);
        L.e(ViewBorder.class.getSimpleName(), "widthView - space = " + (widthView - space));
        L.e(ViewBorder.class.getSimpleName(), "heightView - space = " + (heightView - space));
        L.e(ViewBorder.class.getSimpleName(), "space = " + space);
        L.e(ViewBorder.class.getSimpleName(), " ");
        // Removing the inset rounded rectangle from the filled scratch layer leaves a frame band
        // of width space around the edges.
        paintBitmapMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvasBitmapTMP.drawBitmap(bitmapMask, 0, 0, paintBitmapMask);
        paintBitmapMask.setXfermode(null);
        // The frame is stored in the result before the scratch layer is reused for the lines.
        canvasBitmapResult.drawBitmap(bitmapTMP, 0, 0, null);
        canvasBitmapTMP.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (bitmapBackground != null) {
            canvasBitmapTMP.drawBitmap(bitmapBackground, 0, 0, null);
        } else {
            canvasBitmapTMP.drawColor(color);
        }
        canvasBitmapMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // A stroke is centred on its path, so with space 10 each divider covers 5 pixels on either
        // side and matches the frame thickness.
        paintPathStroke.setStrokeWidth(this.space);
        canvasBitmapMask.drawPath(pathDefine, paintPathStroke);
        paintBitmapMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // DST_IN keeps the background only under the stroked lines.
        canvasBitmapTMP.drawBitmap(bitmapMask, 0, 0, paintBitmapMask);
        paintBitmapMask.setXfermode(null);
        // The lines are laid over the frame already in the result.
        canvasBitmapResult.drawBitmap(bitmapTMP, 0, 0, null);
    }

    /**
     * Lets FrameLayout draw first, then clears this canvas and shows either the one-shape stroke
     * or the composed result.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (pathOneShape != null) {
            // CLEAR sets every pixel of the canvas to transparent before the white outline is
            // stroked.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // One-shape mode strokes plain white at the current space width and ignores the
            // background and the result bitmap.
            canvas.drawPath(pathOneShape, paintPathBorderOneShape);
        } else {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // bitmapResult is null until init, so nothing is drawn before then.
            if (bitmapResult != null) {
                canvas.drawBitmap(bitmapResult, 0, 0, null);
            }
        }
    }

    /**
     * Horizontal zigzag of six segments alternating between one third and two thirds of the
     * height. widthView / 6 is integer division, so a 1000-wide view gives cells of 166 and the
     * last point lands at x 996.
     */
    public Path getPathTop_2_1() {
        Path path = new Path();
        float widthPerCell = widthView / 6;
        float heightPerCell = heightView / 3;
        path.moveTo(0, heightPerCell * 2);
        path.lineTo(widthPerCell, heightPerCell);
        path.lineTo(widthPerCell * 2, heightPerCell * 2);
        path.lineTo(widthPerCell * 3, heightPerCell );
        path.lineTo(widthPerCell * 4, heightPerCell * 2);

        path.lineTo(widthPerCell * 5, heightPerCell );
        path.lineTo(widthPerCell * 6, heightPerCell * 2);
        return path;
    }

    /**
     * Vertical zigzag between x at one third and two thirds of the width, stepping down in sixths
     * of the height from top to bottom.
     */
    public Path getPathTop_2_11() {
        Path path = new Path();
        float widthPerCell = widthView / 3;
        float heightPerCell = heightView / 6;
        path.moveTo(widthPerCell * 2, 0);
        path.lineTo(widthPerCell, heightPerCell);
        path.lineTo(widthPerCell * 2, heightPerCell * 2);
        path.lineTo(widthPerCell, heightPerCell * 3);
        path.lineTo(widthPerCell * 2, heightPerCell * 4);
        path.lineTo(widthPerCell, heightPerCell * 5);
        path.lineTo(widthPerCell * 2, heightPerCell * 6);
        return path;
    }

    /**
     * One diagonal from the left edge at two thirds of the height up to the right edge at one
     * third.
     */
    public Path getPathTop_2_3() {
        Path path = new Path();
        float heightPerCell = heightView / 3;
        path.moveTo(0, heightPerCell * 2);
        path.lineTo(widthView, heightPerCell);
        return path;
    }


    /**
     * One diagonal from the top at one third of the width to the bottom at two thirds.
     */
    public Path getPathTop_2_7() {
        Path path = new Path();
        float widthPerCell = widthView / 3;
        path.moveTo(widthPerCell, 0);
        path.lineTo(widthPerCell * 2, heightView);
        return path;
    }

    /**
     * Closed hexagon half the view's height tall, centred in the view. Example 800x600: heightSize
     * 300, width about 346.4, quarter about 86.6, half 150, so the offset is about (226.8, 150).
     */
    public Path getPathTop_HEXAGON_SHAPE_2() {
        float heightSize = heightView / 2;
        float height = heightSize * 1000f;
        float width = height / 866f;
        float widthDiv4 = width / 4f;
        float half = heightSize / 2f;
        float rx = (widthView - width) / 2;
        float ry = (heightView - heightSize) / 2;

        Path path = new Path();
        path.moveTo(widthDiv4, 0);
        path.lineTo(widthDiv4 * 3, 0);
        path.lineTo(width, half);
        path.lineTo(widthDiv4 * 3, heightSize);
        path.lineTo(widthDiv4, heightSize);
        path.lineTo(0, half);
        path.close();
        path.offset(rx, ry);
        return path;
    }

    /**
     * Y shape: a stem from the top centre down to the middle, then legs to both bottom corners.
     * The second moveTo restarts at the middle so the right leg is its own contour.
     */
    private Path getPathTop_3_1() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;

        path.moveTo(middleW, 0);
        path.lineTo(middleW, middleH);
        path.lineTo(0, heightView);
        path.moveTo(middleW, middleH);
        path.lineTo(widthView, heightView);
        return path;
    }

    /**
     * Chevron pointing left: from the top-right corner to the centre and back out to the
     * bottom-right corner.
     */
    private Path getPathTop_3_7() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;

        path.moveTo(widthView, 0);
        path.lineTo(middleW, middleH);
        path.lineTo(widthView, heightView);
        return path;
    }

    /**
     * Two separate segments in sixths: a full-width slant from (w, 2/6 h) to (0, 4/6 h), and a
     * branch from the centre down to (4/6 w, h).
     */
    private Path getPathTop_3_15() {
        Path path = new Path();
        float widthPerCell = widthView / 6;
        float heightPerCell = heightView / 6;
        path.moveTo(widthView, 2 * heightPerCell);
        path.lineTo(0, 4 * heightPerCell);
        path.moveTo(3 * widthPerCell, 3 * heightPerCell);
        path.lineTo(4 * widthPerCell, heightView);
        return path;
    }

    /**
     * Full diagonal from the top-right to the bottom-left corner, plus a half diagonal from the
     * top-left corner to the centre.
     */
    private Path getPathTop_3_18() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;

        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);
        path.moveTo(0, 0);
        path.lineTo(middleW, middleH);
        return path;
    }

    /**
     * Mirror of the previous shape: full diagonal from the top-left corner, plus a half diagonal
     * from the top-right corner to the centre.
     */
    private Path getPathTop_3_21() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;

        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);
        path.moveTo(widthView, 0);
        path.lineTo(middleW, middleH);
        return path;
    }

    /**
     * Full top-right to bottom-left diagonal plus a branch from the centre to the bottom-right
     * corner.
     */
    private Path getPathTop_3_24() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;

        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);
        path.moveTo(middleW, middleH);
        path.lineTo(widthView, heightView);
        return path;
    }

    /**
     * Full top-left to bottom-right diagonal plus a branch from the centre to the bottom-left
     * corner.
     */
    private Path getPathTop_3_27() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;
        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);
        path.moveTo(middleW, middleH);
        path.lineTo(0, heightView);
        return path;
    }

    /**
     * Stem from the top centre to the middle, an arm to the right edge, and a separate contour
     * from the middle to the bottom-left corner.
     */
    private Path getPathTop_3_30() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;
        path.moveTo(middleW, 0);
        path.lineTo(middleW, middleH);
        path.lineTo(widthView, middleH);
        path.moveTo(middleW, middleH);
        path.lineTo(0, heightView);
        return path;
    }

    /**
     * Arm from the right edge to the centre, stem down to the bottom, and a branch from the centre
     * to the top-left corner.
     */
    private Path getPathTop_3_33() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;

        path.moveTo(widthView, middleH);
        path.lineTo(middleW, middleH);
        path.lineTo(middleW, heightView);
        path.moveTo(middleW, middleH);
        path.lineTo(0, 0);
        return path;
    }

    /**
     * Arm from the left edge to the centre, stem down to the bottom, and a branch from the centre
     * to the top-right corner.
     */
    private Path getPathTop_3_36() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;
        path.moveTo(0, middleH);
        path.lineTo(middleW, middleH);
        path.lineTo(middleW, heightView);
        path.moveTo(middleW, middleH);
        path.lineTo(widthView, 0);
        return path;
    }

    /**
     * Stem from the top to the centre, arm to the left edge, and a branch from the centre to the
     * bottom-right corner.
     */
    private Path getPathTop_3_39() {
        Path path = new Path();
        float middleW = widthView / 2;
        float middleH = heightView / 2;

        path.moveTo(middleW, 0);
        path.lineTo(middleW, middleH);
        path.lineTo(0, middleH);
        path.moveTo(middleW, middleH);
        path.lineTo(widthView, heightView);
        return path;
    }

    /**
     * Two parallel slants across the full width, each rising half the height: one from the
     * middle-left to the top-right, one from the bottom-left to the middle-right.
     */
    private Path getPathTop_3_42() {
        Path path = new Path();
        float middleH = heightView / 2;

        path.moveTo(0, middleH);
        path.lineTo(widthView, 0);
        path.moveTo(0, heightView);
        path.lineTo(widthView, middleH);
        return path;
    }

    /**
     * Two parallel slants, each crossing half the width from top to bottom, starting at x 0 and at
     * the middle.
     */
    private Path getPathTop_3_48() {
        Path path = new Path();
        float middleW = widthView / 2;
        path.moveTo(0, 0);
        path.lineTo(middleW, heightView);
        path.moveTo(middleW, 0);
        path.lineTo(widthView, heightView);
        return path;
    }

    /**
     * V shape from both top corners meeting at the bottom centre.
     */
    private Path getPathTop_3_54() {
        Path path = new Path();
        float middleW = widthView / 2;
        path.moveTo(0, 0);
        path.lineTo(middleW, heightView);
        path.lineTo(widthView, 0);
        return path;
    }


    /**
     * Uses fifths of the width and sixths of the height. Example 1000x600: cells 200x100; the line
     * goes (400,0) to (600,400) to (0,500), and a branch runs (600,400) to (1000,450).
     */
    private Path getPathTop_3_58() {
        Path path = new Path();
        float widthPerCell = widthView / 5;
        float heightPerCell = heightView / 6;

        path.moveTo(2 * widthPerCell, 0);
        path.lineTo(3 * widthPerCell, 4 * heightPerCell);
        path.lineTo(0, 5 * heightPerCell);

        path.moveTo(3 * widthPerCell, 4 * heightPerCell);
        path.lineTo(widthView, 4 * heightPerCell + heightPerCell / 2f);
        return path;
    }

    /**
     * Two separate slants across the full width, one in the upper third falling to the right and
     * one in the lower third rising to the right.
     */
    private Path getPathTop_3_61() {
        Path path = new Path();
        float heightPerCell = heightView / 6;
        path.moveTo(0, 1 * heightPerCell);
        path.lineTo(widthView, 2 * heightPerCell);


        path.moveTo(widthView, 4 * heightPerCell);
        path.lineTo(0, 5 * heightPerCell);

        return path;
    }

    /**
     * Eighths grid: a wavy horizontal line and a wavy vertical line, both passing through the
     * centre point (4,4) in cell units.
     */
    private Path getPathTop_4_4() {
        Path path = new Path();
        float widthPerCell = widthView / 8;
        float heightPerCell = heightView / 8;
        path.moveTo(0, 4 * heightPerCell);
        path.lineTo(2 * widthPerCell, 5 * heightPerCell);
        path.lineTo(4 * widthPerCell, 4 * heightPerCell);
        path.lineTo(6 * widthPerCell, 3 * heightPerCell);
        path.lineTo(widthView, 4 * heightPerCell);
        path.moveTo(4 * widthPerCell, 0);
        path.lineTo(3 * widthPerCell, 2 * heightPerCell);
        path.lineTo(4 * widthPerCell, 4 * heightPerCell);
        path.lineTo(5 * widthPerCell, 6 * heightPerCell);
        path.lineTo(4 * widthPerCell, heightView);

        return path;
    }

    /**
     * Two straight lines in sixths that cross at the centre; for example the first is at y 3/6 h
     * when x is w/2.
     */
    private Path getPathTop_4_5() {
        Path path = new Path();
        float widthPerCell = widthView / 6;
        float heightPerCell = heightView / 6;
        path.moveTo(0, 2 * heightPerCell);
        path.lineTo(widthView, 4 * heightPerCell);
        path.moveTo(4 * widthPerCell, 0);
        path.lineTo(2 * widthPerCell, heightView);
        return path;
    }

    /**
     * An X from corner to corner.
     */
    private Path getPathTop_4_20() {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);
        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);
        return path;
    }


    /**
     * off is 30 percent of a third of the width; with widthView 900 that is 90. The segments run
     * (390,0)→(600,h/3)→(900,h/3), then (600,h/3)→(300,2h/3)→(0,2h/3), then (300,2h/3)→(510,h).
     */
    private Path getPathTop_4_21() {
        Path path = new Path();
        float widthPerCell = widthView / 3;
        float heightPerCell = heightView / 3;
        float off = (widthPerCell / 100) * 30;
        path.moveTo(widthPerCell + off, 0);
        path.lineTo(widthPerCell * 2, heightPerCell);
        path.lineTo(widthView, heightPerCell);
        path.moveTo(widthPerCell * 2, heightPerCell);
        path.lineTo(widthPerCell, heightPerCell * 2);
        path.lineTo(0, heightPerCell * 2);

        path.moveTo(widthPerCell, heightPerCell * 2);
        path.lineTo(widthPerCell * 2 - off, heightView);
        return path;
    }


    /**
     * Main diagonal plus two short segments leaving it at the one-third and two-thirds points,
     * going to the top edge at 2/3 w and the bottom edge at 1/3 w.
     */
    private Path getPathTop_4_25() {
        Path path = new Path();
        float widthPerCell = widthView / 3;
        float heightPerCell = heightView / 3;

        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);

        path.moveTo(widthPerCell, heightPerCell);
        path.lineTo(widthPerCell * 2, 0);

        path.moveTo(widthPerCell * 2, heightPerCell * 2);
        path.lineTo(widthPerCell, heightView);

        return path;
    }


    /**
     * Horizontal midline plus a slant from 40 percent of the width at the top to 60 percent at the
     * bottom.
     */
    private Path getPathTop_4_29() {
        Path path = new Path();
        float widthPerCell = widthView / 10;
        float heightPerCell = heightView / 2;
        path.moveTo(0, heightPerCell);
        path.lineTo(widthView, heightPerCell);
        path.moveTo(4 * widthPerCell, 0);
        path.lineTo(6 * widthPerCell, heightView);
        return path;
    }

    /**
     * Two parallel slants stacked vertically, each going from x 2/3 w back to 1/3 w over half the
     * height.
     */
    private Path getPathTop_4_33() {
        Path path = new Path();
        float widthPerCell = widthView / 3;
        float heightPerCell = heightView / 2;
        path.moveTo(widthPerCell * 2, 0);
        path.lineTo(widthPerCell, heightPerCell );
        path.moveTo(widthPerCell * 2, heightPerCell);
        path.lineTo(widthPerCell * 1, heightView);

        return path;
    }

    /**
     * Four spokes from a hub at (5/10 w, 6/11 h), one to each edge. Example 1000x1100: the hub is
     * at (500,600) and the spokes end at (400,0), (1000,400), (600,1100) and (0,700).
     */
    private Path getPathTop_4_37() {
        Path path = new Path();
        float widthPerCell = widthView / 10;
        float heightPerCell = heightView / 11;

        path.moveTo(5 * widthPerCell, heightPerCell * 6);
        path.lineTo(4 * widthPerCell, 0);

        path.moveTo(5 * widthPerCell, heightPerCell * 6);
        path.lineTo(widthView, 4 * heightPerCell);

        path.moveTo(5 * widthPerCell, heightPerCell * 6);
        path.lineTo(6 * widthPerCell, heightView);

        path.moveTo(5 * widthPerCell, heightPerCell * 6);
        path.lineTo(0, heightPerCell * 7);

        return path;
    }

    /**
     * Thirds grid: four segments from each view corner to the matching corner of the centre cell,
     * with no square drawn around that cell.
     */
    private Path getPathTop_5_1() {
        Path path = new Path();

        float widthPerCell = widthView / 3;
        float heightPerCell = heightView / 3;

        path.moveTo(0, 0);
        path.lineTo(widthPerCell , heightPerCell);

        path.moveTo(widthView, 0);
        path.lineTo(widthPerCell * 2, heightPerCell);

        path.moveTo(widthView, heightView);
        path.lineTo(widthPerCell * 2, heightPerCell * 2);

        path.moveTo(0, heightView);
        path.lineTo(widthPerCell, heightPerCell * 2);


        return path;
    }

    /**
     * Closed diamond touching the midpoint of each edge.
     */
    private Path getPathTop_5_6() {
        Path path = new Path();

        float middleW = widthView / 2;
        float middleH = heightView / 2;

        path.moveTo(middleW, 0);
        path.lineTo(widthView, middleH);
        path.lineTo(middleW, heightView);
        path.lineTo(0, middleH);
        path.close();
        return path;
    }


    /**
     * Closed diamond half the size of the previous one, with corners at the quarter marks around
     * the centre.
     */
    private Path getPathTop_5_7() {
        Path path = new Path();
        float widthPerCell = widthView / 4;
        float heightPerCell = heightView / 4;

        path.moveTo(widthPerCell * 2, heightPerCell);
        path.lineTo(widthPerCell * 3, heightPerCell * 2);
        path.lineTo(widthPerCell * 2, heightPerCell * 3);
        path.lineTo(widthPerCell , heightPerCell * 2);
        path.close();
        return path;
    }


    /**
     * Quarters grid: two pairs of parallel diagonals, (0,1)-(2,3) with (2,1)-(4,3), and
     * (3,0)-(1,2) with (3,2)-(1,4), in quarter units.
     */
    private Path getPathTop_5_8() {
        Path path = new Path();

        float widthPerCell = widthView / 4;
        float heightPerCell = heightView / 4;

        path.moveTo(0, heightPerCell);
        path.lineTo(widthPerCell * 2, heightPerCell * 3);

        path.moveTo(widthPerCell * 3, 0);
        path.lineTo(widthPerCell , heightPerCell * 2);

        path.moveTo(widthPerCell * 2,heightPerCell);
        path.lineTo(widthView, heightPerCell * 3);

        path.moveTo(widthPerCell * 3, heightPerCell * 2);
        path.lineTo(widthPerCell , heightView);
        return path;
    }

    /**
     * Twelfths across, halves down: one slant in the top half, from 7/12 w to 6/12 w, and two
     * slants in the bottom half, from 3/12 w to 4/12 w and from 9/12 w to 8/12 w.
     */
    private Path getPathTop_5_13() {
        Path path = new Path();

        float widthPerCell = widthView / 12;
        float heightPerCell = heightView / 2;

        path.moveTo(widthPerCell * 7, 0);
        path.lineTo(widthPerCell * 6, heightPerCell);

        path.moveTo(widthPerCell * 3, heightPerCell);
        path.lineTo(widthPerCell * 4, heightView);

        path.moveTo(widthPerCell * 9, heightPerCell);
        path.lineTo(widthPerCell * 8, heightView);

        return path;
    }

    /**
     * Two short slants: one in the top third, from 4/12 w to 5/12 w, and one in the bottom third,
     * from 7/12 w to 8/12 w.
     */
    private Path getPathTop_5_18() {
        Path path = new Path();

        float widthPerCell = widthView / 12;
        float heightPerCell = heightView / 3;

        path.moveTo(widthPerCell * 4, 0);
        path.lineTo(widthPerCell * 5, heightPerCell);

        path.moveTo(widthPerCell * 7, heightPerCell * 2);
        path.lineTo(widthPerCell * 8, heightView);

        return path;
    }

    /**
     * Closed eight-point star, four sevenths of the view in size and centred in it. With a 700x700
     * view, w and h are 400, cells 100 and delta about 33.3, and the offset is 150. The division
     * by 7 is integer: 750/7 gives 107, so w is 428.
     */
    private Path getPathTop_5_23() {
        Path path = new Path();

        float w = (widthView / 7) * 4;
        float h = (heightView / 7) * 4;
        float cellW = w / 4;
        float cellH = h / 4;
        float delta  = cellW / 3f;
        path.moveTo(cellW * 2, 0);
        path.lineTo(cellW * 3 - delta, cellH + delta);
        path.lineTo(cellW * 4, cellH * 2);
        path.lineTo(cellW * 3 - delta, cellH * 3 - delta);
        path.lineTo(cellW * 2, h);
        path.lineTo(cellW + delta, cellH * 3 - delta);
        path.lineTo(0, cellH * 2);
        path.lineTo(cellW + delta, cellH + delta);
        path.close();
        path.offset((widthView / 2) - (w / 2f), (heightView / 2) - (h / 2f));
        return path;
    }


    /**
     * Two L shapes on the thirds grid that cross and enclose the centre cell: one ends going up at
     * 2/3 w, the other ends going down at 1/3 w.
     */
    private Path getPathTop_5_55() {
        Path path = new Path();

        float widthPerCell = widthView / 3;
        float heightPerCell = heightView / 3;

        path.moveTo(0, heightPerCell * 2);
        path.lineTo(2 * widthPerCell, heightPerCell * 2);
        path.lineTo(2 * widthPerCell, 0);

        path.moveTo(widthView, heightPerCell);
        path.lineTo(widthPerCell, heightPerCell );
        path.lineTo(widthPerCell, heightView);


        return path;
    }

    /**
     * The counterpart of the previous pair of L shapes: one runs down at 1/3 w and then right, the
     * other runs right at 1/3 h and then down at 2/3 w.
     */
    private Path getPathTop_5_66() {
        Path path = new Path();

        float widthPerCell = widthView / 3;
        float heightPerCell = heightView / 3;

        path.moveTo(widthPerCell, 0);
        path.lineTo(widthPerCell, heightPerCell * 2);
        path.lineTo(widthView, heightPerCell * 2);


        path.moveTo(0, heightPerCell);
        path.lineTo(widthPerCell * 2, heightPerCell);
        path.lineTo(widthPerCell * 2, heightView);

        return path;
    }


    /**
     * Three parallel anti-diagonals in twelfths, where x+y equals 6, 12 and 18 cells. The two
     * short segments bridge the top line to the middle one and the middle line to the bottom one.
     */
    private Path getPathTop_6_1() {
        Path path = new Path();

        float widthPerCell = widthView / 12;
        float heightPerCell = heightView / 12;

        path.moveTo(widthPerCell * 6, 0);
        path.lineTo(0, heightPerCell * 6);

        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);

        path.moveTo(widthView, heightPerCell * 6);
        path.lineTo(widthPerCell * 6, heightView);

        path.moveTo(widthPerCell * 4, heightPerCell * 2);
        path.lineTo(widthPerCell * 7, heightPerCell * 5);

        path.moveTo(widthPerCell * 5, heightPerCell * 7);
        path.lineTo(widthPerCell * 8, heightView - heightPerCell * 2);
        return path;
    }


    /**
     * Two interlocking staircase lines in quarter units: (0,1)-(2,1)-(2,3)-(4,3) and
     * (1,0)-(1,2)-(3,2)-(3,4).
     */
    private Path getPathTop_6_7() {
        Path path = new Path();

        float widthPerCell = widthView / 4;
        float heightPerCell = heightView / 4;

        path.moveTo(0, heightPerCell);
        path.lineTo(widthPerCell * 2, heightPerCell);
        path.lineTo(widthPerCell * 2, heightPerCell * 3);
        path.lineTo(widthView, heightPerCell * 3);

        path.moveTo(widthPerCell, 0);
        path.lineTo(widthPerCell, heightPerCell * 2);
        path.lineTo(widthPerCell * 3, heightPerCell * 2);
        path.lineTo(widthPerCell * 3, heightView);

        return path;
    }

    /**
     * Vertical mirror of the staircases above: (0,3)-(2,3)-(2,1)-(4,1) and
     * (3,0)-(3,2)-(1,2)-(1,4).
     */
    private Path getPathTop_6_13() {
        Path path = new Path();

        float widthPerCell = widthView / 4;
        float heightPerCell = heightView / 4;

        path.moveTo(0, heightPerCell * 3);
        path.lineTo(widthPerCell * 2, heightPerCell * 3);
        path.lineTo(widthPerCell * 2, heightPerCell);
        path.lineTo(widthView, heightPerCell);

        path.moveTo(widthPerCell * 3, 0);
        path.lineTo(widthPerCell * 3, heightPerCell * 2);
        path.lineTo(widthPerCell, heightPerCell * 2);
        path.lineTo(widthPerCell, heightView);

        return path;
    }

    /**
     * An X from corner to corner, the same geometry as getPathTop_4_20.
     */
    private Path getPathTop_8_1() {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);
        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);
        return path;
    }
    /**
     * Thirds grid: the centre cell outlined, four diagonals from the view corners to its corners,
     * and four stubs from each edge midpoint to its sides.
     */
    private Path getPathTop_9_10() {
        Path path = new Path();

        float widthPerCell = widthView / 3;
        float heightPerCell = heightView / 3;

        path.moveTo(widthPerCell, heightPerCell);
        path.lineTo(widthPerCell * 2, heightPerCell);
        path.lineTo(widthPerCell * 2, heightPerCell * 2);
        path.lineTo(widthPerCell, heightPerCell * 2);
        path.lineTo(widthPerCell, heightPerCell);

        path.moveTo(0, 0);
        path.lineTo(widthPerCell, heightPerCell);

        path.moveTo(widthView, 0);
        path.lineTo(widthPerCell * 2, heightPerCell);

        path.moveTo(widthView, heightView);
        path.lineTo(widthPerCell * 2, heightPerCell * 2);

        path.moveTo(0, heightView);
        path.lineTo(widthPerCell, heightPerCell * 2);



        path.moveTo(0, heightView / 2);
        path.lineTo(widthPerCell, heightView / 2);



        path.moveTo(widthPerCell * 2, heightView / 2);
        path.lineTo(widthView, heightView / 2);

        path.moveTo(widthView / 2, 0);
        path.lineTo(widthView / 2, heightPerCell);


        path.moveTo(widthView / 2, heightPerCell * 2);
        path.lineTo(widthView / 2, heightView);

        return path;
    }

    /**
     * Two lines in twelfths that slant inward from the top, (2,0) to (5,h) and (10,0) to (7,h),
     * without meeting.
     */
    private Path getPathTop_9_1() {
        Path path = new Path();
        float widthPerCell = widthView / 12;
        path.moveTo(widthPerCell * 2, 0);
        path.lineTo(widthPerCell * 5, heightView);

        path.moveTo(widthPerCell * 10, 0);
        path.lineTo(widthPerCell * 7, heightView);
        return path;
    }

    /**
     * Octagon 45 percent of the view in each direction, centred, plus eight spokes to the edges.
     * For a 1000x1000 view the start is 275 and a part is 45, so a is (410,275) and c is
     * (725,410).
     */
    private Path getPathTop_9_29() {

        int widthOfView = widthView;
        int heightOfView = heightView;
        //45%
        float widthOfStar = ((widthOfView / 10f) * 4.5f);

        //45%
        float heightOfStar = ((heightOfView / 10f) * 4.5f);

        // 1/10 of width or height;
        float PartialWidth = widthOfStar / 10f;
        float PartialHeight = heightOfStar / 10f;

        float whereLeftPointMustStart = (widthOfView / 2f) - (widthOfStar / 2f);
        float betweenTopAndStarStart = (heightOfView / 2f) - (heightOfStar / 2f);
        // Points a to h run clockwise from the top-left of the top edge; each side starts 3/10 or
        // 7/10 along the box.
        PointF a = new PointF(whereLeftPointMustStart + PartialWidth * 3, betweenTopAndStarStart + 0);
        PointF b = new PointF(whereLeftPointMustStart + PartialWidth * 7, betweenTopAndStarStart + 0);
        PointF c = new PointF(whereLeftPointMustStart + widthOfStar, betweenTopAndStarStart + PartialHeight * 3f);
        PointF d = new PointF(whereLeftPointMustStart + widthOfStar, betweenTopAndStarStart + PartialHeight * 7f);
        PointF e = new PointF(whereLeftPointMustStart + PartialWidth * 7, betweenTopAndStarStart + heightOfStar);
        PointF f = new PointF(whereLeftPointMustStart + PartialWidth * 3, betweenTopAndStarStart + heightOfStar);
        PointF g = new PointF(whereLeftPointMustStart + 0,  betweenTopAndStarStart + PartialHeight * 7f);
        PointF h = new PointF(whereLeftPointMustStart + 0,  betweenTopAndStarStart + PartialHeight * 3f);

        Path path = new Path();
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);
        path.lineTo(d.x, d.y);
        path.lineTo(e.x, e.y);
        path.lineTo(f.x, f.y);
        path.lineTo(g.x, g.y);
        path.lineTo(h.x, h.y);
        path.close();

        // peak
        path.moveTo(h.x, 0);
        path.lineTo(a.x, a.y);
        path.moveTo(c.x, 0);
        path.lineTo(b.x, b.y);

        // right
        path.moveTo(widthView, b.y);
        path.lineTo(c.x, c.y);
        path.moveTo(widthView, e.y);
        path.lineTo(d.x, d.y);

        // bottom
        path.moveTo(d.x, heightView);
        path.lineTo(e.x, e.y);
        path.moveTo(g.x, heightView);
        path.lineTo(f.x, f.y);

        // left
        path.moveTo(0, f.y);
        path.lineTo(g.x, g.y);
        path.moveTo(0, a.y);
        path.lineTo(h.x, h.y);

        return path;
    }

    /**
     * Example 600x1200: cells 100x100 and h 50. Top zigzag (0,400) (100,300) (300,500) (500,300)
     * (600,400), with its mirror through the 700 to 900 band below.
     */
    private Path getPathTop_9_39() {
        Path path = new Path();

        float widthPerCell = widthView / 6f;
        float heightPerCell = heightView / 12f;
        float h = widthPerCell / 2f;
        PointF a = new PointF(0, heightPerCell * 4f);
        PointF b = new PointF(widthPerCell, heightPerCell * 3f);
        PointF c = new PointF(widthPerCell * 3f, heightPerCell * 5f);
        PointF d = new PointF(widthView - widthPerCell, heightPerCell * 3f);
        PointF e = new PointF(widthView, heightPerCell * 4f);
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);
        path.lineTo(d.x, d.y);
        path.lineTo(e.x, e.y);

        PointF f = new PointF(0, heightPerCell * 8f);
        PointF g = new PointF(widthPerCell, heightPerCell * 9f);
        PointF m = new PointF(widthPerCell * 3f, heightPerCell * 7f);
        PointF n = new PointF(widthView - widthPerCell, heightPerCell * 9f);
        PointF p = new PointF(widthView, heightPerCell * 8f);
        path.moveTo(f.x, f.y);
        path.lineTo(g.x, g.y);
        path.lineTo(m.x, m.y);
        path.lineTo(n.x, n.y);
        path.lineTo(p.x, p.y);

        // Two angle brackets between the zigzags, bulging half a cell inward from x 200 and x 400,
        // for example (200,400) (250,600) (200,800).
        PointF q = new PointF(widthPerCell * 2f, heightPerCell * 4f);
        PointF r = new PointF(widthPerCell * 2f + h, heightPerCell * 6f);
        PointF s = new PointF(widthPerCell * 2f, heightPerCell * 8f);
        path.moveTo(q.x, q.y);
        path.lineTo(r.x, r.y);
        path.lineTo(s.x, s.y);

        PointF t = new PointF(widthPerCell * 4f, heightPerCell * 4f);
        PointF u = new PointF(widthPerCell * 4f - h, heightPerCell * 6f);
        PointF v = new PointF(widthPerCell * 4f, heightPerCell * 8f);
        path.moveTo(t.x, t.y);
        path.lineTo(u.x, u.y);
        path.lineTo(v.x, v.y);

        // Four vertical segments at 2/6 w and 4/6 w join the brackets to the top and bottom edges.
        q = new PointF(widthPerCell * 2f, 0);
        s = new PointF(widthPerCell * 2f, heightPerCell * 4f);
        path.moveTo(q.x, q.y);
        path.lineTo(s.x, s.y);

        t = new PointF(widthPerCell * 4f, 0);
        u = new PointF(widthPerCell * 4f, heightPerCell * 4f);
        path.moveTo(t.x, t.y);
        path.lineTo(u.x, u.y);

        q = new PointF(widthPerCell * 2f, heightPerCell * 8f);
        s = new PointF(widthPerCell * 2f, heightView);
        path.moveTo(q.x, q.y);
        path.lineTo(s.x, s.y);

        t = new PointF(widthPerCell * 4f, heightPerCell * 8f);
        u = new PointF(widthPerCell * 4f, heightView);
        path.moveTo(t.x, t.y);
        path.lineTo(u.x, u.y);

        return path;
    }

    public Path getPathOneShape() {
        return pathOneShape;
    }

    /**
     * Stores a copy, so later edits to the caller's path do not change it. Nothing is invalidated
     * here; the stroke appears on the next draw.
     */
    public void setPathOneShape(Path pathOneShape) {
        this.pathOneShape = new Path(pathOneShape);
    }

    public int getSpace() {
        return space;
    }

    public int getCorner() {
        return corner;
    }

    /**
     * Redraws through setSpace; corner affects only the frame built by drawPath, not the collage
     * rings.
     */
    public void setCorner(int corner) {
        this.corner = corner;
        setSpace(space);
    }

    /**
     * Updates the radius with no redraw; the next setSpace call picks it up.
     */
    public void setCornerNotCallSetSpace(int corner) {
        this.corner = corner;
    }

    public int getSize() {
        return size;
    }

    /**
     * Crops from the origin at the new percentage, then rebuilds the result; values below 10 leave
     * the previous crop in place.
     */
    public void setSize(int size) {
        this.size = size;
        cropBitmapBackground();
        setSpace(space);
    }

    /**
     * Applied through post, so the new scale and rotation take effect on the UI thread after this
     * returns.
     */
    public void updateScaleAndRotation(final float scaleX , final float scaleY , final float rotationImage) {
        post(new Runnable() {
            @Override
            public void run() {
                setScaleX(scaleX);
                setScaleY(scaleY);
                setRotation(rotationImage);
            }
        });
    }

    public TYPE_BORDER_DRAW getTypeBorderDraw() {
        return type_border_draw;
    }

    /**
     * Builds pathDefine from the current widthView and heightView, so it must follow init and be
     * called again after a resize. NONE, and any type not listed, leaves pathDefine unchanged.
     * Nothing is redrawn here; call setSpace afterwards.
     */
    public void setTypeBorderDraw(TYPE_BORDER_DRAW type_border_draw) {
        this.type_border_draw = type_border_draw;
        if (type_border_draw == TYPE_BORDER_DRAW.PATH_2_1) {
            pathDefine = getPathTop_2_1();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_2_11) {
            pathDefine = getPathTop_2_11();

        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_2_3) {
            pathDefine = getPathTop_2_3();

        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_2_7) {
            pathDefine = getPathTop_2_7();

        } else if (type_border_draw == TYPE_BORDER_DRAW.HEXAGON_SHAPE_2) {
            pathDefine = getPathTop_HEXAGON_SHAPE_2();

        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_1) {
            pathDefine = getPathTop_3_1();

        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_7) {
            pathDefine = getPathTop_3_7();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_15) {
            pathDefine = getPathTop_3_15();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_18) {
            pathDefine = getPathTop_3_18();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_21) {
            pathDefine = getPathTop_3_21();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_24) {
            pathDefine = getPathTop_3_24();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_27) {
            pathDefine = getPathTop_3_27();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_30) {
            pathDefine = getPathTop_3_30();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_33) {
            pathDefine = getPathTop_3_33();

        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_36) {
            pathDefine = getPathTop_3_36();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_39) {
            pathDefine = getPathTop_3_39();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_42) {
            pathDefine = getPathTop_3_42();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_48) {
            pathDefine = getPathTop_3_48();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_54) {
            pathDefine = getPathTop_3_54();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_58) {
            pathDefine = getPathTop_3_58();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_3_61) {
            pathDefine = getPathTop_3_61();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_4_4) {
            pathDefine = getPathTop_4_4();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_4_5) {
            pathDefine = getPathTop_4_5();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_4_20) {
            pathDefine = getPathTop_4_20();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_4_21) {
            pathDefine = getPathTop_4_21();

        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_4_25) {
            pathDefine = getPathTop_4_25();


        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_4_29) {
            pathDefine = getPathTop_4_29();

        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_4_33) {
            pathDefine = getPathTop_4_33();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_4_37) {
            pathDefine = getPathTop_4_37();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_5_1) {
            pathDefine = getPathTop_5_1();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_5_6) {
            pathDefine = getPathTop_5_6();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_5_7) {
            pathDefine = getPathTop_5_7();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_5_8) {
            pathDefine = getPathTop_5_8();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_5_13) {
            pathDefine = getPathTop_5_13();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_5_18) {
            pathDefine = getPathTop_5_18();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_5_23) {
            pathDefine = getPathTop_5_23();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_5_55) {
            pathDefine = getPathTop_5_55();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_5_66) {
            pathDefine = getPathTop_5_66();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_6_1) {
            pathDefine = getPathTop_6_1();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_6_7) {
            pathDefine = getPathTop_6_7();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_6_13) {
            pathDefine = getPathTop_6_13();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_8_1) {
            pathDefine = getPathTop_8_1();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_9_1) {
            pathDefine = getPathTop_9_1();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_9_10) {
            pathDefine = getPathTop_9_10();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_9_29) {
            pathDefine = getPathTop_9_29();
        } else if (type_border_draw == TYPE_BORDER_DRAW.PATH_9_39) {
            pathDefine = getPathTop_9_39();
        }
    }
}
