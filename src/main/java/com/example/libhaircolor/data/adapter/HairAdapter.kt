/*
 * Positions are shifted by one: row 0 is the no-colour row, row n binds listHair[n - 1], and both
 * callbacks report adapter positions. The highlight moves only when the host calls
 * checkBgPosition; taps never change it. Lock state is read from each item and HairUtils' flags at
 * bind time. After the VIP or unlock flags change, the host calls updateItemCate to rebind every
 * row, so the lock icons and tap handling follow.
 */
package com.example.libhaircolor.data.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.libhaircolor.R
import com.example.libhaircolor.data.entities.DataHair
import com.example.libhaircolor.utils.HairUtils
import g3.module.dialogmagic.unlock.TimeAdsManage

/**
 * No colour, then the hair colours. A tap on the first row hands on no image (onItemClick with
 * null): the editor selects and taps that row as the tool opens, before the hair is found. A tap
 * on an open colour loads its colour image and hands it on with the position (onItemClick); a tap
 * on a locked one hands on its position and name (onLockClick), so that the editor asks to unlock
 * it. A locked colour is open to VIP, after the video unlock, and for the time a watched video
 * gave its name (TimeAdsManage).
 */
class HairAdapter(
    private val listHair: ArrayList<DataHair>,
    private val onItemClick: (Bitmap?, Int) -> Unit,
    private val onLockClick: (Int, String) -> Unit
) : RecyclerView.Adapter<HairAdapter.HairHolder>() {
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HairHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hair_color, parent, false))

    override fun getItemCount() = listHair.size + 1

    override fun onBindViewHolder(holder: HairHolder, position: Int) {
        val itemView = holder.itemView
        itemView.findViewById<View>(R.id.viewSelectHair).visibility =
            if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        if (position == 0) {
            Glide.with(itemView.context).load(R.drawable.ic_none_portrait).into(itemView.findViewById<ImageView>(R.id.imgHairColor))
            itemView.findViewById<View>(R.id.imgLockHair).visibility = View.GONE
            itemView.setOnClickListener { onItemClick(null, position) }
            return
        }
        val item = listHair[position - 1]
        Glide.with(itemView.context).load(item.thumb).into(itemView.findViewById<ImageView>(R.id.imgHairColor))
        val locked = isLocked(item)
        itemView.findViewById<View>(R.id.imgLockHair).visibility = if (locked) View.VISIBLE else View.GONE
        itemView.setOnClickListener {
            if (locked) {
                onLockClick(position, item.name)
                return@setOnClickListener
            }
            // onItemClick fires only once the full colour image has loaded, not on the tap itself.
            // The thumbnail shown in the row is a separate load.
            Glide.with(itemView.context).asBitmap().load(item.link).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onItemClick(resource, position)
                }

                // Nothing to release here: the bitmap has already been handed on.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }

    /**
     * A colour is locked only when all four conditions hold. The TimeAdsManage check runs last,
     * and only for locked colours of non-VIP users without the video unlock.
     */
    private fun isLocked(item: DataHair) = item.isLock && !HairUtils.premiumUser && !HairUtils.unLockedByAds &&
        TimeAdsManage.getInstance().checkShowUnlockAds(item.name)

    fun checkBgPosition(position: Int) {
        // Only the old and new rows are rebound. Passing the same position twice just rebinds that
        // row.
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    fun updateItemCate() {
        notifyDataSetChanged()
    }

    class HairHolder(view: View) : RecyclerView.ViewHolder(view)
}
