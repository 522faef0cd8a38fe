/*
 * Wires two horizontal RecyclerViews, one of folder titles and one of images, to data loaded by
 * HorizontalFactory, and keeps them in step. createApi must run before configApi: it initializes
 * Hawk, which the factory reads at construction, and it builds the adapters over listFolder and
 * listImageBackground. Loaded data is copied into those same list objects, and the adapters are
 * told to refresh. Clicks and scrolls come back through the adapter listener methods, which
 * highlight a folder, scroll the other list, or pass the chosen bitmap to onItemImageClick.
 */
package g3.module.list.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk

import g3.module.list.adapter.FolderAdapterHorizontal
import g3.module.list.adapter.ImageAdapterHorizontal
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal
import g3.module.list.data.entities.FolderNameHorizontal
import g3.module.list.data.remote.repository.HorizontalFactory

import io.reactivex.disposables.CompositeDisposable

class CallApiUtilsHorizontal(
    private val context: Context,
    private val isLoadFirstItem: Boolean,
    private val onItemImageClick: (uri: Bitmap?, position: Int, nameImage: String) -> Unit
) : ImageAdapterHorizontal.BackgroundListener, FolderAdapterHorizontal.FolderAdapterListener {

    private val compositeDisposable = CompositeDisposable()

    private var rcViewTitle: RecyclerView? = null
    private var rcViewImage: RecyclerView? = null

    private var adapterImage: ImageAdapterHorizontal? = null
    private var folderAdapter: FolderAdapterHorizontal? = null

    private var isScrollFolder = false

    private var listFolder = ArrayList<FolderNameHorizontal>()
    private var listBackgroundData = ArrayList<BackgroundDataHorizontal>()
    private var listImageBackground = ArrayList<BgImageHorizontal>()
    private var folderAdapterCache = "Default"

    fun createApi(
        rcViewImage: RecyclerView,
        rcViewTitle: RecyclerView,
        folderCacheAdapter: String
    ) {
        // Must be set before createBackgroundAdapter, which hands it to the image adapter as the
        // Hawk key for picked image URLs.
        folderAdapterCache = folderCacheAdapter
        Hawk.init(context).build()
        this.rcViewImage = rcViewImage
        this.rcViewTitle = rcViewTitle
        // SET DATA ADAPTER
        createBackgroundAdapter()
        createAdapterFolder()
    }

    fun configApi(
        urlApi: String,
        parameterApi: String,
        cacheApiFolder: String,
        folderCacheTime: String
    ) {
        this.loadDataJSon(urlApi, parameterApi, cacheApiFolder, folderCacheTime)
    }

    private fun loadDataJSon(
        apiUrl: String,
        parameter: String,
        cacheApiFolder: String,
        folderCacheTime: String
    ) {

        HorizontalFactory(
            apiUrl,
            parameter,
            cacheApiFolder,
            folderCacheTime,
            context,
            compositeDisposable
        ) { list ->
            (context as Activity).runOnUiThread {
                callDataSuccess(list)
            }
        }.checkCache()

    }

    private fun callDataSuccess(backgroundData: ArrayList<BackgroundDataHorizontal>) {
        // The lists are cleared and refilled in place, so the list objects given to the adapters
        // at creation are the ones that change.
        listFolder.clear()
        listBackgroundData.clear()
        listImageBackground.clear()
        listBackgroundData.addAll(backgroundData)
        for (i in backgroundData) {
            // Images from all folders go into one flat list in folder order, and each folder adds
            // one title entry.
            listImageBackground.addAll(i.listImage)
            listFolder.add(
                FolderNameHorizontal(
                    i.title,
                    i.nameEn,
                    i.nameVi
                )
            )
            // SET DATA ADAPTER
            adapterImage?.notifyDataSetChanged()
            folderAdapter?.notifyDataSetChanged()
        }
        // Loads the first image of the first folder as if it had been picked.
        if (isLoadFirstItem) {
            val url: String = backgroundData[0].listImage[0].uri
            updateData(url)
        }
    }

    private fun createAdapterFolder() {
        folderAdapter = FolderAdapterHorizontal(listFolder)
        val horizontalLayoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        rcViewTitle?.layoutManager = horizontalLayoutManager
        rcViewTitle?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun createBackgroundAdapter() {
        adapterImage = ImageAdapterHorizontal(listImageBackground, folderAdapterCache)
        val horizontalLayoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        rcViewImage?.layoutManager = horizontalLayoutManager
        rcViewImage?.adapter = adapterImage
        adapterImage?.setBackgroundLister(this)
        scrollBackground()


    }

    private fun scrollBackground() {
        rcViewImage?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any scroll of the image list sets the flag that updateTitle checks;
                    // folderClick clears it.
                    isScrollFolder = true
                }
            }
        )
    }

    /**
     * Glide decodes the URL into a Bitmap. Only once it is ready is the callback given position 0,
     * the URL appended to the Hawk list under folderAdapterCache, and the adapters told to re-read
     * that cache and highlight the first image and its folder.
     */
    private fun updateData(uri: String) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onItemImageClick.invoke(resource, 0, listImageBackground[0].name)
                    val listCache = Hawk.get(folderAdapterCache, ArrayList<String>())
                    listCache.add(uri)
                    Hawk.put(folderAdapterCache, listCache)
                    adapterImage?.checkListCache()
                    adapterImage?.checkBgPosition(0)
                    if (listBackgroundData.size > 0) {
                        folderAdapter!!.setItemPlayingPosition(listBackgroundData[0].listImage[0].name)
                    }
                }
                override fun onLoadCleared(placeholder: Drawable?) {}

            })
    }

    override fun backgroundClick(
        position: Int,
        uri: Bitmap,
        item: BgImageHorizontal
    ) {
        adapterImage?.checkBgPosition(position)
        onItemImageClick.invoke(uri, position, item.name)
    }

    override fun updateTitle(title: String) {
        // Title changes from the image adapter move the folder highlight only after an image-list
        // scroll since the last folder click.
        if (isScrollFolder) {
            folderAdapter?.setItemPlayingPosition(title)
        }
    }

    override fun positionDefault(position: Int) {
        // With 10 images in the first folder, position 7 scrolls the title list back to the start.
        if (position == listBackgroundData[0].listImage.size - 3) rcViewTitle?.scrollToPosition(0)
    }

    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        // Finds the first image whose name matches the folder and scrolls to its index plus 3, so
        // index 12 scrolls to 15, while folder position 0 scrolls to the very start. With no
        // match, neither list moves.
        for (i in listImageBackground.indices) {
            if (listImageBackground[i].name == item) {
                folderAdapter?.setItemPlayingPosition(item)
                if (position == 0) {
                    rcViewImage?.scrollToPosition(0)
                } else {
                    rcViewImage?.scrollToPosition(i + 3)
                }
                break
            }
        }
        Log.d("CALL_G", "position = $position")
        Log.d("CALL_G", "item = $item")
    }

    override fun scrollPosition(position: Int) {
        rcViewTitle?.scrollToPosition(position)
    }


}
