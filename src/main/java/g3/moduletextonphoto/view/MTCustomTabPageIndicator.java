/*
 * Adds nothing to TabPageIndicator. Its two constructors only pass their arguments on; the second
 * is the one layout inflation calls with the XML attributes.
 */
package g3.moduletextonphoto.view;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.TabPageIndicator;

/**
 * The status picker's category tabs: the scrolling tab strip over its ViewPager.
 */
public class MTCustomTabPageIndicator extends TabPageIndicator {
    public MTCustomTabPageIndicator(Context context) {
        super(context);
    }

    public MTCustomTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
