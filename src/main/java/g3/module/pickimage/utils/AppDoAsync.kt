package g3.module.pickimage.utils

import android.os.AsyncTask

/**
 * Starting inside init means a subclass's own initializers run after execute(), so the task must
 * not depend on subclass state.
 */
open class AppDoAsync (val handler: () -> Unit): AsyncTask<Void, Void, Void>() {
    // The task starts as soon as it is created
    init {
        execute()
    }

    override fun doInBackground(vararg params: Void): Void? {
        // Runs on the AsyncTask background thread; the handler must not touch views, and any
        // result is discarded.
        handler()
        return null
    }
}
