package g3.module.dripphoto.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.GsonBuilder

/**
 * Same as ModelPreferencesManager but over the "background_view" file, so equal keys in the two
 * objects never collide.
 */
object PreferencesManager {
  private const val PREFERENCES_FILE_NAME = "background_view"
  lateinit var preferences: SharedPreferences
  fun with(application: Application) {
    preferences = application.getSharedPreferences(
      PREFERENCES_FILE_NAME, Context.MODE_PRIVATE
    )
  }

  fun <T> put(`object`: T, key: String) {
    //convert to string using gson
    val gson =
      GsonBuilder().create()
    // Serialises the whole object to JSON; the write is queued by apply() and not yet on disk when
    // this returns.
    val jsonString = gson.toJson(`object`)

    //save in shared prefs
    preferences.edit().putString(key, jsonString).apply()
  }

  /**
   * Reified so the target class is available at runtime; nested generic types are erased.
   */
  inline operator fun <reified T> get(key: String): T? {

    //get from shared prefs
    val storedString = preferences.getString(key, null)

    //convert string to object
    val gson =
      GsonBuilder().create()
    // An absent key yields null from Gson, so the result is nullable.
    return gson.fromJson(storedString, T::class.java)
  }
}
