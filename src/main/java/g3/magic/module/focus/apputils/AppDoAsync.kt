/*
 * Constructing one immediately runs the handler once on a background thread and returns no result.
 */
package g3.magic.module.focus.apputils

import android.os.AsyncTask

class AppDoAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void?>() {
    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }


}
