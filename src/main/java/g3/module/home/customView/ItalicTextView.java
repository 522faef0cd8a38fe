/*
 * Text view that widens its measured width by a tenth after normal measuring, leaving the height
 * unchanged.
 */
package g3.module.home.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ItalicTextView extends AppCompatTextView
{
  public ItalicTextView(Context context)
  {
    super(context);
  }

  public ItalicTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public ItalicTextView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = getMeasuredWidth();
    int height = getMeasuredHeight();

    // The extra tenth is truncated to an int, e.g. width 95 gives 95 + 9 = 104; the result is not
    // clamped to the measure spec.
    int widthRealIcon = width + (int) (width * 0.1F);

    setMeasuredDimension(widthRealIcon, height);
  }
}
