package lib.mylibutils

import android.content.Context
import android.content.SharedPreferences

/**
 * The library's own preferences file; init must run (the Application does it) before any get or
 * put.
 */
object UtilLibSharePrefKotlin {
    private const val PREF_NAME = "UtilLibSharePrefKotlin"
    private lateinit var pref: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        pref = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        pref.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = pref.getLong(key, defaultValue)
}
