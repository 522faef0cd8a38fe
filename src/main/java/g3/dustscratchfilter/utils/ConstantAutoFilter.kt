/*
 * Shared constants: Hawk keys, alpha bounds, request codes, dialog keys and the blend-mode names
 * that CallMSDF.getMode matches against server mode strings.
 */
package g3.dustscratchfilter.utils

object ConstantAutoFilter {
    const val BASE_API =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/"
    const val PARAMETER = "API%2Fautofilter.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    /**
     * 178 of the 255 maximum, about 70 percent.
     */
    const val MDSF_DEFAULT_ALPHA= 178
    const val MDSF_MAX_ALPHA = 255
    // Folder MDSF Hawk
    const val FOLDER_CACHE_MSDF = "FOLDER_CACHE_MSDF"
    const val FOLDER_CACHE_TIME_MSDF = "FOLDER_CACHE_TIME_MSDF"
    const val MDSF_DATA_SUCCESS_POSITION = "MDSF_DATA_SUCCESS_POSITION"
    const val MDSF_DATA_SUCCESS_NAME_EN = "MDSF_DATA_SUCCESS_NAME_EN"
    const val MSDF_CATE_ADS_SHAREF = "MSDF_CATE_ADS_SHAREF"
    const val MSDF_IS_SHOW_TUT_PICK_CATE = "MSDF_IS_SHOW_TUT_PICK_CATE"
    const val MSDF_ITEM_FREE_ADS = 1
    const val MSDF_ITEM_GRID = 2
    const val MDSF_PATH_INTENT = "MDSF_PATH_INTENT"
    const val MDSF_PATH_SHARE = "MDSF_PATH_SHARE"
    const val REQUEST_CODE_MDSF = 1002
    const val FAVORITE_FILTER = "FAVORITE_FILTER"

    const val ADD = "ADD"
    const val CLEAR = "CLEAR"
    const val DARKEN = "DARKEN"
    /**
     * DST and SRC are prefixes of other names here, which is why getMode tests them after their
     * longer variants.
     */
    const val DST = "DST"
    const val DST_ATOP = "DST_ATOP"
    const val DST_IN = "DST_IN"
    const val DST_OUT = "DST_OUT"
    const val DST_OVER = "DST_OVER"
    const val LIGHTEN = "LIGHTEN"
    const val MULTIPLY = "MULTIPLY"
    const val OVERLAY = "OVERLAY"
    const val SCREEN = "SCREEN"
    const val SRC = "SRC"
    const val SRC_ATOP = "SRC_ATOP"
    const val SRC_IN = "SRC_IN"
    const val SRC_OUT = "SRC_OUT"
    const val SRC_OVER = "SRC_OVER"
    const val XOR = "XOR"

    const val SCHEME_PACKAGE = "package"
    /**
     * Request code that PermissionApp sends with its permission request and checks for in the
     * result.
     */
    const val PERMISSION_ALL = 1000
    /**
     * Passed to NotifyDialog.containerNotify when a permission is denied with no rationale to
     * show.
     */
    const val N_PERMISSION = "notify_permission"
    const val N_EXIT = "notify_exit"
}
