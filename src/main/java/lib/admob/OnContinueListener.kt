package lib.admob

/**
 * Called when an ad flow is over (for a rewarded video: closed, or closed after the reward) and
 * the app may go on.
 */
interface OnContinueListener {
    fun onContinue()
}
