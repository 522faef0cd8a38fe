/*
 * Item-click callback for list adapters; the item's data is passed untyped as Object.
 */
package mylibsutil.myinterface;

import android.view.View;

/**
 * A click on a list item: its position, its view and the item's data.
 */
public interface OnRecyclerClickListener {
    void onItemClicked(int position, View view, Object obj);
}
