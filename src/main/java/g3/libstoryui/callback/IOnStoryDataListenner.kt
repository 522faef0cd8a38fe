/*
 * Callback pair that reports whether story data of a type loaded or failed.
 */
package g3.libstoryui.callback

interface IOnStoryDataListenner {
    fun onDataReadly(type: String)
    fun onDataLoadFailured(error: String)
}
