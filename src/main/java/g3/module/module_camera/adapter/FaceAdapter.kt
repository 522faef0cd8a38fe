/*
 * Shows a row of face icons from a list of DataItem. Each bound holder loads the item's
 * linkIconItem image with Glide into imgFace. It also sets a click listener that passes that
 * item's listDataItem to the constructor's onItemClick callback.
 */
package g3.module.module_camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.mlkit_vision.demo.java.facedetector.DataIcon
import g3.module.module_camera.R
import g3.module.module_camera.data.entities.DataItem

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class FaceAdapter(
    private val listIcon: ArrayList<DataItem>,
    private val onItemClick: (ArrayList<DataIcon>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var nameStart = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_face_camera, parent, false)

        return FaceHolder(view)
    }

    override fun getItemCount(): Int = listIcon.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listener = listIcon[position]
        (holder as FaceHolder).container(listener)
    }

    inner class FaceHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun container(item: DataItem) {
            Glide.with(itemView.context)
                .load(item.linkIconItem)
                .into(itemView.findViewById<ImageView>(R.id.imgFace))

            // This call goes to the holder's own private onItemClick below, not to the constructor
            // lambda, because the inner-class member is the closer match. The listener is set
            // again on every bind, so a recycled view reports its current item.
            onItemClick(item)
        }

        private fun onItemClick(item: DataItem) {
            itemView.setOnClickListener {
                // Used as a value here, onItemClick names the outer constructor callback, not this
                // method.
                onItemClick.invoke(item.listDataItem)
            }
        }
    }
}
