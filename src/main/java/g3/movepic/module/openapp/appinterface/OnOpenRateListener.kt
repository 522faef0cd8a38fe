/*
 * onFeedback gets the feedback box's text as typed, possibly empty.
 */
package g3.movepic.module.openapp.appinterface

/** The three answers of the rate screen (RateOpenActivity). */
interface OnOpenRateListener {
    fun onRate()

    fun onFeedback(message: String)

    fun onFinish()
}
