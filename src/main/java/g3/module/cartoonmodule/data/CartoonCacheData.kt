/*
 * init rebuilds styleObject from scratch, so it must run before the catalogue is read and again
 * after each save, which CartoonStyleData.save does. A missing string key stays null, a missing
 * folder list becomes an empty list, and a missing Hawk key gives a null model link.
 */
package g3.module.cartoonmodule.data

import android.content.Context
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import g3.module.cartoonmodule.`object`.StyleObject
import g3.module.cartoonmodule.network.FolderObject
import g3.module.cartoonmodule.utils.CartoonConfig

/**
 * The style catalogue last saved by CartoonStyleData: links and folders from the cartoon
 * preferences, model links from Hawk. Empty until a catalogue has been saved once.
 */
object CartoonCacheData {
    /**
     * Replaced by a new instance on each init, so references taken earlier do not see later saves.
     */
    var styleObject = StyleObject()

    fun init(context: Context) {
        val prefs = context.getSharedPreferences(CartoonConfig.prefsName, Context.MODE_PRIVATE)
        styleObject = StyleObject().apply {
            startLink = prefs.getString(CartoonConfig.start_link, null)
            rootFolder = prefs.getString(CartoonConfig.root_folder, null)
            endLink = prefs.getString(CartoonConfig.end_link, null)
            listFolder = prefs.getString(CartoonConfig.listFolder, null)
                ?.let { Gson().fromJson(it, Array<FolderObject>::class.java).toList() } ?: ArrayList()
            f16_256 = Hawk.get(CartoonConfig.f16_256, null)
            f16_384 = Hawk.get(CartoonConfig.f16_384, null)
            quantized_256 = Hawk.get(CartoonConfig.quantized_256, null)
            quantized_384 = Hawk.get(CartoonConfig.quantized_384, null)
        }
    }
}
