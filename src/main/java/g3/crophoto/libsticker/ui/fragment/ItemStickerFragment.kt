/*
 * Shows one tab of sticker icons as a four-column grid and forwards taps to mAct's sticker
 * listener. newInstance sets the host view and the locked-cache name before the fragment is
 * attached. The adapter is built in onActivityCreated over listIconTab, so addListIconSticker can
 * refill that list before or after the view exists.
 */
package g3.crophoto.libsticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.crophoto.libsticker.R
import g3.crophoto.libsticker.adapter.IconStickerAdapter
import g3.crophoto.libsticker.data.entities.IconImage
import g3.crophoto.libsticker.ui.view.StickerViewV2

class ItemStickerFragment : Fragment() {

    private var adapter: IconStickerAdapter? = null
    var mAct: StickerViewV2? = null
    /**
     * The adapter holds this same list, so it is refilled in place and never replaced.
     */
    private var listIconTab = ArrayList<IconImage>()
    var folderCacheLocked: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.layout_item_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        createIconAdapter()
    }


    /**
     * Reloads the adapter's stored list of unlocked names, so a newly unlocked folder shows.
     */
    fun setLisLocked() {
        adapter?.getListLocked()
    }


    override fun onDestroy() {
        super.onDestroy()
        adapter?.clearImageSticker(context!!)
    }

    fun addListIconSticker(list: ArrayList<IconImage>) {
        listIconTab.clear()
        listIconTab.addAll(list)
        // If the adapter has not been created yet, nothing is notified, and the items appear once
        // createIconAdapter binds the list.
        adapter?.notifyDataSetChanged()
    }

    private fun createIconAdapter() {
        val rcItemSticker = requireView().findViewById<RecyclerView>(R.id.rcItemSticker)
        rcItemSticker.layoutManager = GridLayoutManager(context, 4)
        // folderCacheLocked is read here, so it must be set before the view is created, as
        // newInstance does.
        adapter = IconStickerAdapter(listIconTab, folderCacheLocked) {
            // A tap is dropped when mAct or its stickerListener is null.
            mAct?.stickerListener?.onStickerClick(it)
        }
        val rcItem = requireView().findViewById<RecyclerView>(R.id.rcItemSticker)
        rcItem.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: StickerViewV2, folder: String) =
            ItemStickerFragment().apply {
                mAct = activity
                folderCacheLocked = folder
            }
    }
}
