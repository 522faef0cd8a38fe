/*
 * Caches the views of one template row, looked up once at construction: a title container and its
 * text, a nested RecyclerView for that row's photos, and a transparent view.
 */
package g3.libstoryui.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.modulestory.R

class ListTemplateViewHolder(view: View)  : RecyclerView.ViewHolder(view){
     val imgTitleStory : RelativeLayout = view.findViewById(R.id.imgTitleStory)
     val txtTitleStory : TextView  = view.findViewById(R.id.txtTitleStory)
    val rvListPhotoStory : RecyclerView  = view.findViewById(R.id.rvListPhotoStory)
     val transparentView : View = view.findViewById(R.id.transparentView)

}
