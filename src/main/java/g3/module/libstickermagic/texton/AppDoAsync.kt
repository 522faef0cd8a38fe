/*
 * Constructing it starts an AsyncTask that runs the handler once on a background thread.
 */
package g3.module.libstickermagic.texton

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
