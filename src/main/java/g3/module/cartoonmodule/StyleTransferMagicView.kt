/*
 * Hosts the cartoon style-transfer screen: it inflates its layout, hands the views to a
 * CartoonModule and forwards close and apply actions to an IStyleTransferCallback. setBitmap is
 * the entry point, and the buttons have no handlers until it runs. The callback is read when a
 * click happens, so it can be set before or after setBitmap. backStyle lets the host send a back
 * press either to the module or to its own handler.
 */
package g3.module.cartoonmodule

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import g3.module.cartoonmodule.module.CartoonModule
import g3.module.cartoonmodule.utils.Screen

class StyleTransferMagicView : RelativeLayout {
    private var cartoonModule: CartoonModule? = null
    private var listenner: IStyleTransferCallback? = null

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.activity_cartoon_magic, this, true)
        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        Screen.init(context as AppCompatActivity)
    }

    /**
     * This constructor is used by XML inflation and passes a defStyleAttr of 0. There is no
     * constructor without attributes.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : this(
        context,
        attrs,
        0
    ) {
    }


    /**
     * Each call builds a new CartoonModule, so Apply always saves from the latest bitmap. It also
     * adds one more layout listener.
     */
    fun setBitmap(bitmap: Bitmap) {
        connectView(bitmap)
        listener()
        calculateView()
    }


    // The editor's crop step hands the cropped bitmap over under this name.
    fun setListBitmapStyle(bitmap: Bitmap) = setBitmap(bitmap)

    // Once laid out, give the style panel and the mode panel the same height
    private fun calculateView() {
        val viewGroupModeStyleTranster: LinearLayout? =
            findViewById(R.id.viewGroupModeStyleTranster)
        val viewTreeObserver: ViewTreeObserver =
            viewGroupModeStyleTranster?.viewTreeObserver ?: return
        // The listener removes itself after the first layout pass. It then posts the measurement,
        // so the heights are read once that pass has finished.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val viewGroupModeStyleTranster: LinearLayout? =
                    findViewById(R.id.viewGroupModeStyleTranster)
                viewGroupModeStyleTranster?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                viewGroupModeStyleTranster?.post(Runnable {
                    val h1 = findViewById<LinearLayout>(R.id.layoutStyle).measuredHeight
                    val h2 = findViewById<LinearLayout>(R.id.viewGroupModeStyleTranster).measuredHeight
                    // Both panels take the taller height: if the style panel is 300px and the mode
                    // group is 420px, both become 420px.
                    val h: Int = Math.max(h1, h2)
                    findViewById<LinearLayout>(R.id.layoutStyle)?.layoutParams?.height = h
                    findViewById<LinearLayout>(R.id.viewGroupModeStyleTranster)?.layoutParams?.height = h
                    Log.d("TTT", "H style transfer = $h")
                })
            }
        })

    }

    private fun listener() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            listenner?.onClose()
        }
        findViewById<ImageView>(R.id.ivApply).setOnClickListener {
            // Saving runs on the UI thread inside the click, before the callback receives the
            // bitmap.
            val bitmap = cartoonModule?.savePhotoTransferred()
            listenner?.onApply(bitmap)
        }
    }


    private fun connectView(bitmap: Bitmap) {
        cartoonModule = CartoonModule(context)
        cartoonModule?.mBitmap = bitmap

        // The 18 views are passed by position, so their order must match viewConfig's parameters.
        // Every id must exist in activity_cartoon_magic.
        cartoonModule!!.viewConfig(
            findViewById(R.id.rootLayout),
            findViewById(R.id.frmPhoto),
            findViewById(R.id.imgOrigin),
            findViewById(R.id.imgInput),
            findViewById(R.id.imgCustomMix),
            findViewById(R.id.rvMode),
            findViewById(R.id.btnNoneStyle),
            findViewById(R.id.sbRatioStyle),
            findViewById(R.id.sbAlphaStyle),
            findViewById(R.id.txtStyleValue),
            findViewById(R.id.txtOpacityValue),
            findViewById(R.id.rvStyle),
            findViewById(R.id.rvTitleStyle),
            findViewById(R.id.styleTransferLoading),
            findViewById(R.id.viewGroupModeStyleTranster),
            findViewById(R.id.viewDownMode),
            findViewById(R.id.layoutStyle),
            findViewById(R.id.llItemLayoutActionNone)
        )

        // The module's own close path reaches the host callback in the same way as ivClose.
        cartoonModule?.listener = (object : CartoonModule.IViewListennerStyleTransfer {
            override fun onClose() {
                listenner?.onClose()
            }
        })
    }

    fun setStyleTransferListener(callBack: IStyleTransferCallback) {
        listenner = callBack
    }

    fun onPause() {
    }

    fun backStyle(isBack: () -> Unit) {
        // While the mode group is visible, a back press goes to the module's toggle. Otherwise the
        // host's isBack lambda runs. The view must exist, because findViewById is not null-checked
        // here.
        if (findViewById<LinearLayout>(R.id.viewGroupModeStyleTranster).visibility == View.VISIBLE) {
            cartoonModule?.toggle()
        } else {
            isBack.invoke()
        }
    }
}
