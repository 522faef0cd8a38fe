package lib.mylibutils

/**
 * Called once the step the caller waited for is done (a dialog confirmed, a file written).
 */
interface OnContinueListener {
    fun onContinueListener()
}
