/*
 * A bar item that inflates an icon-and-title layout and fills it from XML attributes: title text,
 * a normal icon and a focus icon. active() shows the focus icon with a bold title; deActive()
 * restores the normal icon and normal weight. Both set the same title color.
 */
package g3.modulestory.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import g3.modulestory.R

class StoryBottomItemView : LinearLayout {

    /**
     * Only this two-argument constructor exists, so the view can be built from XML but not from a
     * Context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.story_magic_item_footer_bar, this)

        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.StoryBottomItemView, 0, 0)
        val text = attributes.getString(R.styleable.StoryBottomItemView_story_bottom_item_text)
        icon = attributes.getDrawable(R.styleable.StoryBottomItemView_story_bottom_item_icon)
        iconFocus =
            attributes.getDrawable(R.styleable.StoryBottomItemView_story_bottom_item_icon_focus)

        findViewById<TextView>(R.id.txtTitle).text = text
        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(icon)

        // Called only after all values are read, because the typed array cannot be used once
        // recycled.
        attributes.recycle()
    }

    /**
     * Either drawable stays null when its attribute is absent, and showing it then clears the
     * image.
     */
    var icon: Drawable? = null
    var iconFocus: Drawable? = null

    fun active() {
        findViewById<TextView>(R.id.txtTitle)?.apply {
            setTextColor(Color.parseColor("#30081F"))
        }
        findViewById<TextView>(R.id.txtTitle).setTypeface(
            null,
            Typeface.BOLD
        )
        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(iconFocus)
    }

    fun deActive() {
        findViewById<TextView>(R.id.txtTitle)?.apply {
            setTextColor(Color.parseColor("#30081F"))
        }
        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(icon)
        findViewById<TextView>(R.id.txtTitle)?.setTypeface(
            null,
            Typeface.NORMAL
        )
    }
}
