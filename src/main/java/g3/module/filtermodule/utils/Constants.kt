/*
 * Shared string keys, a load count value of 10, and folder path fragments that start and end with
 * a slash.
 */
package g3.module.filtermodule.utils

object Constants {
    const val KEY_COUNT_LOADDATA_PRESET = "KEY_COUNT_LOADDATA_PRESET"
    const val KEY_COUNT_LOADDATA_OVERLAY = "KEY_COUNT_LOADDATA_OVERLAY"
    const val VALUE_COUNT_LOADDATA = 10

    // data name adn path
    const val FOLDER_SAVE_OVERLAY = "/MOVEPIC_OVERLAY/"
    /**
     * Both folder fragments carry a slash at each end, so they can be joined between path parts
     * without another separator.
     */
    const val DATA_NAME_FOLDER_ZIP = "/Zip/"

    // for filter
    const val LIST_FOLDER_OVERLAY = "LIST_FOLDER_OVERLAY"
    const val LIST_FOLDER_PRESET = "LIST_FOLDER_PRESET"
    const val LIST_ITEM_OVERLAY = "LIST_ITEM_OVERLAY"
    const val LIST_ITEM_PRESET = "LIST_ITEM_PRESET"
}
