package lib.m.cutpaste;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The mask of CutOutActivity, drawn at its own size. In MANUAL_CLEAR a stroke of the finger
 * erases the mask (eraser) or brings the loaded mask back (draw) along its path, with a round
 * brush of the stroke width, distancePy pixels above the finger. In ZOOM touches are left to the
 * gesture view around it. Strokes can be undone and redone; the mask is then rebuilt from the
 * loaded one off the main thread, behind the loading view.
 */
public class DrawView extends View {
    public enum DrawViewAction {MANUAL_CLEAR, ZOOM}

    private static final class Stroke {
        final boolean erase;
        final int radius;
        final ArrayList<int[]> points = new ArrayList<>();

        Stroke(boolean erase, int radius) {
            this.erase = erase;
            this.radius = radius;
        }
    }

    private Bitmap original;
    private Bitmap current;
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> undone = new ArrayList<>();
    private Stroke stroke;
    private DrawViewAction action = DrawViewAction.MANUAL_CLEAR;
    private boolean erase = true;
    private int strokeWidth = 20;
    private int distancePy = 0;
    private int pathY = 0;
    private int generation = 0;
    private OnUpdate onUpdate;
    private View loadingModal;
    private View undoView;
    private View redoView;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new mask: it is what the draw brush brings back, and the history starts empty. */
    public void setBitmap(Bitmap bitmap) {
        original = bitmap;
        current = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        generation++;
        if (loadingModal != null) loadingModal.setVisibility(INVISIBLE);
        strokes.clear();
        undone.clear();
        updateUndoRedo();
        requestLayout();
        invalidate();
    }

    public Bitmap getBitmapCurrent() {
        return current;
    }

    public int getPathY() {
        return pathY;
    }

    public void setAction(DrawViewAction action) {
        this.action = action;
    }

    public void setEraser() {
        erase = true;
        action = DrawViewAction.MANUAL_CLEAR;
    }

    public void setDraw() {
        erase = false;
        action = DrawViewAction.MANUAL_CLEAR;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setDistancePy(int distancePy) {
        this.distancePy = distancePy;
    }

    public void setOnUpdate(OnUpdate onUpdate) {
        this.onUpdate = onUpdate;
    }

    public void setLoadingModal(View loadingModal) {
        this.loadingModal = loadingModal;
    }

    public void setImageViews(View undoView, View redoView) {
        this.undoView = undoView;
        this.redoView = redoView;
        updateUndoRedo();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            rebuild();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            rebuild();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (current == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(resolveSize(current.getWidth(), widthMeasureSpec),
                    resolveSize(current.getHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (current != null) canvas.drawBitmap(current, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (action != DrawViewAction.MANUAL_CLEAR || current == null) return false;
        int x = (int) event.getX();
        int y = (int) event.getY() - distancePy;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Stroke(erase, Math.max(1, strokeWidth / 2));
                addPoint(x, y);
                if (onUpdate != null) onUpdate.OnStart(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (stroke == null) return false;
                addPoint(x, y);
                if (onUpdate != null) onUpdate.OnMove(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stroke != null) {
                    strokes.add(stroke);
                    undone.clear();
                    stroke = null;
                    updateUndoRedo();
                }
                if (onUpdate != null) onUpdate.OnEnd();
                return true;
            default:
                return true;
        }
    }

    private void addPoint(int x, int y) {
        pathY = y;
        stroke.points.add(new int[]{x, y});
        int n = stroke.points.size();
        paint(current, original, stroke, n > 1 ? n - 2 : 0);
        invalidate();
    }

    /** Replays the kept strokes on a fresh copy of the loaded mask, off the main thread. */
    private void rebuild() {
        final ArrayList<Stroke> replay = new ArrayList<>(strokes);
        final int gen = ++generation;
        if (loadingModal != null) loadingModal.setVisibility(VISIBLE);
        new Thread(() -> {
            Bitmap result = original.copy(Bitmap.Config.ARGB_8888, true);
            for (Stroke s : replay) paint(result, original, s, 0);
            post(() -> {
                if (gen != generation) return;
                for (int i = replay.size(); i < strokes.size(); i++) paint(result, original, strokes.get(i), 0);
                if (stroke != null) paint(result, original, stroke, 0);
                current = result;
                if (loadingModal != null) loadingModal.setVisibility(INVISIBLE);
                updateUndoRedo();
                invalidate();
            });
        }).start();
    }

    /**
     * Applies the stroke's path from point index `from` on: every pixel within the brush radius of
     * a segment becomes transparent (erase) or takes the loaded mask's pixel again (draw).
     */
    private static void paint(Bitmap target, Bitmap source, Stroke s, int from) {
        int r = s.radius;
        for (int i = from; i < s.points.size(); i++) {
            int[] a = s.points.get(i);
            int[] b = s.points.get(Math.min(i + 1, s.points.size() - 1));
            int left = Math.max(0, Math.min(a[0], b[0]) - r);
            int top = Math.max(0, Math.min(a[1], b[1]) - r);
            int right = Math.min(target.getWidth(), Math.max(a[0], b[0]) + r + 1);
            int bottom = Math.min(target.getHeight(), Math.max(a[1], b[1]) + r + 1);
            if (left >= right || top >= bottom) continue;
            int w = right - left;
            int h = bottom - top;
            int[] pixels = new int[w * h];
            target.getPixels(pixels, 0, w, left, top, w, h);
            int[] back = null;
            if (!s.erase) {
                back = new int[w * h];
                source.getPixels(back, 0, w, left, top, w, h);
            }
            for (int py = 0; py < h; py++) {
                for (int px = 0; px < w; px++) {
                    if (distanceSq(left + px, top + py, a, b) <= (long) r * r) {
                        pixels[py * w + px] = s.erase ? 0 : back[py * w + px];
                    }
                }
            }
            target.setPixels(pixels, 0, w, left, top, w, h);
            if (b == a) break;
        }
    }

    /** Squared distance from (x, y) to the segment a-b. */
    private static double distanceSq(int x, int y, int[] a, int[] b) {
        double dx = b[0] - a[0];
        double dy = b[1] - a[1];
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a[0]) * dx + (y - a[1]) * dy) / len));
        double ex = a[0] + t * dx - x;
        double ey = a[1] + t * dy - y;
        return ex * ex + ey * ey;
    }

    private void updateUndoRedo() {
        if (undoView != null) {
            undoView.setEnabled(!strokes.isEmpty());
            undoView.setSelected(!strokes.isEmpty());
        }
        if (redoView != null) {
            redoView.setEnabled(!undone.isEmpty());
            redoView.setSelected(!undone.isEmpty());
        }
    }
}
