package g3.module.home.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import g3.module.home.R
import g3.module.home.appinterface.OnMoreToolsListener
import g3.module.home.utils.HomeUtils
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

/**
 * Full-screen grid of editing tools. It does not act on a tool itself: each tap is forwarded to
 * mOnMoreToolsListener, and only closing is handled here.
 */
open class MoreToolsActivity : AppCompatActivity() {
    /**
     * Set by whoever opens this screen. While it is null every tool tap is silently ignored,
     * because each handler calls through it with a safe call; only the close button still works.
     */
    var mOnMoreToolsListener: OnMoreToolsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView; once the content view is installed
        // the window features can no longer change and the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.layout_more_tools_activity)
        // Click handlers are bound before the tiles are resized; both only need the views inflated
        // by setContentView above, so either order works, but neither may move above it.
        onClick()
        initView()
    }

    private fun initView() {
        // Each tool tile is a square a quarter of the screen width wide
        val widthItem: Int = (HomeUtils().getDisplayMetrics().widthPixels * 0.25).toInt()
        // The first three tiles are looked up as RelativeLayout and the rest as LinearLayout; the
        // type argument must match the layout file or the cast fails at runtime.
        HomeUtils().resizeViewByPixel(findViewById<RelativeLayout>(R.id_2.viewGroupFilter), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<RelativeLayout>(R.id_2.viewGroupMagic), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<RelativeLayout>(R.id_2.viewGroupStory), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupChange), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupPip), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupSky), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupGlitch), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupSpiral), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupBrush), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupHairColor), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupSticker), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupFrame), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupPortrait), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupText), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id_2.viewGroupCollage), widthItem, widthItem)
    }

    private fun onClick() {
        // Each tile reacts through the scale-on-touch helper instead of a plain click listener,
        // and forwards exactly one listener call per tap.
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutFilter), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickFilter()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutMagic), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickMagic()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutStory), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickStory()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutChange), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                // The tile named Change maps to onClickChangeBg, not a method named after the
                // tile.
                mOnMoreToolsListener?.onClickChangeBg()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutPip), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickPip()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutSky), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickSky()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutGlitch), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickGlitch()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutSpiral), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickSpiral()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutBrush), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickBrush()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutHair), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                // The layout id here is mgLayoutHair while the listener method is
                // onClickHairColor.
                mOnMoreToolsListener?.onClickHairColor()
            }
        })
        // This tile uses the id mgLayoutFrameMoreTool, not mgLayoutFrame.
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutFrameMoreTool), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickFrame()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutSticker), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickSticker()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutCollage), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickCollage()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutText), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickText()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id_2.mgLayoutPortrait), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickPortrait()
            }
        })
        // The close control finishes this activity directly and never notifies the listener.
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<RelativeLayout>(R.id_2.mgLayoutX), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                finish()
            }
        })
    }

    /**
     * Back only finishes this activity, the same as the close control, and the listener is never
     * told.
     */
    override fun onBackPressed() {
        finish()
    }
}
