/*
 * Shows one tab of stickers as a five-column grid. The host builds it with newInstance, then
 * pushes data through addListIconSticker, which copies the items and appends an empty placeholder
 * that the span lookup stretches across a full row. The adapter exists only after
 * onActivityCreated, so earlier calls through it do nothing or, where force-unwrapped, throw.
 * Sticker clicks go to the host's stickerListener, and highlighting is driven through
 * checkBgPosition.
 */
package g3.module.module_camera.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.module.module_camera.R
import g3.module.module_camera.adapter.IconStickerAdapter
import g3.module.module_camera.data.entities.DataItem
import g3.module.module_camera.view.TabIconSticker

class ItemStickerFragment : Fragment() {
    private var adapter: IconStickerAdapter? = null
    var mAct: TabIconSticker? = null
    /**
     * The adapter holds this same list by reference, so changing it and notifying is how new data
     * reaches the grid.
     */
    private var listIconTab: ArrayList<DataItem> = ArrayList()
    var folderCacheLocked = "folderCacheLockedCame"
    var folderCacheDownload = "folderCacheDownload"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.layout_item_fragment_camera, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        createIconAdapter()
    }

    fun setLisLocked() {
        adapter?.getListLocked()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.clearImageSticker(context!!)
    }

    fun addListIconSticker(list: ArrayList<DataItem>) {
        listIconTab.clear()
        listIconTab.addAll(list)
        // With seven stickers the placeholder lands at index 7, the last position, which
        // getSpanSize widens to all 5 columns.
        listIconTab.add(list.size, DataItem("", arrayListOf()))
        adapter?.notifyDataSetChanged()
    }

    private fun createIconAdapter() {
        val layoutManage = GridLayoutManager(context, 5)
        // The trailing placeholder item spans the whole row
        layoutManage.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == listIconTab.size - 1) {
                    5
                } else {
                    1
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.rcItemSticker).layoutManager = layoutManage
        // The second click argument is ignored, so only the sticker data reaches the host.
        adapter = IconStickerAdapter(listIconTab, folderCacheLocked, folderCacheDownload, { bitmap, code ->
            mAct?.stickerListener?.onStickerClick(bitmap)
        }) { pos ->
            adapter!!.checkBgPosition(pos)
        }
        view!!.findViewById<RecyclerView>(R.id.rcItemSticker).adapter = adapter
    }

    fun setDownloadAdapter() {
        adapter!!.setDownload()
    }

    fun setUnSelectIcon() {
        adapter?.checkBgPosition(-1)
        adapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            activity: TabIconSticker,
            folder: String
        ): ItemStickerFragment {
           val itemFragment = ItemStickerFragment()
            itemFragment.mAct = activity
            // Only the locked folder is set here, while folderCacheDownload keeps its default.
            itemFragment.folderCacheLocked = folder
            return itemFragment
        }
    }
}
