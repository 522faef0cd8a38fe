package lib.myfirebase

/**
 * Answer of MyFirebase.initFirebaseRemote: the value of the requested key once the fetch is
 * done (the default when no remote value exists), or a failed fetch.
 */
interface OnFetch {
    fun OnSuccess(data: String)
    fun OnFail()
}
