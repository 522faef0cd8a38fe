/*
 * Shows the photo editor's tool tabs as a RecyclerView row built from a list of PhotoTabItem and
 * keeps at most one tab highlighted. Binding and taps use the same two flags, isTypeFrame and
 * isBitmapShow. When isTypeFrame is true and isBitmapShow is false, only PHOTO_FRAME and
 * PHOTO_CREATE_FRAME tabs are active: their taps go to onItemClick, while taps on other tabs go to
 * onFrameNull. A tap that reaches onItemClick then either moves the highlight or clears it,
 * depending on the tab's keyItem. Every setter that changes a flag or the highlight asks the
 * adapter to redraw, so the row stays in step with the state.
 */
package g3.magic.utils.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.magic.R
import g3.magic.utils.entities.PhotoTabItem

import kotlinx.android.extensions.LayoutContainer

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

class TabPhotoEditorAdapter(private val listPhotoTab: ArrayList<PhotoTabItem>,
                            private val onItemClick: (PhotoTabItem, Int) -> Unit,
                            private val onFrameNull: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Index of the highlighted tab, or -1 when none is highlighted; positionS keeps the previous
   * index so both old and new rows can be redrawn.
   */
  private var positionItem = -1
  private var positionS = -1
  private var isBitmapShow = false
  private var isTypeFrame = false

  fun setDefaultPosition() {
    positionItem = -1
    notifyDataSetChanged()
  }

  /**
   * Clears the highlight without notifying, so the rows keep their old look until they are next
   * rebound.
   */
  fun setDefaultPositionItem() {
    positionItem = -1
  }

  /**
   * Acts as a tap on the first tab but calls onItemClick directly, skipping the frame gating in
   * clickItem; its key list is shorter than the one in setOnClick, so a first tab keyed BORDER
   * fires the callback yet clears the highlight here.
   */
  fun setOnClickCollage() {
    val itemPhotoTab = listPhotoTab[0]
    onItemClick(listPhotoTab[0], 0)
    if (itemPhotoTab.keyItem == "PHOTO_MEIDA" || itemPhotoTab.keyItem == "PHOTO_REMOVE_BG" || itemPhotoTab.keyItem == "STICKER" ||
        itemPhotoTab.keyItem == "TEXT" || itemPhotoTab.keyItem == "PHOTO_FRAME" || itemPhotoTab.keyItem == "PHOTO_CREATE_FRAME" ||
        itemPhotoTab.keyItem == "PHOTO_COLLAGE" || itemPhotoTab.keyItem == "FILTER" || itemPhotoTab.keyItem == "OVERLAY") {
      selectItemColor(0)
    } else {
      setDefaultPosition()
    }
  }

  /**
   * Example: with tab 2 highlighted, selecting 5 sets positionS=2 and positionItem=5, then rebinds
   * rows 5 and 2, and row 2 is drawn plain because 2 no longer equals positionItem.
   */
  fun selectItemColor(position: Int) {
    positionS = positionItem
    positionItem = position
    notifyItemChanged(position)
    notifyItemChanged(positionS)
  }

  /**
   * Both flags change which tabs are active, so every row is rebound rather than a single row.
   */
  fun checkBitmapFrame(isBmFrameShow: Boolean) {
    isBitmapShow = isBmFrameShow
    notifyDataSetChanged()
  }

  fun checkTypePhoto(isTypeFrame: Boolean) {
    this.isTypeFrame = isTypeFrame
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_tab, parent, false)
    return TabEditorHolder(inflatedView)
  }

  override fun getItemCount(): Int {
    return listPhotoTab.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemPhotoTab = listPhotoTab[position]
    if (holder is TabEditorHolder) {
      holder.container(itemPhotoTab, position)
    }
  }

  inner class TabEditorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    override val containerView: View?
      get() = itemView

    /**
     * Icon, title and click listener are set again on every bind because holders are recycled
     * between positions.
     */
    fun container(itemPhoneTab: PhotoTabItem, position: Int) {
      val ivTabEditor: ImageView = itemView.findViewById(R.id.imgIconEditor)
      ivTabEditor.setImageDrawable(itemView.context.getDrawable(itemPhoneTab.drawable))
      val txtTitleEditor: TextView = itemView.findViewById(R.id.txtTitleEditor)
      txtTitleEditor.text = itemPhoneTab.title
      listener(itemPhoneTab, position)

      if (isTypeFrame) {
        if (isBitmapShow) {
          setClickColor(position, itemPhoneTab)
        } else {
          if (itemPhoneTab.keyItem == "PHOTO_FRAME" || itemPhoneTab.keyItem == "PHOTO_CREATE_FRAME") {
            setClickColor(position, itemPhoneTab)
          } else {
            // A disabled tab only gets the dimmed text color; its icon stays at the default
            // drawable set above.
            itemView.findViewById<TextView>(R.id.txtTitleEditor).setTextColor(itemView.context.resources
                .getColor(R.color.color_dialog_click))
          }
        }
      } else {
        setClickColor(position, itemPhoneTab)
      }
    }

    /**
     * Each branch sets all four of background, text color, typeface and icon, so a recycled view
     * never keeps a previous row's highlight.
     */
    private fun setClickColor(position: Int, itemPhoneTab: PhotoTabItem) {
      if (positionItem == position) {
        itemView.findViewById<RelativeLayout>(R.id.rlBgViewItem).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.txtTitleEditor).setTextColor(itemView.findViewById<TextView>(R.id
            .txtTitleEditor).context.resources.getColor(R.color.c_tabbar_bottom_select))
        itemView.findViewById<TextView>(R.id.txtTitleEditor).setTypeface(null, Typeface.BOLD)
        val ivTabEditor: ImageView = itemView.findViewById(R.id.imgIconEditor)
        ivTabEditor.setImageDrawable(itemView.context.getDrawable(itemPhoneTab.drawableSelect))
      } else {
        itemView.findViewById<RelativeLayout>(R.id.rlBgViewItem).visibility = View.GONE
        val ivTabEditor: ImageView = itemView.findViewById(R.id.imgIconEditor)
        ivTabEditor.setImageDrawable(itemView.context.getDrawable(itemPhoneTab.drawable))
        itemView.findViewById<TextView>(R.id.txtTitleEditor).setTypeface(null, Typeface.NORMAL)
        itemView.findViewById<TextView>(R.id.txtTitleEditor).setTextColor(itemView.findViewById<TextView>(R.id
            .txtTitleEditor).context.resources.getColor(R.color.c_tabbar_bottom_normal))
      }
    }

    private fun listener(itemPhoneTab: PhotoTabItem, position: Int) {
      // The tap arrives through the library's scaling touch helper, and the item and position used
      // are the ones from the time of binding.
      UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(itemView, object : OnCustomClickListener {
        override fun OnCustomClick(view: View?, event: MotionEvent?) {
          clickItem(itemPhoneTab, position)
        }
      })
    }

    /**
     * Uses the same gating as container, so taps go to onFrameNull on exactly the tabs that are
     * drawn dimmed.
     */
    internal fun clickItem(itemPhoneTab: PhotoTabItem, position: Int) {
      if (isTypeFrame) {
        if (isBitmapShow) {
          setOnClick(itemPhoneTab, position)
        } else {
          if (itemPhoneTab.keyItem == "PHOTO_FRAME" || itemPhoneTab.keyItem == "PHOTO_CREATE_FRAME") {
            setOnClick(itemPhoneTab, position)
          } else {
            onFrameNull()
          }
        }
      } else {
        setOnClick(itemPhoneTab, position)
      }
    }

    /**
     * onItemClick runs before the highlight changes; a key outside the list clears the highlight
     * and redraws every row.
     */
    private fun setOnClick(itemPhoneTab: PhotoTabItem, position: Int) {
      onItemClick(itemPhoneTab, position)
      if (itemPhoneTab.keyItem == "PHOTO_MEIDA" || itemPhoneTab.keyItem == "PHOTO_REMOVE_BG" ||
          itemPhoneTab.keyItem == "BORDER" || itemPhoneTab.keyItem == "PHOTO_BACKGROUND"
          || itemPhoneTab.keyItem == "STICKER" || itemPhoneTab.keyItem == "TEXT" || itemPhoneTab.keyItem == "PHOTO_FRAME"
          || itemPhoneTab.keyItem == "PHOTO_COLLAGE" || itemPhoneTab.keyItem == "FILTER" || itemPhoneTab.keyItem == "OVERLAY"
          || itemPhoneTab.keyItem == "Cartoon" || itemPhoneTab.keyItem == "PHOTO_SKETCH" || itemPhoneTab.keyItem == "PHOTO_GLITCH"
          || itemPhoneTab.keyItem == "PHOTO_ADJ" || itemPhoneTab.keyItem == "PHOTO_CREATE_FRAME") {
        selectItemColor(position)
      } else {
        setDefaultPosition()
      }
    }
  }
}
