// Stands in for com.libs.crop.CropImageView (an in-house copy of an image-cropper library, not served).
package com.libs.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.InputStream;

/**
 * Shows a bitmap with a crop window over it. The window (kept in bitmap pixels) can be moved by
 * its middle and resized by its edges and corners, optionally locked to an aspect ratio, drawn as
 * a rectangle or an oval, with rule-of-thirds guidelines. With auto zoom the view zooms in (up to
 * the max zoom) when the window gets small and back out when it grows. The layout may set
 * app:cropShape, cropGuidelines, cropScaleType, cropFixAspectRatio, cropAspectRatioX/Y,
 * cropShowCropOverlay, cropShowProgressBar, cropAutoZoomEnabled and cropMaxZoom.
 */
public class CropImageView extends FrameLayout {

    public enum ScaleType {FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE}

    public enum CropShape {RECTANGLE, OVAL}

    public enum Guidelines {OFF, ON_TOUCH, ON}

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnGetCroppedImageCompleteListener {
        void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error);
    }

    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;
    private static final int MAX_DECODE_SIZE = 2048;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ProgressBar progressBar;
    private final float density;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint();
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final RectF crop = new RectF();

    private Bitmap bitmap;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;
    private boolean showCropOverlay = true;
    private boolean showProgressBar = true;
    private boolean autoZoomEnabled = true;
    private int maxZoom = 4;
    private float zoom = 1f;
    private boolean loading;
    private int loadToken;
    private int handle = NONE;
    private float lastX, lastY;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnGetCroppedImageCompleteListener onGetCroppedImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        dimPaint.setColor(0xAA000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xAAFFFFFF);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(density);
        guidePaint.setColor(0x77FFFFFF);
        cornerPaint.setColor(Color.WHITE);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (attrs != null) readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        cropShape = CropShape.values()[attrInt(context, attrs, "cropShape", cropShape.ordinal())];
        guidelines = Guidelines.values()[attrInt(context, attrs, "cropGuidelines", guidelines.ordinal())];
        scaleType = ScaleType.values()[attrInt(context, attrs, "cropScaleType", scaleType.ordinal())];
        fixAspectRatio = attrInt(context, attrs, "cropFixAspectRatio", fixAspectRatio ? 1 : 0) != 0;
        aspectRatioX = Math.max(1, attrInt(context, attrs, "cropAspectRatioX", aspectRatioX));
        aspectRatioY = Math.max(1, attrInt(context, attrs, "cropAspectRatioY", aspectRatioY));
        showCropOverlay = attrInt(context, attrs, "cropShowCropOverlay", 1) != 0;
        showProgressBar = attrInt(context, attrs, "cropShowProgressBar", 1) != 0;
        autoZoomEnabled = attrInt(context, attrs, "cropAutoZoomEnabled", 1) != 0;
        maxZoom = Math.max(1, attrInt(context, attrs, "cropMaxZoom", maxZoom));
    }

    /** Reads an enum, integer or boolean attribute the app's resources declare under that name. */
    private static int attrInt(Context context, AttributeSet attrs, String name, int fallback) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return fallback;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            if (!a.hasValue(0)) return fallback;
            return a.getType(0) == android.util.TypedValue.TYPE_INT_BOOLEAN ? (a.getBoolean(0, false) ? 1 : 0) : a.getInt(0, fallback);
        } finally {
            a.recycle();
        }
    }

    // region image

    public void setImageBitmap(Bitmap bitmap) {
        loadToken++;
        loading = false;
        updateProgressBar();
        this.bitmap = bitmap;
        crop.setEmpty();
        zoom = 1f;
        resetWhenReady();
    }

    /** Decodes the image off the main thread, then shows it and reports to the listener. */
    public void setImageUriAsync(final Uri uri) {
        final int token = ++loadToken;
        loading = true;
        updateProgressBar();
        final Context context = getContext().getApplicationContext() != null ? getContext().getApplicationContext() : getContext();
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(context, uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            main.post(() -> {
                if (token != loadToken) return;
                if (result != null) setImageBitmap(result);
                loading = false;
                updateProgressBar();
                if (onSetImageUriCompleteListener != null) onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
            });
        }, "CropImageView-load").start();
    }

    /**
     * Only downsamples by powers of two and never applies the EXIF orientation, so a photo stored
     * rotated shows as stored; the cropper library rotates it upright on load.
     */
    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (options.outWidth / sample > MAX_DECODE_SIZE || options.outHeight / sample > MAX_DECODE_SIZE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IllegalArgumentException("Cannot decode image: " + uri);
        return bitmap;
    }

    /** Crops off the main thread and reports the result to the listener. */
    public void getCroppedImageAsync() {
        // Crops the bitmap as shown, which after setImageUriAsync is the downsampled one; the
        // cropper library crops from the loaded URI at full resolution instead.
        final Bitmap source = bitmap;
        final Rect r = getCropRect();
        new Thread(() -> {
            Bitmap result = null;
            Exception error = null;
            try {
                if (source == null) throw new IllegalStateException("No image to crop");
                result = Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height());
            } catch (Exception e) {
                error = e;
            }
            final Bitmap cropped = result;
            final Exception failure = error;
            main.post(() -> {
                if (onGetCroppedImageCompleteListener != null) onGetCroppedImageCompleteListener.onGetCroppedImageComplete(this, cropped, failure);
            });
        }, "CropImageView-crop").start();
    }

    // endregion

    // region crop window

    /** The crop window in bitmap pixels. */
    public Rect getCropRect() {
        if (bitmap == null) return null;
        if (crop.isEmpty()) return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int left = clampInt(Math.round(crop.left), 0, bitmap.getWidth() - 1);
        int top = clampInt(Math.round(crop.top), 0, bitmap.getHeight() - 1);
        int right = clampInt(Math.round(crop.right), left + 1, bitmap.getWidth());
        int bottom = clampInt(Math.round(crop.bottom), top + 1, bitmap.getHeight());
        return new Rect(left, top, right, bottom);
    }

    /** Puts the crop window on the given rectangle of bitmap pixels (kept inside the bitmap). */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) return;
        crop.set(rect);
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (fixAspectRatio) fitRatioInside(crop);
        updateMatrix();
        invalidate();
    }

    /** Back to no zoom and the initial crop window. */
    public void resetCropRect() {
        zoom = 1f;
        crop.setEmpty();
        resetWhenReady();
    }

    private void resetWhenReady() {
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            crop.setEmpty();
            updateMatrix();
            initialCrop();
            updateMatrix();
        }
        invalidate();
    }

    /** The visible part of the bitmap, inset by a tenth on every side, fitted to the ratio if locked. */
    private void initialCrop() {
        RectF b = bounds();
        crop.set(b);
        crop.inset(b.width() * 0.1f, b.height() * 0.1f);
        if (fixAspectRatio) fitRatioInside(crop);
    }

    private void fitRatioInside(RectF r) {
        float ratio = aspectRatioX / (float) aspectRatioY;
        float w = r.width(), h = r.height();
        if (w / h > ratio) w = h * ratio;
        else h = w / ratio;
        float cx = r.centerX(), cy = r.centerY();
        r.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    /** Bitmap pixels the crop window may cover: the bitmap clipped to what the view shows. */
    private RectF bounds() {
        RectF visible = new RectF(0, 0, getWidth(), getHeight());
        inverse.mapRect(visible);
        RectF b = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (!b.intersect(visible)) b.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return b;
    }

    private float baseScale() {
        float vw = getWidth(), vh = getHeight(), bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float fit = Math.min(vw / bw, vh / bh);
        switch (scaleType) {
            case CENTER:
                return 1f;
            case CENTER_CROP:
                return Math.max(vw / bw, vh / bh);
            case CENTER_INSIDE:
                return Math.min(1f, fit);
            default:
                return fit;
        }
    }

    /** Scales the bitmap by scale type and zoom, centred, or centred on the crop window when larger than the view. */
    private void updateMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float vw = getWidth(), vh = getHeight();
        float s = baseScale() * zoom;
        float dw = bitmap.getWidth() * s, dh = bitmap.getHeight() * s;
        float cx = crop.isEmpty() ? dw / 2 : crop.centerX() * s;
        float cy = crop.isEmpty() ? dh / 2 : crop.centerY() * s;
        float tx = dw <= vw ? (vw - dw) / 2 : clamp(vw / 2 - cx, vw - dw, 0);
        float ty = dh <= vh ? (vh - dh) / 2 : clamp(vh / 2 - cy, vh - dh, 0);
        matrix.setScale(s, s);
        matrix.postTranslate(tx, ty);
        matrix.invert(inverse);
    }

    private void autoZoom() {
        if (!autoZoomEnabled || crop.isEmpty()) return;
        float vw = getWidth(), vh = getHeight(), base = baseScale();
        float shownW = crop.width() * base * zoom, shownH = crop.height() * base * zoom;
        float fill = Math.min(vw * 0.64f / (crop.width() * base), vh * 0.64f / (crop.height() * base));
        if (shownW < vw * 0.5f && shownH < vh * 0.5f) {
            zoom = Math.max(zoom, Math.min(maxZoom, fill));
        } else if (zoom > 1f && (shownW > vw * 0.65f || shownH > vh * 0.65f)) {
            zoom = Math.max(1f, Math.min(zoom, fill));
        }
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap == null) return;
        if (crop.isEmpty()) {
            resetWhenReady();
        } else {
            updateMatrix();
        }
    }

    // endregion

    // region drawing and touch

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!showCropOverlay || crop.isEmpty()) return;
        RectF shown = new RectF(crop);
        matrix.mapRect(shown);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        Path window = new Path();
        if (cropShape == CropShape.OVAL) window.addOval(shown, Path.Direction.CW);
        else window.addRect(shown, Path.Direction.CW);

        canvas.save();
        canvas.clipOutPath(window);
        canvas.drawRect(image, dimPaint);
        canvas.restore();

        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && handle != NONE)) {
            canvas.save();
            canvas.clipPath(window);
            for (int i = 1; i < 3; i++) {
                float x = shown.left + shown.width() * i / 3f;
                float y = shown.top + shown.height() * i / 3f;
                canvas.drawLine(x, shown.top, x, shown.bottom, guidePaint);
                canvas.drawLine(shown.left, y, shown.right, y, guidePaint);
            }
            canvas.restore();
        }
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(shown, borderPaint);
            canvas.drawRect(shown, guidePaint);
        } else {
            canvas.drawRect(shown, borderPaint);
        }
        float len = 16 * density, t = 3 * density;
        canvas.drawRect(shown.left - t, shown.top - t, shown.left + len, shown.top, cornerPaint);
        canvas.drawRect(shown.left - t, shown.top - t, shown.left, shown.top + len, cornerPaint);
        canvas.drawRect(shown.right - len, shown.top - t, shown.right + t, shown.top, cornerPaint);
        canvas.drawRect(shown.right, shown.top - t, shown.right + t, shown.top + len, cornerPaint);
        canvas.drawRect(shown.left - t, shown.bottom, shown.left + len, shown.bottom + t, cornerPaint);
        canvas.drawRect(shown.left - t, shown.bottom - len, shown.left, shown.bottom + t, cornerPaint);
        canvas.drawRect(shown.right - len, shown.bottom, shown.right + t, shown.bottom + t, cornerPaint);
        canvas.drawRect(shown.right, shown.bottom - len, shown.right + t, shown.bottom + t, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !showCropOverlay || crop.isEmpty() || !isEnabled()) return super.onTouchEvent(event);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = hitTest(event.getX(), event.getY());
                if (handle == NONE) return false;
                lastX = p[0];
                lastY = p[1];
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handle == NONE) return false;
                drag(p[0], p[1]);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (handle == NONE) return false;
                handle = NONE;
                autoZoom();
                invalidate();
                return true;
            default:
                return handle != NONE;
        }
    }

    private int hitTest(float x, float y) {
        RectF shown = new RectF(crop);
        matrix.mapRect(shown);
        float slop = 24 * density;
        if (x < shown.left - slop || x > shown.right + slop || y < shown.top - slop || y > shown.bottom + slop) return NONE;
        int h = NONE;
        if (Math.abs(x - shown.left) <= slop) h |= LEFT;
        else if (Math.abs(x - shown.right) <= slop) h |= RIGHT;
        if (Math.abs(y - shown.top) <= slop) h |= TOP;
        else if (Math.abs(y - shown.bottom) <= slop) h |= BOTTOM;
        if (h != NONE) return h;
        return shown.contains(x, y) ? MOVE : NONE;
    }

    /** Moves or resizes the window toward the touch point, given in bitmap pixels. */
    private void drag(float px, float py) {
        RectF b = bounds();
        if (handle == MOVE) {
            float dx = clamp(px - lastX, b.left - crop.left, b.right - crop.right);
            float dy = clamp(py - lastY, b.top - crop.top, b.bottom - crop.bottom);
            crop.offset(dx, dy);
            lastX = px;
            lastY = py;
            return;
        }
        px = clamp(px, b.left, b.right);
        py = clamp(py, b.top, b.bottom);
        float min = Math.min(40 * density / (baseScale() * zoom), Math.min(b.width(), b.height()));
        int hx = (handle & LEFT) != 0 ? -1 : (handle & RIGHT) != 0 ? 1 : 0;
        int hy = (handle & TOP) != 0 ? -1 : (handle & BOTTOM) != 0 ? 1 : 0;
        float l = crop.left, t = crop.top, r = crop.right, bt = crop.bottom;
        if (hx < 0) l = Math.min(px, r - min);
        else if (hx > 0) r = Math.max(px, l + min);
        if (hy < 0) t = Math.min(py, bt - min);
        else if (hy > 0) bt = Math.max(py, t + min);
        if (!fixAspectRatio) {
            crop.set(Math.max(l, b.left), Math.max(t, b.top), Math.min(r, b.right), Math.min(bt, b.bottom));
            return;
        }
        float ratio = aspectRatioX / (float) aspectRatioY;
        float w = r - l, h = bt - t;
        if (hx != 0 && hy != 0) {
            if (w / h > ratio) h = w / ratio;
            else w = h * ratio;
        } else if (hx != 0) {
            h = w / ratio;
        } else {
            w = h * ratio;
        }
        // The opposite edge (or the centre line, for the side not dragged) stays put.
        float ax = hx < 0 ? crop.right : hx > 0 ? crop.left : crop.centerX();
        float ay = hy < 0 ? crop.bottom : hy > 0 ? crop.top : crop.centerY();
        float maxW = hx < 0 ? ax - b.left : hx > 0 ? b.right - ax : 2 * Math.min(ax - b.left, b.right - ax);
        float maxH = hy < 0 ? ay - b.top : hy > 0 ? b.bottom - ay : 2 * Math.min(ay - b.top, b.bottom - ay);
        float f = Math.min(1f, Math.min(maxW / w, maxH / h));
        w *= f;
        h *= f;
        float left = hx < 0 ? ax - w : hx > 0 ? ax : ax - w / 2;
        float top = hy < 0 ? ay - h : hy > 0 ? ay : ay - h / 2;
        crop.set(left, top, left + w, top + h);
    }

    // endregion

    // region options

    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
        updateProgressBar();
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    private void updateProgressBar() {
        progressBar.setVisibility(showProgressBar && loading ? VISIBLE : GONE);
    }

    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null || scaleType == this.scaleType) return;
        this.scaleType = scaleType;
        resetCropRect();
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setCropShape(CropShape cropShape) {
        if (cropShape == null) return;
        this.cropShape = cropShape;
        invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setGuidelines(Guidelines guidelines) {
        if (guidelines == null) return;
        this.guidelines = guidelines;
        invalidate();
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    /** A new ratio puts the window back to its initial place when the ratio is locked. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) throw new IllegalArgumentException("Aspect ratio values must be positive");
        boolean changed = aspectRatioX != this.aspectRatioX || aspectRatioY != this.aspectRatioY;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        if (changed && fixAspectRatio) resetCropRect();
    }

    public Pair<Integer, Integer> getAspectRatio() {
        return new Pair<>(aspectRatioX, aspectRatioY);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        if (this.fixAspectRatio == fixAspectRatio) return;
        this.fixAspectRatio = fixAspectRatio;
        if (fixAspectRatio) resetCropRect();
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        invalidate();
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
        if (!enabled && zoom != 1f) {
            zoom = 1f;
            updateMatrix();
            invalidate();
        }
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setMaxZoom(int maxZoom) {
        if (maxZoom <= 0) return;
        this.maxZoom = maxZoom;
        if (zoom > maxZoom) {
            zoom = maxZoom;
            updateMatrix();
            invalidate();
        }
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnGetCroppedImageCompleteListener(OnGetCroppedImageCompleteListener listener) {
        onGetCroppedImageCompleteListener = listener;
    }

    // endregion

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    private static int clampInt(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
