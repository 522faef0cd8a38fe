/*
 * CartoonStyleData calls both methods on the main thread.
 */
package g3.module.cartoonmodule.data

/**
 * Told whether the style catalogue is ready in CartoonCacheData.
 */
interface ICartoonResponseData {
    fun onSuccess()
    fun onFailed()
}
