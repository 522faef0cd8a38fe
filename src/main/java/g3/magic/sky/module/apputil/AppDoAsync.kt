/*
 * Runs the given lambda once on a background thread, starting from the constructor, so creating an
 * instance is enough to run it.
 */
package g3.magic.sky.module.apputil

import android.os.AsyncTask

class AppDoAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {

    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        handler.invoke()
        return null
    }
}
