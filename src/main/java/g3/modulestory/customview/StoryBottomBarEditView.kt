/*
 * Inflates the edit bottom-bar layout into itself and forwards clicks on its close, change-image,
 * filter, adjustment, crop, rotate, flip and zoom buttons to one IStoryBottomBarEdit listener. All
 * three constructors run the same init, which inflates first and then wires the click handlers.
 * Each handler reads the listener field at click time, so the listener can be set at any point
 * after construction, and clicks before setListenner do nothing.
 */
package g3.modulestory.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import g3.modulestory.R

class StoryBottomBarEditView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }


    /**
     * Inflation must come before initBottomBarEdit, because its findViewById lookups only find
     * buttons that already exist under this view; passing true attaches the inflated layout as a
     * child of this view.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_story_edit_bottom_bar, this, true)
        initBottomBarEdit()
    }

    /**
     * Implemented by the host to react to the bar, with one method per button.
     */
    interface IStoryBottomBarEdit {
        fun onCloseClick()
        fun onChangeImageClick()
        fun onFilterClick()
        fun onAdjustmentClick()
        fun onCropClick()
        fun onRotateClick()
        fun onFlipHClick()
        fun onFlipVClick()
        fun onZoomInClick()
        fun onZoomOutClick()
    }

    private var listenner: IStoryBottomBarEdit? = null

    /**
     * Each lookup uses ?.apply, so an id missing from the inflated layout is skipped rather than
     * failing. The close button is looked up as a RelativeLayout and the rest as
     * StoryBottomItemView.
     */
    private fun initBottomBarEdit() {
        findViewById<RelativeLayout>(R.id.btnCloseEditBottomBar)?.apply {
            setOnClickListener {
                listenner?.onCloseClick()
            }
        }

        findViewById<StoryBottomItemView>(R.id.storyBtnChangeImage)?.apply {
            setOnClickListener {
                listenner?.onChangeImageClick()
            }
        }

        findViewById<StoryBottomItemView>(R.id.storyBtnFilter)?.apply {
            setOnClickListener {
                listenner?.onFilterClick()
            }
        }

        findViewById<StoryBottomItemView>(R.id.storyBtnAdjustment)?.apply {
            setOnClickListener {
                listenner?.onAdjustmentClick()
            }
        }

        findViewById<StoryBottomItemView>(R.id.storyBtnCrop)?.apply {
            setOnClickListener {
                listenner?.onCropClick()
            }
        }

        findViewById<StoryBottomItemView>(R.id.storyBtnRotate)?.apply {
            setOnClickListener {
                listenner?.onRotateClick()
            }
        }

        findViewById<StoryBottomItemView>(R.id.storyBtnFlipH)?.apply {
            setOnClickListener {
                listenner?.onFlipHClick()
            }
        }

        findViewById<StoryBottomItemView>(R.id.storyBtnFlipV)?.apply {
            setOnClickListener {
                listenner?.onFlipVClick()
            }
        }

        findViewById<StoryBottomItemView>(R.id.storyBtnZoomIn)?.apply {
            setOnClickListener {
                listenner?.onZoomInClick()
            }
        }

        findViewById<StoryBottomItemView>(R.id.btnStoryZoomOut)?.apply {
            setOnClickListener {
                listenner?.onZoomOutClick()
            }
        }

    }

    /**
     * Replaces any earlier listener, so only the most recent one receives clicks.
     */
    fun setListenner(callBack: IStoryBottomBarEdit) {
        listenner = callBack
    }
}
