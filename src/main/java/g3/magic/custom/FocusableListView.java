/*
 * A ListView that reports itself as a text editor; all constructors only forward to ListView.
 */
package g3.magic.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FocusableListView extends ListView{
    public FocusableListView(Context context) {
        super(context);
    }

    public FocusableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true marks this view as a text editor, so the system may show a soft keyboard for
     * it.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
