/*
 * Constructing one at once runs the given lambda on a background AsyncTask thread.
 */
package g3.module.home.utils

import android.os.AsyncTask

open class AppDoAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {
    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }
    init {
        execute()
    }
}
