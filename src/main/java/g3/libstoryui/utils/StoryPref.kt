/*
 * Persists story-related settings in one private SharedPreferences file, each kind of value as a
 * getter and setter pair. Every stored name is built from a StoryConfig field, an underscore and a
 * caller-supplied key, so one value of each kind can be kept per key; the category-type value uses
 * the bare field name and holds just one entry. Setters commit with apply, which updates the
 * in-memory values at once and writes to disk in the background, so a getter called right after a
 * setter on the same file sees the new value.
 */
package g3.libstoryui.utils

import android.content.Context
import android.content.SharedPreferences

class StoryPref(context: Context) {
    /**
     * All accessors read and write this one file, whose name comes from StoryConfig; MODE_PRIVATE
     * keeps it to this app.
     */
    private val prefs = context.getSharedPreferences(StoryConfig().prefsName, Context.MODE_PRIVATE)
    /**
     * With key "a" the stored name is the reloadAPI field value followed by "_a"; the default
     * empty key gives the field value followed by a lone underscore, which is a separate entry
     * from any keyed one.
     */
    fun setTimeToReloadAPI(key: String = "", value: Int) {
        return prefs.edit().putInt(StoryConfig().reloadAPI + "_" + key, value)
            .apply()
    }

    /**
     * Gives 0 when nothing is stored under this name, so an unset value and a stored 0 read the
     * same.
     */
    fun getTimeToReloadAPI(key: String = ""): Int {
        return prefs.getInt(
            StoryConfig().reloadAPI + "_" + key,
            0
        )
    }
    fun setLinkStart(key: String = "", value: String) {
        return prefs.edit().putString(StoryConfig().linkStart + "_" + key, value)
            .apply()
    }

    /**
     * Gives an empty string when nothing is stored; the other string getters in this class do the
     * same.
     */
    fun getLinkStart(key: String = ""): String {
        return prefs.getString(
            StoryConfig().linkStart + "_" + key,
            ""
        ).toString()
    }
    fun setToken(key: String = "", value: String) {
        return prefs.edit().putString(StoryConfig().token + "_" + key, value)
            .apply()
    }

    fun getToken(key: String = ""): String {
        return prefs.getString(
            StoryConfig().token + "_" + key,
            ""
        ).toString()
    }
    fun setRootFolder(key: String = "", value: String) {
        return prefs.edit().putString(StoryConfig().rootFolder + "_" + key, value)
            .apply()
    }

    fun getRootFolder(key: String = ""): String {
        return prefs.getString(
            StoryConfig().rootFolder + "_" + key,
            ""
        ).toString()
    }
    fun setRootFont(key: String = "", value: String) {
        return prefs.edit().putString(StoryConfig().rootFont + "_" + key, value)
            .apply()
    }

    fun getRootFont(key: String = ""): String {
        return prefs.getString(
            StoryConfig().rootFont + "_" + key,
            ""
        ).toString()
    }

    fun setType(key: String = "", value: String) {
        return prefs.edit().putString(StoryConfig().type + "_" + key, value)
            .apply()
    }

    fun getType(key: String = ""): String {
        return prefs.getString(
            StoryConfig().type + "_" + key,
            ""
        ).toString()
    }
    /**
     * Stored without the underscore suffix, so each call overwrites the single value.
     */
    fun setListCateType(value: String) {
        return prefs.edit().putString(StoryConfig().listCateType, value)
            .apply()
    }

    fun getListCateType(): String {
        return prefs.getString(
            StoryConfig().listCateType,
            ""
        ).toString()
    }

    fun setListPhoto(key: String = "", value: String) {
        return prefs.edit().putString(StoryConfig().listDataPhoto + "_" + key, value)
            .apply()
    }

    fun getListPhoto(key: String = ""): String {
        return prefs.getString(
            StoryConfig().listDataPhoto + "_" + key,
            ""
        ).toString()
    }
    fun setListPhotoHistory(key: String = "", value: String) {
        return prefs.edit().putString(StoryConfig().listDataPhotoHistory + "_" + key, value)
            .apply()
    }

    fun getListPhotoHistory(key: String = ""): String {
        return prefs.getString(
            StoryConfig().listDataPhotoHistory + "_" + key,
            ""
        ).toString()
    }

}
