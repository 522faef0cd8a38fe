/*
 * Callback that reports which MTManagerTextEditor2 tab was clicked to hide.
 */
package g3.moduletextonphoto.interfaces;

import g3.moduletextonphoto.view.MTManagerTextEditor2;

public interface MTOnTabClickHide {
    void onTabClickHide(MTManagerTextEditor2.TAB tab);
}
