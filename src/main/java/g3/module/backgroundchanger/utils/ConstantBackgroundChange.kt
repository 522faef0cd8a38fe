/*
 * Collects shared constants for the background changer: two item-type codes, default and maximum
 * alpha values, string keys, item dimensions, a request code and click-type strings.
 */
package g3.module.backgroundchanger.utils

object ConstantBackgroundChange {
    const val BGCHANGE_ITEM_FREE_ADS = 1
    const val BGCHANGE_ITEM_GRID = 2
    /**
     * The default alpha of 85 sits below the maximum alpha of 100.
     */
    const val BGCHANGE_DEFAULT_ALPHA = 85
    const val BGCHANGE_MAX_ALPHA = 100

    const val SHARF_IS_SHOW_TUT_PICK_CATE = "IS_SHOW_TUT_PICK_CATE"
    const val BGCHANGE_CATE_ADS_SHAREF = "BGCHANGE_CATE_ADS_SHAREF"
    const val BGCHANGE_CATE_WILL_SHOW = "BGCHANGE_CATE_WILL_SHOW"
    const val BGCHANGE_DATA = "BGCHANGE_DATA"

    /**
     * Item height and width are Int values, while the spacing between items is a Float.
     */
    const val H_ITEM = 150
    const val W_ITEM = 155
    const val SPACE_ITEM = 15f

    const val BGCHANGE_DATA_SUCCESS_NAME_EN = "BGCHANGE_DATA_SUCCESS_NAME_EN"
    const val BGCHANGE_DATA_SUCCESS_POSITION = "BGCHANGE_DATA_SUCCESS_POSITION"
    const val REQUEST_CODE_BGCHANGE = 123456

    const val PATH = "PATH"
    const val BGCHANGE_PATH_SHARE = "BGCHANGE_PATH_SHARE"
    const val BGCHANGE_PATH_INTENT = "BGCHANGE_PATH_INTENT"
    const val BGCHANGE_TYPE_CLICK = "BGCHANGE_TYPE_CLICK"
    const val BGCHANGE_TYPE_CLICK_SHARE = "BGCHANGE_TYPE_CLICK_SHARE"
    const val BGCHANGE_TYPE_CLICK_EDITOR = "BGCHANGE_TYPE_CLICK_EDITOR"


}
