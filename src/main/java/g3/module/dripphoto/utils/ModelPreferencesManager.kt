package g3.module.dripphoto.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.GsonBuilder

/**
 * Gson-backed store over the "drip_uri" preferences file; with() must run before put or get, or
 * the lateinit field throws.
 */
object ModelPreferencesManager {
  private const val PREFERENCES_FILE_NAME = "drip_uri"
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
    // Any object Gson can serialise is stored as one JSON string; apply() writes asynchronously.
    val jsonString = gson.toJson(`object`)

    //save in shared prefs
    preferences.edit().putString(key, jsonString).apply()

  }

  /**
   * Inline reified so T::class.java is known; generic type arguments of T are erased, so lists
   * come back untyped.
   */
  inline operator fun <reified T> get(key: String): T? {

    //get from shared prefs
    val storedString = preferences.getString(key, null)

    //convert string to object
    val gson =
      GsonBuilder().create()
    // A missing key gives a null string, which Gson turns into null, so the result is nullable.
    return gson.fromJson(storedString, T::class.java)
  }
}
