/*
 * Holds the shared string keys and integer codes for the effect: four setting ids (1 to 4), five
 * direction types in hundreds, eight direction codes and a load count of 10.
 */
package g3.module.libdispersioneffect.apputils

object Constants {
    //DISPERSION EFFECT
    const val HAWK_LIST_ITEM_DISPERSION = "HAWK_LIST_ITEM_DISPERSION"
    const val HAWK_LIST_FOLDER_DISPERSION = "HAWK_LIST_FOLDER_DISPERSION"

    const val SPEED: Int = 1
    const val SIZE: Int = 2
    const val DENSITY: Int = 3
    const val MODE: Int = 4

    const val TYPE_TO_LEFT = 100
    const val TYPE_TO_RIGHT = 200
    const val TYPE_TO_TOP = 300
    const val TYPE_TO_BOTTOM = 400
    const val TYPE_ALL = 500

    /**
     * The eight direction codes are each distinct within 1 to 8 but are not declared in numeric
     * order, so compare them by name.
     */
    const val BOTTOM_TO_TOP_ONLY = 3

    const val BOTTOM_TO_TOP_LEFT = 1

    const val BOTTOM_TO_TOP_RIGHT = 2

    const val TOP_TO_BOTTOM_ONLY = 4

    const val TOP_TO_BOTTOM_LEFT = 6

    const val TOP_TO_BOTTOM_RIGHT = 5

    const val TO_LEFT_ONLY = 7

    const val TO_RIGHT_ONLY = 8


    const val HAWK_KEY_COUNT_LOADDATA = "HAWK_KEY_COUNT_LOADDATA"

    const val HAWK_VALUE_COUNT_LOADDATA = 10
}
