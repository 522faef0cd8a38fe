/*
 * Shows a list of dispersion effects as rows and tracks which row is selected. Each bind loads the
 * model's resource into the row image with Glide through DispersionAppUtils. It hides the action
 * layout on every row except the selected one. A tap on an unselected row passes its position to
 * onClickEffectDispersion. The adapter never changes the selection itself, so the caller must call
 * setCurrentPos afterwards to move the highlight.
 */
package g3.module.libdispersioneffect.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libdispersioneffect.R
import g3.module.libdispersioneffect.apputils.DispersionAppUtils
import g3.module.libdispersioneffect.entities.EffectDispersionModel

import kotlinx.android.extensions.LayoutContainer

/**
 * Modules: EffectDispersionAdapter
 */
class EffectDispersionAdapter(private val mList: ArrayList<EffectDispersionModel>,val onClickEffectDispersion: (position: Int) -> Unit,private val openActionEffect: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no row is selected, since positions start at 0; while it holds, every row hides its
     * action layout and every tap reaches the callback.
     */
    private var mCurrentPos = -1
    // Gets the number of effects in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Rebinds every row, because both the old and the new selected rows change and the old
     * position is not kept.
     */
    fun setCurrentPos(itemPos: Int) {
        this.mCurrentPos = itemPos
        notifyDataSetChanged()
    }

    // Creates a new view for a recycler view item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.mp_dispersion_item_effectdispersion,
            parent,
            false
        )
        return EffectViewHolder(itemView)
    }
    // Is used to replaces the content of a view
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mList[position]
        when (holder) {
            is EffectViewHolder -> holder.container(model, position)
        }
    }

    inner class EffectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        /**
         * The position is captured at bind time and compared with mCurrentPos when the tap
         * happens. For example, with mCurrentPos at 2, tapping row 2 does nothing and tapping row
         * 3 calls onClickEffectDispersion(3).
         */
        fun container(item: EffectDispersionModel, position: Int) {
            val imgUrl = item.resource
            val dispersionAppUtils = DispersionAppUtils()
            dispersionAppUtils.setImage(containerView.findViewById<ImageView>(R.id.mpDispersionItemIvEffect),imgUrl)

            // The layout is made visible first so a recycled holder starts from one known state;
            // non-selected rows hide it again below.
            containerView.findViewById<RelativeLayout>(R.id.mpDispersionItemLayoutAction).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.mpDispersionItemIvEffect).visibility = View.VISIBLE

            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(itemView, object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    if (position != mCurrentPos){
                        onClickEffectDispersion(position)
                    }
                }
            })

            // Only the selected row keeps its action layout visible.
            if (mCurrentPos == position) {
                containerView.findViewById<RelativeLayout>(R.id.mpDispersionItemLayoutAction).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.mpDispersionItemIvEffect).visibility = View.VISIBLE
                containerView.findViewById<RelativeLayout>(R.id.mpDispersionItemLayoutAction).visibility = View.VISIBLE
            } else {
                containerView.findViewById<RelativeLayout>(R.id.mpDispersionItemLayoutAction).visibility = View.GONE
            }
        }
    }

}
