/*
 * Runs the handler on an AsyncTask background thread as soon as it is constructed.
 */
package g3.module.filtermodule.utils

import android.os.AsyncTask

open class AppDoAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {

    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }
}
