package g3.module.libbrushred.apputils

import android.os.AsyncTask

/**
 * Starts running as soon as it is constructed; doAsyncThread runs off the main thread and nothing is
 * posted back.
 */
class AppDoAsync(val doAsyncThread: () -> Unit) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg params: Void): Void? {
        doAsyncThread()
        return null
    }

    init {
        execute()
    }

}
