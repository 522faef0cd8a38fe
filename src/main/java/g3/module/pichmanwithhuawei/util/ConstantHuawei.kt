/*
 * Holds shared keys, request codes and size limits. NotifyDialog compares its state against
 * N_PERMISSION and N_EXIT_ERASE, and UtilView reads CUTOUT_EXTRA_RESULT as an intent extra key.
 */
package g3.module.pichmanwithhuawei.util

object ConstantHuawei {
    const val VALUE_KEY = "index_value"
    const val SCHEME_PACKAGE = "package"
    const val REQUEST_CODE_HUAWEI = 10001
    const val BORDER_SIZE:Short = 45
    const val MIN_SIZE:Int = 10
    const val CUTOUT_ACTIVITY_RESULT_ERROR_CODE:Short = 3680
    const val CUTOUT_EXTRA_RESULT: String = "CUTOUT_EXTRA_RESULT"
    const val PERMISSION_ALL: Int = 1000
    const val N_PERMISSION: String = "notify_permission"
    const val N_EXIT_ERASE: String = "notify_exit"
    const val PATH_INTENT: String = "path_intent"
}
