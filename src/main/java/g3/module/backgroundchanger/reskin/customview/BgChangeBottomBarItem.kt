/*
 * Bottom-bar tab view built from a layout and styled attributes. It shows a title and an icon, and
 * active and deActive swap between the focused and normal look. Both methods look the views up by
 * id on every call.
 */
package g3.module.backgroundchanger.reskin.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import g3.module.backgroundchanger.R

/**
 * attrs is required because the title and both icons come from the bgchange_item_bar_view
 * styleable.
 */
class BgChangeBottomBarItem @JvmOverloads constructor(context: Context, attrs : AttributeSet)
    : LinearLayout(context, attrs) {

    /**
     * Normal and focused icons are kept so that deActive and active can switch between them later
     * without reading attributes again.
     */
    var icon : Drawable? = null
    var iconFocus : Drawable? = null
    /**
     * The layout must be inflated first so that txtTitle and imgIcon exist when they are filled.
     * The TypedArray is recycled only after every attribute has been read.
     */
    init {
        inflate(context, R.layout.bgchange_item_footer_bar, this)
        val arr : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.bgchange_item_bar_view, 0 , 0)
        val title = arr.getString(R.styleable.bgchange_item_bar_view_bgchange_bar_text)
        icon = arr.getDrawable(R.styleable.bgchange_item_bar_view_bgchange_bar_icon)
        iconFocus = arr.getDrawable(R.styleable.bgchange_item_bar_view_bgchange_bar_icon_focus)

        findViewById<TextView>(R.id.txtTitle).text = title
        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(icon)
        arr.recycle()
    }

    /**
     * Selected look: a bold title in a fixed colour and the focused icon. deActive reverses all
     * three changes.
     */
    fun active()
    {
        findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.parseColor("#30081F"))
        findViewById<TextView>(R.id.txtTitle).setTypeface(null, Typeface.BOLD)
        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(iconFocus)
    }

    fun deActive()
    {
        findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.parseColor("#97A1BD"))
        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(icon)
        findViewById<TextView>(R.id.txtTitle)?.setTypeface(null, Typeface.NORMAL)
    }
}
