/*
 * A RecyclerView adapter that shows each DataBeauty entry as an icon-and-title tab and reports
 * touches on a tab to the onItemClick callback. Text color and item width are adapter-wide state:
 * setColorText stores a color and key, picks a width and rebinds every row, and onCreateViewHolder
 * recomputes the width from the stored key. The inner holder applies that shared state to each row
 * and attaches the touch handler.
 */
package g3.magic.magic.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.magic.R
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.data.entities.ItemKey
import g3.module.home.utils.HomeUtils

import kotlinx.android.extensions.LayoutContainer

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

class ItemMagicAdapter(
    private val listPhotoTab: ArrayList<DataBeauty>,
    private val onItemClick: (DataBeauty, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays 0 until the first holder is created, so a five-across width chosen by setColorText
     * before then is 0 until onCreateViewHolder recomputes it.
     */
    private var mWidthScreen = 0
    private var mWidthItem = 0
    private var positionItem = -1
    private var mWidthDefault = 0
    private var mKey: ItemKey? = null
    var mColorText = "#30081F"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Width values are recomputed here for each new holder, keeping the width chosen by the
        // last setColorText key.
        mWidthScreen = HomeUtils().getDisplayMetrics().widthPixels
        mWidthDefault = HomeUtils().dpToPx(75f, parent.context).toInt()
        mWidthItem = when (mKey) {
            // For example, a 1080-pixel-wide screen gives 1080 / 5.0 = 216 pixels per item.
            ItemKey.TAB_ADD, ItemKey.TAB_RE_TOUCH -> (mWidthScreen / 5.0f).toInt()
            else -> mWidthDefault
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo_tab_detail, parent, false)
        return TabEditorHolder(view)
    }

    override fun getItemCount(): Int = listPhotoTab.size

    fun setColorText(color: String, key: ItemKey) {
        mColorText = color
        mKey = key
        // These tabs fit five items across the screen; others use the default width
        mWidthItem = when (key) {
            ItemKey.TAB_ADD -> (mWidthScreen / 5.0f).toInt()
            ItemKey.TAB_RE_TOUCH -> (mWidthScreen / 5.0f).toInt()
            else -> mWidthDefault
        }
        // Rebinds all rows so visible holders pick up the new color and width.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = listPhotoTab[position]
        when (holder) {
            is TabEditorHolder -> {
                holder.container(item, position)
            }
        }
    }

    /**
     * Resets the position without a refresh, unlike setDefaultPosition.
     */
    fun setDefaultPositionItem() {
        positionItem = -1
    }

    fun setDefaultPosition() {
        positionItem = -1
        notifyDataSetChanged()
    }

    inner class TabEditorHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        fun container(item: DataBeauty, position: Int) {
            containerView.findViewById<ImageView>(R.id.imgIconEditor).setImageResource(item.res)
            containerView.findViewById<TextView>(R.id.txtTitleEditor).text =
                itemView.context.getString(item.title)
            containerView.findViewById<TextView>(R.id.txtTitleEditor)
                .setTextColor(Color.parseColor(mColorText))
            // This is a minimum width, so a row with wider content can still grow past it.
            containerView.findViewById<RelativeLayout>(R.id.rlViewScale).minimumWidth = mWidthItem
            listener(item, position)
        }

        private fun listener(item: DataBeauty, position: Int) {
            UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(itemView, object :
                OnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    // Reports the position captured at bind time, which can be stale if the list
                    // changes without a rebind.
                    onItemClick(item, position)
                }
            })
        }
    }
}
