/*
 * Draws sticker bitmaps onto a face that ML Kit detected, placing each one at a chosen point of a
 * matching face contour on a GraphicOverlay. draw reads the current Face, works out the on-screen
 * face width and, for each contour, picks the stickers whose type string matches that contour type
 * and hands them to setDraw. setDraw sizes the sticker from the face width and the sticker's ratio
 * strings, and shifts it by an offset chosen by its mask point. It then draws either the plain or
 * the horizontally flipped bitmap, chosen by overlay mirroring, camera facing and the ratio flag.
 * The size fields filled in draw carry mirrored-mode measurements into setDraw.
 */
package g3.module.mlkit_vision.demo.java.facedetector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.Camera;
import android.util.Log;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;

import g3.module.mlkit_vision.demo.GraphicOverlay;
import g3.module.mlkit_vision.demo.java.FaceUtilt;

import java.util.ArrayList;
import java.util.Collections;

public class FaceGraphic extends GraphicOverlay.Graphic {

    private static final float FACE_POSITION_RADIUS = 8.0f;
    /**
     * Read once into a local at the start of draw, so a face assigned from another thread
     * mid-frame cannot mix two detections in one drawing pass.
     */
    private volatile Face face;

    private GraphicOverlay mOverlay;
    private int mFacing;

    /**
     * Together with overlay scaleX and camera facing, picks which branch in setDraw draws the
     * sticker and whether the flipped bitmap is used.
     */
    private Boolean isClickRatio = false;

    /**
     * Owned list that setDataList refills; draw walks it once per contour, so its size times the
     * contour count bounds the number of setDraw calls.
     */
    private ArrayList<DataDrawSticker> dataDrawStickers = new ArrayList<>();

    FaceGraphic(GraphicOverlay overlay, Face face, int facing, Boolean isClickRatio, Context context) {
        super(overlay);
        this.isClickRatio = isClickRatio;
        this.face = face;
        this.mOverlay = overlay;
        this.mFacing = facing;
    }

    /**
     * Copies the elements into this object's own list, so later adds or removes on the caller's
     * list do not change what is drawn, though the sticker objects themselves stay shared. Because
     * clear runs before addAll, a null argument leaves the list empty before addAll throws.
     */
    public void setDataList(ArrayList<DataDrawSticker> dataDrawStickers) {
        this.dataDrawStickers.clear();
        this.dataDrawStickers.addAll(dataDrawStickers);
    }

    /**
     * These fields are set only while the overlay is mirrored (scaleX -1) and keep their last
     * values between draw calls; until such a pass has seen contour types 1 and 12 they stay 0,
     * which turns their corrections in setDraw into no-ops.
     */
    float size0Face = 0;
    float size3534 = 0;
    float size01 = 0;
    float sizeData = 0;
    float size0Nose = 0;

    @Override
    public void draw(Canvas canvas) {
        // A null face means nothing to draw for this frame.
        Face face = this.face;
        if (face == null) {
            return;
        }
        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        // Only the horizontal centre is needed: widthFace is the scaled box width. For a 200 px
        // box with a scale of 1.5, left and right sit 150 px either side of x, giving widthFace
        // 300.
        float x = translateX(face.getBoundingBox().centerX());
        translateY(face.getBoundingBox().centerY());
        float left = x - scale(face.getBoundingBox().width() / 2.0f);
        float right = x + scale(face.getBoundingBox().width() / 2.0f);
        int widthFace = (int) (right - left);
        Paint cyanPaint = new Paint();
        for (FaceContour faceContour : face.getAllContours()) {
            // In mirrored mode the contour-1 and contour-12 measurements are taken before any
            // reversal below, so index 0 still refers to the first point as ML Kit returned it.
            if (mOverlay.getScaleX() == -1.0f) {
                if (faceContour.getFaceContourType() == 1) {
                    size0Face = translateX(faceContour.getPoints().get(0).x);
                    // sizeData is the gap between points 35 and 34 minus the gap between points 1
                    // and 0, both in view x. With x0 = 100, x1 = 110, x34 = 300, x35 = 315 it is
                    // 15 - 10 = 5; setDraw shifts flipped stickers by it.
                    size3534 = translateX(faceContour.getPoints().get(35).x) - translateX(faceContour.getPoints().get(34).x);
                    size01 = translateX(faceContour.getPoints().get(1).x) - translateX(faceContour.getPoints().get(0).x);
                    sizeData = size3534 - size01;
                }

                if (faceContour.getFaceContourType() == 12) {
                    size0Nose = translateX(faceContour.getPoints().get(0).x);
                }
                if (faceContour.getFaceContourType() != 12) {
                    // Reverses the list that getPoints returns for every contour except type 12,
                    // so the point index a sticker names refers to the other end of the contour
                    // while mirrored.
                    Collections.reverse(faceContour.getPoints());
                }
            }
            // Each sticker is drawn only for the contour whose type number is paired here with its
            // typeFace string; any other pairing falls through to continue, so a sticker draws at
            // most once per matching contour per pass.
            for (int i = 0; i < this.dataDrawStickers.size(); i++) {
                DataDrawSticker data = this.dataDrawStickers.get(i);
                if (faceContour.getFaceContourType() == 1) {
                    if (data.getTypeFace().equals("FACE_OVAL")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 12) {
                    if (data.getTypeFace().equals("NOSE_BRIDGE")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 13) {
                    if (data.getTypeFace().equals("NOSE_BOTTOM")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 6) {
                    if (data.getTypeFace().equals("LEFT_EYE")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 2) {
                    if (data.getTypeFace().equals("LEFT_EYEBROW_TOP")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 3) {
                    if (data.getTypeFace().equals("LEFT_EYEBROW_BOTTOM")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 4) {
                    if (data.getTypeFace().equals("RIGHT_EYEBROW_TOP")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 5) {
                    if (data.getTypeFace().equals("RIGHT_EYEBROW_BOTTOM")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 5) {
                    if (data.getTypeFace().equals("RIGHT_EYEBROW_BOTTOM")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 6) {
                    if (data.getTypeFace().equals("LEFT_EYE")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 7) {
                    if (data.getTypeFace().equals("RIGHT_EYE")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 8) {
                    if (data.getTypeFace().equals("UPPER_LIP_TOP")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 9) {
                    if (data.getTypeFace().equals("UPPER_LIP_BOTTOM")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                if (faceContour.getFaceContourType() == 10) {
                    if (data.getTypeFace().equals("LOWER_LIP_TOP")) {
                        setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                        continue;
                    } else {
                        continue;
                    }
                }
                // Last pairing, written as one condition; a sticker whose string matches none of
                // the pairings is never drawn.
                if (faceContour.getFaceContourType() == 11 && data.getTypeFace().equals("LOWER_LIP_BOTTOM")) {
                    setDraw(canvas, cyanPaint, data, widthFace, faceContour);
                }
            }
        }
    }

    private void setDraw(Canvas canvas, Paint cyanPaint, DataDrawSticker data, int widthFace, FaceContour faceContour) {
        // Integer division, so the size is truncated: widthFace 300 with ratioHeight "3" and
        // ratioWidth "2" gives 100, then sizeItem 200. A non-numeric ratio string throws
        // NumberFormatException, and ratioHeight "0" throws ArithmeticException.
        int scaleDataWidth = (widthFace / Integer.parseInt(data.getRatioHeight()));
        int ratioMask = Integer.parseInt(data.getRatioWidth());
        int scaleDataHeight = (scaleDataWidth * ratioMask);
        int sizeItem = scaleDataHeight;
        // sizeItem is passed for both width and height; the later offsets use bitmapImg's own
        // width, not sizeItem.
        Bitmap bitmapImg = FaceUtilt.getResizedBitmap(data.getBitmap(), sizeItem, sizeItem);
        // mWithDraw and mHeightDraw are the mask size rescaled from the sticker's source width to
        // the resized bitmap's width.
        int mWithDraw = getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask());
        int mHeightDraw = getHeightDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask(), data.getHeightMask());
        // The flipped copy is built on every call, even on branches that draw only the unflipped
        // bitmap.
        Bitmap bitmapImgRotate = createFlippedBitmap(bitmapImg, true, false);
        int offsetX = getWidthPointItem(data.getPointMask(), data.getWithMask(), data, bitmapImg);
        int offsetY = getHeightPointItem(data.getPointMask(), data, bitmapImg);
        // Anchor is the contour point at index pointFace, after any mirrored-mode reversal, plus
        // the mask-point offset. An index past the end of the contour's point list throws.
        float xx = translateX(faceContour.getPoints().get(data.getPointFace()).x) + offsetX;
        float yy = translateY(faceContour.getPoints().get(data.getPointFace()).y) + offsetY;
        // w is how much wider the flipped bitmap is than the scaled mask; its sign picks which
        // correction is applied below.
        float w = (bitmapImgRotate.getWidth() - mWithDraw);
        // x position used for the mirrored bitmap
        float xxRotate;
        // Points 18 and above place the flipped bitmap to the right of xx, lower points to the
        // left; both subtract or add twice w. Contour 12 skips the sizeData correction. Example:
        // xx 400, width 200, w 160, point 5, contour 2 gives 400 - 200 + 320 + sizeData.
        if (data.getPointFace() >= 18) {
            if (w < 0) {
                if (faceContour.getFaceContourType() == 12) {
                    xxRotate = xx + bitmapImgRotate.getWidth() + (2 * w);
                } else {
                    xxRotate = xx + bitmapImgRotate.getWidth() + (w * 2) - sizeData / 2;
                }
            } else {
                if (faceContour.getFaceContourType() == 12) {
                    xxRotate = xx + bitmapImgRotate.getWidth();
                } else {
                    xxRotate = xx + bitmapImgRotate.getWidth() - (w * 2) - sizeData / 2;
                }
            }
        } else {
            if (w < 0) {
                if (faceContour.getFaceContourType() == 12) {
                    xxRotate = xx - bitmapImgRotate.getWidth() - (2 * w);
                } else {
                    xxRotate = xx - bitmapImgRotate.getWidth() - (w * 2) + sizeData;
                }
            } else {
                if (faceContour.getFaceContourType() == 12) {
                    xxRotate = xx - bitmapImgRotate.getWidth();
                } else {
                    xxRotate = xx - bitmapImgRotate.getWidth() + (w * 2) + sizeData;
                }
            }
        }

        // Points 9 to 17 and 19 to 27 replace the result above with a shift of one mask width,
        // right or left of xx; points 18, 28 and above, and 8 and below, keep the value computed
        // above.
        if (data.getPointFace() < 18 && data.getPointFace() > 8) {
            xxRotate = xx + mWithDraw;
        } else if (data.getPointFace() > 18 && data.getPointFace() < 28) {
            xxRotate = xx - mWithDraw;
        }
        // Unmirrored back camera without the ratio flag draws the plain bitmap at the raw anchor,
        // ignoring xxRotate.
        if (mOverlay.getScaleX() == 1.0f && mFacing == Camera.CameraInfo.CAMERA_FACING_BACK && !isClickRatio) {
            canvas.drawBitmap(bitmapImg, xx, yy, cyanPaint);
            Log.d("WWWWWWWWQA", "1");
        } else {
            // Mirrored front camera: points in the same two ranges are also moved half a mask
            // width down or up. Contours 6 and 7 keep the plain bitmap, contour 12 is further
            // shifted by the distance between the face-oval and nose x measured in draw, and the
            // rest use the flipped bitmap at xxRotate.
            if (mOverlay.getScaleX() == -1.0f && mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if (data.getPointFace() > 18 && data.getPointFace() < 28) {
                    yy = yy + (mWithDraw / 2f);
                } else if (data.getPointFace() < 18 && data.getPointFace() > 8) {
                    yy = yy + ((-mWithDraw) / 2f);
                }
                if (faceContour.getFaceContourType() == 6 || faceContour.getFaceContourType() == 7) {
                    canvas.drawBitmap(bitmapImg, xx, yy, cyanPaint);
                } else {
                    if (faceContour.getFaceContourType() == 12) {
                        canvas.drawBitmap(bitmapImgRotate, xxRotate - (size0Face - size0Nose - 2), yy, cyanPaint);
                    } else {
                        canvas.drawBitmap(bitmapImgRotate, xxRotate, yy, cyanPaint);
                    }
                }
            } else if (mOverlay.getScaleX() == -1.0f && mFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                canvas.drawBitmap(bitmapImg, xx, yy, cyanPaint);
            } else if (mOverlay.getScaleX() == 1.0f && isClickRatio && mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if (faceContour.getFaceContourType() == 12) {
                    canvas.drawBitmap(bitmapImgRotate, xxRotate + sizeItem / 4, yy, cyanPaint);
                } else if (faceContour.getFaceContourType() == 6) {
                    canvas.drawBitmap(bitmapImgRotate, xxRotate - sizeItem, yy, cyanPaint);
                } else {
                    canvas.drawBitmap(bitmapImgRotate, xxRotate, yy, cyanPaint);
                }
            } else {
                canvas.drawBitmap(bitmapImgRotate, xxRotate, yy, cyanPaint);
            }
            Log.d("WWWWWWWWWQQQQ", "scale =" + mOverlay.getScaleX() + " isClickRatio=" + isClickRatio + " mFacing=" + mFacing);
        }
    }

    /**
     * Scales the mask width by resizedWidth / sourceWidth and truncates: source 500, resized 200,
     * mask 100 gives 40. A source width of 0 makes the float division infinite, and the int cast
     * then clamps to Integer.MAX_VALUE.
     */
    private int getWithDraw(int width, int withItem, int withDraw) {
        return (int) ((float) withItem / width * withDraw);
    }

    /**
     * Applies the same width scaling, then keeps the mask's height-to-width ratio: a scaled width
     * of 40 with mask 100 x 150 gives 60. Each step truncates to int.
     */
    private int getHeightDraw(int width, int withItem, int withDraw, int heightDraw) {
        int sizeWithDraw = (int) ((float) withItem / width * withDraw);
        sizeWithDraw = (int) ((float) heightDraw / withDraw * sizeWithDraw);
        return sizeWithDraw;
    }

    /**
     * A scale of -1 on an axis mirrors the bitmap about that axis; createBitmap returns a new
     * bitmap of the same size, leaving source unchanged.
     */
    public static Bitmap createFlippedBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
        Matrix matrix = new Matrix();
        matrix.postScale(xFlip ? -1 : 1, yFlip ? -1 : 1, 0f, 0f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Maps the mask point 1 to 8 to a horizontal offset for the anchor; any other value, including
     * 0, gives no shift.
     */
    private int getWidthPointItem(int pointFace, int withDraw, DataDrawSticker data, Bitmap bitmapImg) {
        switch (pointFace) {
            case 1:
                return widthPoint1(data, bitmapImg);
            case 2:
                return widthPoint2(data, bitmapImg);
            case 3:
                return widthPoint3(data, bitmapImg);
            case 4:
                return widthPoint4(data, bitmapImg);
            case 5:
                return widthPoint5(data, bitmapImg);
            case 6:
                return widthPoint6(data, bitmapImg);
            case 7:
                return widthPoint7(data, bitmapImg);
            case 8:
                return widthPoint8(data, bitmapImg);
            default:
                return 0;
        }
    }

    /**
     * Same dispatch for vertical offsets; values outside 1 to 8 give 0.
     */
    private int getHeightPointItem(int pointFace, DataDrawSticker data, Bitmap bitmapImg) {
        switch (pointFace) {
            case 1:
                return heightPoint1(data, bitmapImg);
            case 2:
                return heightPoint2(data, bitmapImg);
            case 3:
                return heightPoint3(data, bitmapImg);
            case 4:
                return heightPoint4(data, bitmapImg);
            case 5:
                return heightPoint5(data, bitmapImg);
            case 6:
                return heightPoint6(data, bitmapImg);
            case 7:
                return heightPoint7(data, bitmapImg);
            case 8:
                return heightPoint8(data, bitmapImg);
            default:
                return 0;
        }
    }

    /**
     * "left" points align the bitmap's left edge with the anchor; otherwise the offset is scaled
     * mask width minus bitmap width, e.g. 40 - 200 = -160, moving the bitmap left.
     */
    private int widthPoint1(DataDrawSticker data, Bitmap bitmapImg) {
        if (isLeft(data.getPointDraw())) {
            return 0;
        } else {
            return getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask()) - bitmapImg.getWidth();
        }
    }


    /**
     * Centres the mask on the anchor: half the scaled mask width to the left, or half of it minus
     * the full bitmap width. Integer division rounds toward zero.
     */
    private int widthPoint2(DataDrawSticker data, Bitmap bitmapImg) {
        if (isLeft(data.getPointDraw())) {
            return (-getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask())) / 2;
        } else {
            return (getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask())) / 2 - bitmapImg.getWidth();
        }
    }

    /**
     * Shifts left by one full scaled mask width for "left" points; points 4 and 5 use the same
     * rule.
     */
    private int widthPoint3(DataDrawSticker data, Bitmap bitmapImg) {
        if (isLeft(data.getPointDraw())) {
            return -getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask());
        } else {
            return getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask()) - bitmapImg.getWidth();
        }
    }

    private int widthPoint4(DataDrawSticker data, Bitmap bitmapImg) {
        if (isLeft(data.getPointDraw())) {
            return -getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask());
        } else {
            return getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask()) - bitmapImg.getWidth();
        }
    }

    private int widthPoint5(DataDrawSticker data, Bitmap bitmapImg) {
        if (isLeft(data.getPointDraw())) {
            return -getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask());
        } else {
            return getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask()) - bitmapImg.getWidth();

        }
    }

    /**
     * Same half-width rule as point 2.
     */
    private int widthPoint6(DataDrawSticker data, Bitmap bitmapImg) {
        if (isLeft(data.getPointDraw())) {
            return (-getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask())) / 2;
        } else {
            return (getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask())) / 2 - bitmapImg.getWidth();
        }
    }

    /**
     * Same rule as point 1; point 8 also uses it.
     */
    private int widthPoint7(DataDrawSticker data, Bitmap bitmapImg) {
        if (isLeft(data.getPointDraw())) {
            return 0;
        } else {
            return getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask()) - bitmapImg.getWidth();
        }
    }

    private int widthPoint8(DataDrawSticker data, Bitmap bitmapImg) {
        if (isLeft(data.getPointDraw())) {
            return 0;
        } else {
            return getWithDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask()) - bitmapImg.getWidth();

        }
    }

    /**
     * Points 1 to 3 add no vertical shift; the getPointDraw call has no effect on the result.
     */
    private int heightPoint1(DataDrawSticker data, Bitmap bitmapImg) {
        data.getPointDraw();
        return 0;
    }

    private int heightPoint2(DataDrawSticker data, Bitmap bitmapImg) {
        data.getPointDraw();
        return 0;
    }

    private int heightPoint3(DataDrawSticker data, Bitmap bitmapImg) {
        data.getPointDraw();
        return 0;
    }

    /**
     * Raises the sticker by half the scaled mask height; with a height of 60 that is -30. Point 8
     * uses the same rule.
     */
    private int heightPoint4(DataDrawSticker data, Bitmap bitmapImg) {
        data.getPointDraw();
        return -getHeightDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask(), data.getHeightMask()) / 2;
    }

    /**
     * Points 5 to 7 raise the sticker by the full scaled mask height, putting its mask bottom on
     * the anchor.
     */
    private int heightPoint5(DataDrawSticker data, Bitmap bitmapImg) {
        data.getPointDraw();
        return -getHeightDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask(), data.getHeightMask());
    }

    private int heightPoint6(DataDrawSticker data, Bitmap bitmapImg) {
        data.getPointDraw();
        return -getHeightDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask(), data.getHeightMask());
    }

    private int heightPoint7(DataDrawSticker data, Bitmap bitmapImg) {
        data.getPointDraw();
        return -getHeightDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask(), data.getHeightMask());
    }

    private int heightPoint8(DataDrawSticker data, Bitmap bitmapImg) {
        data.getPointDraw();
        return -getHeightDraw(data.getWidthBitmap(), bitmapImg.getWidth(), data.getWithMask(), data.getHeightMask()) / 2;
    }

    /**
     * Case-sensitive substring match, so "Left" is not treated as left; a null pointDraw throws
     * NullPointerException.
     */
    private Boolean isLeft(String input) {
        return input.contains("left");
    }

    private void cameraFrontScale() {
    }

}
