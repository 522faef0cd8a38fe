/*
 * Wires the three controls of the rate layout to OnOpenRateListener; the activity does nothing
 * more with a tap. Until a subclass calls setOnRateListener, taps are ignored.
 */
package g3.movepic.module.openapp.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import g3.movepic.module.openapp.R
import g3.movepic.module.openapp.appinterface.OnOpenRateListener

/**
 * The rate screen: rate the app, send a feedback message or go on. Each answer goes to the
 * listener that the subclass sets; the native ad goes into llAdsRate.
 */
open class RateOpenActivity : AppCompatActivity() {
    private var onOpenRateListener: OnOpenRateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mp_layout_rate_open_activity)
        findViewById<TextView>(R.id.txtRateOpen).setOnClickListener { onOpenRateListener?.onRate() }
        findViewById<TextView>(R.id.txtSendFeedback).setOnClickListener {
            // The box is read at the moment of the tap, so the listener gets whatever is typed
            // then, possibly an empty string.
            onOpenRateListener?.onFeedback(findViewById<EditText>(R.id.edtFeedback).text.toString())
        }
        findViewById<TextView>(R.id.rlNextRate).setOnClickListener { onOpenRateListener?.onFinish() }
    }

    fun setOnRateListener(listener: OnOpenRateListener) {
        onOpenRateListener = listener
    }
}
