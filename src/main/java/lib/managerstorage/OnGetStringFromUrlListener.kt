package lib.managerstorage

/**
 * Answer of ManagerStorage.getStringFromUrl, on the main thread: the text of the file, or a
 * failure (no response, or an HTTP error status).
 */
interface OnGetStringFromUrlListener {
    fun OnSuccessListener(str: String)
    fun OnFailListener()
}
