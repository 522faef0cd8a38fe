/*
 * Runs the given lambda on an AsyncTask background thread as soon as the object is constructed.
 */
package g3.module.colorsplash.utils

import android.os.AsyncTask

class AppDoAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {
    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }
}
