/*
 * Changes only where a horizontal LinearLayoutManager is in use: findSnapView chooses the first
 * visible item or the one after it, and calculateDistanceToFinalSnap scrolls by that item's offset
 * from the padded start, through one cached OrientationHelper.
 */
package g3.module.mirror.util

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that the item nearest the list's start edge lines up with it.
 */
class StartSnapHelper : LinearSnapHelper() {
    /**
     * Made on first use from the layout manager passed then, and reused after.
     */
    private var helper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        // A vertical list gets {0, 0}, so it never moves on that axis.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = orientation(layoutManager).getDecoratedStart(targetView) - orientation(layoutManager).startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Other layouts keep LinearSnapHelper's centre snapping.
        if (layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        val view = layoutManager.findViewByPosition(first) ?: return null
        // Once more than half of the first item has scrolled out, the next item snaps.
        val visible = orientation(layoutManager).getDecoratedEnd(view)
        // Width 200: an end at 120 keeps this item; at 80 the next one snaps, and if it is not
        // laid out, nothing does.
        return if (visible >= orientation(layoutManager).getDecoratedMeasurement(view) / 2) view
        else layoutManager.findViewByPosition(first + 1)
    }

    private fun orientation(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        return helper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }
    }
}
