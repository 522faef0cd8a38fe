/*
 * Holds compile-time keys and codes shared by the cutout screen: PATH_INTENT carries the picture
 * path, and the CUTOUT pair reports an error result.
 */
package nv.module.changebackgroundsdk.activity.base

object ConstantHuawei {
    const val PATH_INTENT = "path_intent"
    const val VALUE_KEY = "index_value"

    const val N_EXIT_ERASE = "notify_exit"
    const val N_PERMISSION = "notify_permission"
    const val PERMISSION_ALL = 1000


    const val SCHEME_PACKAGE = "package"

    const val MIN_SIZE = 10
    const val BORDER_SIZE: Short = 45

    const val CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT"
    const val CUTOUT_ACTIVITY_RESULT_ERROR_CODE: Short = 3680
    const val REQUEST_CODE_HUAWEI = 10001
}
