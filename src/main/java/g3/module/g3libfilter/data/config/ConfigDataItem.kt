/*
 * Builds the fixed list of five filter tabs. Each tab pairs an unselected and a selected icon, a
 * localized title and a tab key string.
 */
package g3.module.g3libfilter.data.config

import android.content.Context

import g3.module.g3libfilter.R
import g3.module.g3libfilter.data.entities.DataItemFilter

class ConfigDataItem (private val context: Context) {

    private var listItemFilter = ArrayList<DataItemFilter>()

    /**
     * Clears and refills the same list on every call and returns that instance. Repeated calls
     * never duplicate entries, but a list obtained earlier is rebuilt in place.
     */
    fun getListItem(): ArrayList<DataItemFilter> {
        listItemFilter.clear()
        // The order of these adds is the order of the returned tabs.
        listItemFilter.add(DataItemFilter(R.drawable.ic_all_unselect, R.drawable.ic_all_select,
                context.resources.getString(R.string.all_filter), "TAB_FILTER_ALL"))

        listItemFilter.add(DataItemFilter(R.drawable.ic_people_unselect, R.drawable.ic_people_select,
                context.resources.getString(R.string.people_filter), "TAB_FILTER_PEOPLE"))

        listItemFilter.add(DataItemFilter(R.drawable.ic_bg_unselect, R.drawable.ic_bg_select,
                context.resources.getString(R.string.Background), "TAB_FILTER_BACKGROUND"))

        listItemFilter.add(DataItemFilter(R.drawable.ic_shape_unselect, R.drawable.ic_shape_select,
                context.resources.getString(R.string.shape), "TAB_FILTER_MAP"))

        listItemFilter.add(DataItemFilter(R.drawable.ic_brush_unselect, R.drawable.ic_brush_select,
                context.resources.getString(R.string.Brush), "TAB_FILTER_BRUSH"))

        return listItemFilter
    }
}
