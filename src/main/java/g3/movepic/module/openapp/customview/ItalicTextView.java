/*
 * Lets the parent class measure the text as usual, then reports a wider result while keeping the
 * measured height.
 */
package g3.movepic.module.openapp.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that widens its measured width by 10% to leave room for italic text.
 */
public class ItalicTextView extends AppCompatTextView {
    public ItalicTextView(Context context) {
        super(context);
    }

    public ItalicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int originWidth = getMeasuredWidth();
        final float addPercent = 0.1f; //10%
        // The extra width is truncated toward zero, so 95 px grows by 9 px to 104 px, and widths
        // under 10 px gain nothing.
        int increaseWidthValue = (int) (originWidth * addPercent);
        // The widened width is not checked against widthMeasureSpec again, so it can exceed an
        // exact or maximum width passed in.
        setMeasuredDimension(originWidth + increaseWidthValue, getMeasuredHeight());
    }
}
