/*
 * Shows a full-screen grid of tool tiles and passes each tap to an optional listener. onCreate
 * removes the title and sets full-screen mode before inflating the layout. It then attaches touch
 * handlers to fifteen tool tiles and a close button, and finally resizes fifteen tile containers
 * into squares. A tile tap only calls the matching method on mOnMoreToolsListener, so that
 * listener decides what happens next. The close button and the back key both just finish the
 * activity.
 */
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
 * The class is open, and its listener field is a public var, so a subclass or caller can supply
 * the tap handling without changing this code.
 */
open class MoreToolsActivity : AppCompatActivity() {
    /**
     * Nothing in this class assigns the listener. While it is null, every tool tap is silently
     * ignored through the safe calls below, but the close button still works.
     */
    var mOnMoreToolsListener: OnMoreToolsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires requestWindowFeature to run before setContentView. Calling it after the
        // content is set throws an AndroidRuntimeException, so this line must stay above the
        // layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // FLAG_FULLSCREEN is passed as both the value and the mask, so only that one flag changes
        // and the other window flags keep their values.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.layout_more_tools_activity)
        // Both setup steps look views up by id, so they only work after setContentView has
        // inflated the layout. Called earlier, findViewById would return null.
        onClick()
        initView()
    }

    private fun initView() {
        // Each tool tile is a square a quarter of the screen width wide
        val widthItem: Int = (HomeUtils().getDisplayMetrics().widthPixels * 0.25).toInt()
        // A new HomeUtils is created for every call. Width and height are both widthItem, which
        // keeps each container square whatever size the layout file gives it.
        HomeUtils().resizeViewByPixel(findViewById<RelativeLayout>(R.id.viewGroupFilter), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<RelativeLayout>(R.id.viewGroupMagic), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<RelativeLayout>(R.id.viewGroupStory), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupChange), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupPip), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupSky), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupGlitch), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupSpiral), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupBrush), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupHairColor), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupSticker), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupFrame), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupPortrait), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupText), widthItem, widthItem)
        HomeUtils().resizeViewByPixel(findViewById<LinearLayout>(R.id.viewGroupCollage), widthItem, widthItem)
    }

    private fun onClick() {
        // The tiles that take touches use mgLayout ids, while initView sizes viewGroup ids. Adding
        // a tool therefore means touching both methods. The view and motionEvent passed to
        // onCustomClick are not used by any handler here.
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutFilter), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                // The safe call makes a tap a no-op when no listener has been set. It does not
                // finish the activity, so any navigation is left to the listener.
                mOnMoreToolsListener?.onClickFilter()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutMagic), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickMagic()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutStory), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickStory()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutChange), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                // The Change tile maps to onClickChangeBg, so the listener method name does not
                // follow the tile id.
                mOnMoreToolsListener?.onClickChangeBg()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutPip), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickPip()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutSky), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickSky()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutGlitch), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickGlitch()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutSpiral), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickSpiral()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutBrush), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickBrush()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutHair), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                // The tile id is mgLayoutHair, but the callback is onClickHairColor, matching the
                // viewGroupHairColor container sized in initView.
                mOnMoreToolsListener?.onClickHairColor()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutFrameMoreTool), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                // The Frame tile uses the id mgLayoutFrameMoreTool rather than the plain mgLayout
                // pattern used by the other tiles.
                mOnMoreToolsListener?.onClickFrame()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutSticker), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickSticker()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutCollage), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickCollage()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutText), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickText()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutPortrait), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                mOnMoreToolsListener?.onClickPortrait()
            }
        })
        // The close button is looked up as a RelativeLayout, unlike the LinearLayout tool tiles.
        // The type argument has to match the view class declared in the layout.
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<RelativeLayout>(R.id.mgLayoutX), object : OnCustomClickListener {
            override fun onCustomClick(view: View, motionEvent: MotionEvent) {
                // The close button ends the activity without calling the listener, so a listener
                // is never told when the screen is dismissed this way.
                finish()
            }
        })
    }

    /**
     * super is not called. Back is handled by finish alone, which gives the same result as the
     * close button and does not notify the listener.
     */
    override fun onBackPressed() {
        finish()
    }
}
