/*
 * Sets up Hawk storage and both preference managers once, in onCreate, before any other component
 * starts.
 */
package g3.module.dripphoto

import android.app.Application

import com.orhanobut.hawk.Hawk

import g3.module.dripphoto.utils.ModelPreferencesManager
import g3.module.dripphoto.utils.PreferencesManager

class MainApp: Application() {
    override fun onCreate() {
        super.onCreate()
        init(this)
    }

    companion object {
        /**
         * Exposes init as a static method to Java callers.
         */
        @JvmStatic
        fun init(context: Application) {
            Hawk.init(context).build()
            ModelPreferencesManager.with(context)
            PreferencesManager.with(context)
        }
    }
}
