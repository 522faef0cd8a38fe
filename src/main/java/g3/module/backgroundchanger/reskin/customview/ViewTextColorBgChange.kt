/*
 * Labelled colour swatch view. It inflates a layout, fills the title and an optional icon from the
 * same styled attributes as the bottom-bar item, and setColorIcon paints a rounded solid colour
 * behind the image.
 */
package g3.module.backgroundchanger.reskin.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import g3.module.backgroundchanger.R

class ViewTextColorBgChange @JvmOverloads constructor(context: Context, attrs : AttributeSet)
    : LinearLayout(context, attrs) {

    var icon : Drawable? = null
    var iconFocus : Drawable? = null
    init {
        inflate(context, R.layout.bgchange_view_text_color, this)
        val arr : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.bgchange_item_bar_view, 0 , 0)
        val title = arr.getString(R.styleable.bgchange_item_bar_view_bgchange_bar_text)
        icon = arr.getDrawable(R.styleable.bgchange_item_bar_view_bgchange_bar_icon)
        iconFocus = arr.getDrawable(R.styleable.bgchange_item_bar_view_bgchange_bar_icon_focus)

        findViewById<TextView>(R.id.txtTitle).text = title
        // Without an icon attribute, the image keeps whatever the layout defines.
        if (icon!= null) findViewById<ImageView>(R.id.imgIcon).setImageDrawable(icon)
        arr.recycle()
    }

    /**
     * Builds a new GradientDrawable on each call, filled with colorBg and with corners set by
     * bgchange_radius_item.
     */
    fun setColorIcon(colorBg : Int)
    {
        val shape = GradientDrawable()
        shape.setColor(colorBg)
        shape.cornerRadius = context.resources.getDimension(R.dimen.bgchange_radius_item)

        // It is set as the background, so any icon drawable still draws on top of the colour.
        findViewById<ImageView>(R.id.imgIcon)?.background = shape
    }
}
