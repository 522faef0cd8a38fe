package lib.mylibutils

import android.util.Log

/**
 * Debug logging that can be switched off as a whole: while debug is off, nothing is written.
 */
object MyLog {
    private const val DEFAULT_TAG = "MyLog"
    private var isDebug = true

    @JvmStatic
    fun setDebug(debug: Boolean) {
        isDebug = debug
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (isDebug) Log.d(tag, msg)
    }

    @JvmStatic
    fun e(msg: String) = e(DEFAULT_TAG, msg)

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (isDebug) Log.e(tag, msg)
    }
}
