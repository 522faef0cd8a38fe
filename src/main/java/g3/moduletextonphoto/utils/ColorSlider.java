/*
 * Draws a row of colour cells and reports the cell touched. setGradient builds the cells and
 * clears the selection. onDraw splits the width evenly among the cells and outlines the selected
 * one. onTouchEvent maps the finger's x to a cell; only when that cell differs from the selected
 * one does it redraw and call the listener.
 */
package g3.moduletextonphoto.utils;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of colour cells: setGradient spreads the given colours evenly over a number of cells,
 * the cells fill the view's width, and touching or sliding over the strip picks the cell under the
 * finger and reports its position and colour.
 */
public class ColorSlider extends View {

    public interface OnColorSelectedListener {
        void onColorChanged(int position, int color);
    }

    private final Paint paint = new Paint();
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] cells = new int[0];
    private int selected = -1;
    private OnColorSelectedListener listener;

    public ColorSlider(Context context) {
        this(context, null);
    }

    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(4);
        selectorPaint.setColor(Color.WHITE);
    }

    /**
     * count cells, the first with colors[0], the last with the last colour, and the ones between
     * blended from their two neighbouring colours.
     */
    public void setGradient(int[] colors, int count) {
        cells = new int[count];
        ArgbEvaluator evaluator = new ArgbEvaluator();
        for (int i = 0; i < count; i++) {
            // at is the cell's place along colors. With 3 colours over 5 cells, at is 0, 0.5, 1,
            // 1.5 and 2, so the cells are colors[0], the midpoint of colours 0 and 1, colors[1],
            // the midpoint of colours 1 and 2, and colors[2]. A single cell takes colors[0].
            float at = count == 1 ? 0 : i * (colors.length - 1) / (float) (count - 1);
            // At the last cell, at equals the last index, so from and to are the same colour and
            // the fraction is 0.
            int from = Math.min((int) at, colors.length - 1);
            int to = Math.min(from + 1, colors.length - 1);
            cells[i] = (int) evaluator.evaluate(at - from, colors[from], colors[to]);
        }
        // With nothing selected, the next touch always reports, even on the cell picked before.
        selected = -1;
        invalidate();
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cells.length == 0) return;
        float cell = getWidth() / (float) cells.length;
        for (int i = 0; i < cells.length; i++) {
            paint.setColor(cells[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
        }
        if (selected >= 0) {
            canvas.drawRect(selected * cell, 0, (selected + 1) * cell, getHeight(), selectorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no cells or no width yet, the touch is not taken, and the division below never sees
        // zero.
        if (cells.length == 0 || getWidth() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // With width 500 and 10 cells, x 260 gives 2600 / 500 = 5; fingers past either end are
            // clamped to the end cells.
            int position = (int) (event.getX() * cells.length / getWidth());
            position = Math.max(0, Math.min(cells.length - 1, position));
            if (position != selected) {
                selected = position;
                invalidate();
                if (listener != null) listener.onColorChanged(position, cells[position]);
            }
        }
        // Taking the DOWN event is what brings the MOVE events that let a slide change the colour.
        return true;
    }
}
