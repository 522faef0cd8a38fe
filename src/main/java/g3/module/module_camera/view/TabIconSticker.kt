/*
 * Builds a sticker picker from a remotely loaded folder list: a horizontal folder strip in a
 * RecyclerView and a ViewPager with one ItemStickerFragment per folder. createSticker must be
 * called first; it sets up the strip, then loadDataJSon fetches the folders through
 * IconKitFactory, refills the shared lists on the UI thread and builds the pager. Page changes and
 * folder clicks keep the strip and the pager in step, and positionDefault records the page on
 * screen. Stickers picked inside the fragments reach the caller through onStickerClick and the
 * onDataSuccess callback.
 */
package g3.module.module_camera.view

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import g3.module.mlkit_vision.demo.java.facedetector.DataIcon
import g3.module.module_camera.adapter.FaceAdapter
import g3.module.module_camera.adapter.FolderCameraAdapterHorizontal
import g3.module.module_camera.adapter.ViewPageAdapter
import g3.module.module_camera.data.entities.DataFolder
import g3.module.module_camera.data.entities.DataItem
import g3.module.module_camera.data.entities.FolderNameHorizontal
import g3.module.module_camera.data.remote.IconKitFactory
import g3.module.module_camera.view.fragment.ItemStickerFragment
import g3.module.module_camera.view.fragment.ItemStickerListener

import io.reactivex.disposables.CompositeDisposable

class TabIconSticker(
    private val context: Context,
    private val onDataSuccess: (ArrayList<DataIcon>) -> Unit
) : FolderCameraAdapterHorizontal.FolderAdapterListener, ItemStickerListener {
    companion object {
        const val folderCacheTimeElement = "FolderCacheCameraKit"
        const val urlApiElement =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/"
        const val parameterApiElement =
            "o/API%2FCamera%2Fsticker.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        /**
         * Holds the same value as folderCacheTimeElement, so both cache-folder arguments given to
         * IconKitFactory name one folder.
         */
        const val cacheApiFolderElement = "FolderCacheCameraKit"


    }


    private var rcFolderView: RecyclerView? = null
    private var folderAdapter: FolderCameraAdapterHorizontal? = null
    private var viewpager: ViewPager? = null

    private var myViewPageStateAdapter: ViewPageAdapter? = null
    /**
     * Index of the page now shown; onPageSelected reads it to release the old page before
     * overwriting it, and unSelectItem and setDownload act on that page.
     */
    private var positionDefault: Int = 0
    private var adapter: FaceAdapter? = null
    private  val compositeDisposable = CompositeDisposable()
    /**
     * Every item of every folder, flattened into one list; listBackground keeps the per-folder
     * grouping that the pages use.
     */
    private val listIconTab = ArrayList<DataItem>()
    private var listFolder = arrayListOf<FolderNameHorizontal>()
    private var listBackground = arrayListOf<DataFolder>()
    private var isScrollFolder = false
    var stickerListener: ItemStickerListener? = null

    public  fun createSticker(rcFolder: RecyclerView, viewPager: ViewPager) {
        stickerListener = this
        viewpager = viewPager
        rcFolderView = rcFolder
        createRecycleViewFolder(rcFolder)
        loadDataJSon()
    }

    private fun createRecycleViewFolder(rcFolder: RecyclerView) {
        // The adapter gets listFolder itself, so the later clear and addAll on that list followed
        // by notifyDataSetChanged refresh the strip without creating a new adapter.
        folderAdapter = FolderCameraAdapterHorizontal(listFolder)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rcFolder.layoutManager = manager
        rcFolder.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }



    private fun createRecycleView(rcView: RecyclerView) {
        // Four columns per row; a pick in the grid is passed straight to onDataSuccess.
        rcView.layoutManager = GridLayoutManager(context, 4)
        adapter = FaceAdapter(listIconTab) {
            onDataSuccess.invoke(it)
        }
        rcView.adapter = adapter
    }


    private fun loadDataJSon() {
        IconKitFactory(
            urlApiElement, parameterApiElement, folderCacheTimeElement,
            cacheApiFolderElement, context, compositeDisposable
        ) {
            // The result may arrive off the main thread; lists and adapters are updated on the UI thread
            (context as Activity).runOnUiThread {
                // Clearing all three lists first makes a second result replace the previous
                // folders instead of appending to them. For example, folders holding 5, 4 and 6
                // items leave listFolder with 3 entries and listIconTab with 15.
                listFolder.clear()
                listBackground.clear()
                listIconTab.clear()
                listBackground.addAll(it)
                for (i in 0 until it.size) {
                    listFolder.add(
                        FolderNameHorizontal(
                            it[i].nameFolder,
                            it[i].nameEn,
                            it[i].nameVi
                        )
                    )
                    listIconTab.addAll(it[i].listItem)
                }
                folderAdapter!!.notifyDataSetChanged()
                // Runs only after listBackground is filled, because it creates one page per entry.
                addItemSticker()
            }
        }.checkCacheSky()
    }

    private fun addItemSticker() {
        // Keeps up to three pages on each side of the current one alive.
        viewpager!!.offscreenPageLimit = 3
        myViewPageStateAdapter =
            ViewPageAdapter((context as FragmentActivity).supportFragmentManager)
        for (i in 0 until listBackground.size) {
            myViewPageStateAdapter!!.addFragment(
                ItemStickerFragment.newInstance(
                    this@TabIconSticker,
                    listBackground[i].nameFolder
                ), listBackground[i].nameFolder
            )
        }
        viewpager!!.adapter = myViewPageStateAdapter

        // The first page gets no onPageSelected call, so its icons are filled here. This needs at
        // least one folder, or listBackground[0] throws.
        val item = myViewPageStateAdapter!!.getItem(0)
        (item as ItemStickerFragment).addListIconSticker(listBackground[0].listItem, )
        // A new listener is added each time addItemSticker runs.
        scrollViewpager()
    }


    private fun scrollViewpager() {
        viewpager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Release the previous page before filling the selected one
                (myViewPageStateAdapter!!.getItem(positionDefault) as ItemStickerFragment).onDestroy()
                (myViewPageStateAdapter!!.getItem(position) as ItemStickerFragment).addListIconSticker(
                    listBackground[position].listItem,
                )
                // The strip highlights by folder title, while the two calls below use the index.
                folderAdapter?.setItemPlayingPosition(myViewPageStateAdapter!!.getTitleItem(position))
                rcFolderView!!.scrollToPosition(position)
                folderAdapter?.checkFolderPosition(position)
                // Stored last, so the next selection releases this page.
                positionDefault = position
            }

        }
        )
    }

    /**
     * Needs the pager to be built first; before that the adapter is null and the cast throws.
     */
    public fun unSelectItem() {
        (myViewPageStateAdapter?.getItem(positionDefault) as ItemStickerFragment).setUnSelectIcon()
    }

    override fun folderClick(position: Int, item: String) {
        // When the index changes, setting currentItem triggers onPageSelected, which swaps the
        // fragment contents.
        viewpager!!.currentItem = position
        folderAdapter?.checkFolderPosition(position)
    }

    /**
     * Acts on the page in positionDefault and has the same precondition as unSelectItem.
     */
    public fun setDownload() {
        (myViewPageStateAdapter?.getItem(positionDefault) as ItemStickerFragment).setDownloadAdapter()
    }

    /**
     * Forwards the picked icons from a fragment to the same callback the grid uses.
     */
    override fun onStickerClick(bitmap: ArrayList<DataIcon>) {
        onDataSuccess.invoke(bitmap)
    }

    override fun scrollPosition(position: Int) {
    }


}
