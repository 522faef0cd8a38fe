/*
 * Runs the given lambda once on a background thread, starting as soon as the object is
 * constructed.
 */
package com.calvomex

import android.os.AsyncTask

class AppDoAsync (val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {

    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }

}
