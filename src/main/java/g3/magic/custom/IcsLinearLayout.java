/*
 * Built in code only: no AttributeSet is passed, so the theme attribute alone styles it.
 */
package g3.magic.custom;

import android.content.Context;
import android.widget.LinearLayout;

/** The row of tabs in TabIconIndicator: a LinearLayout styled by the theme attribute it is given. */
public class IcsLinearLayout extends LinearLayout {
    public IcsLinearLayout(Context context, int themeAttr) {
        super(context, null, themeAttr);
    }
}
