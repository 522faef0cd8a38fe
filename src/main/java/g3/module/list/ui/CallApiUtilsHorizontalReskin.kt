/*
 * Drives two horizontal RecyclerViews, one of background images and one of folder titles, from
 * data loaded through HorizontalFactory, and keeps the two strips in step. Call createApi first so
 * the adapters are built over the shared lists, then configApi to start the load. Results arrive
 * on the UI thread, refill the lists in place and notify both adapters. Click and scroll callbacks
 * from the adapters come back through the listener overrides, which scroll the other strip. When
 * the host activity is destroyed, the disposable container is disposed and any later result is
 * dropped.
 */
package g3.module.list.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk

import g3.module.list.adapter.FolderAdapterHorizontalReskin
import g3.module.list.adapter.ImageAdapterHorizontalReskin
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal
import g3.module.list.data.entities.FolderNameHorizontal
import g3.module.list.data.remote.repository.HorizontalFactory

import io.reactivex.disposables.CompositeDisposable

class CallApiUtilsHorizontalReskin(
    private val context: Context,
    private val isLoadFirstItem: Boolean,
    private val onItemImageClick: (Bitmap, Int, String) -> Unit
) : ImageAdapterHorizontalReskin.BackgroundListener, FolderAdapterHorizontalReskin.FolderAdapterListener {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Acts only when the destroyed activity is the same object as context. Because the callback is
     * registered on the Application, unregistering here keeps it from outliving that activity.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            if (activity === context) {
                compositeDisposable.dispose()
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    /**
     * This must stay below lifecycleCallbacks, since initializers run in declaration order and an
     * earlier init would register a null reference.
     */
    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }
    /**
     * The adapters hold these same list instances, so the lists are cleared and refilled rather
     * than reassigned.
     */
    private val listFolder: ArrayList<FolderNameHorizontal> = ArrayList()
    private val listBackgroundData: ArrayList<BackgroundDataHorizontal> = ArrayList()
    private val listImageBackground: ArrayList<BgImageHorizontal> = ArrayList()

    private var rcViewImage: RecyclerView? = null
    private var rcViewTitle: RecyclerView? = null

    /**
     * Used both as the Hawk storage key for loaded URIs and as the cache name handed to the image
     * adapter.
     */
    private var folderAdapterCache = "Default"
    private var adapterImage: ImageAdapterHorizontalReskin?= null
    private var folderAdapter: FolderAdapterHorizontalReskin?= null

    /**
     * The views are stored before the adapters are created because the create methods reach them
     * through the nullable fields. Hawk is initialised here, before updateData reads or writes it.
     */
    fun createApi(
        rcViewImage: RecyclerView,
        rcViewTitle: RecyclerView,
        folderCacheAdapter: String
    ) {
        folderAdapterCache = folderCacheAdapter
        Hawk.init(context).build()
        this.rcViewImage = rcViewImage
        this.rcViewTitle = rcViewTitle
        createBackgroundAdapter()
        createAdapterFolder()
    }

    fun configApi(
        urlApi: String,
        parameterApi: String,
        cacheApiFolder: String,
        folderCacheTime: String
    ) {
        loadDataJSon(urlApi, parameterApi, cacheApiFolder, folderCacheTime)
    }

    private fun loadDataJSon(
        apiUrl: String,
        parameter: String,
        apiCache: String,
        nameApiCache: String
    ) {
        // The result callback casts context to Activity, so context must be an Activity. The
        // callback also skips results that arrive after disposal.
        HorizontalFactory(
            apiUrl, parameter, apiCache, nameApiCache, context, compositeDisposable
        ) { (context as Activity).runOnUiThread { if (!compositeDisposable.isDisposed) callDataSuccess(it) } }.checkCache()
    }

    /**
     * Flattens the folders: for example, two folders holding 4 and 3 images give 7 image entries
     * and 2 folder entries.
     */
    private fun callDataSuccess(it: ArrayList<BackgroundDataHorizontal>) {
        listFolder.clear()
        listBackgroundData.clear()
        listImageBackground.clear()

        listBackgroundData.addAll(it)
        it.forEach {
            listImageBackground.addAll(it.listImage)
            listFolder.add(FolderNameHorizontal(it.title, it.nameEn, it.nameVi))
            adapterImage?.notifyDataSetChanged()
            folderAdapter?.notifyDataSetChanged()
        }

        // Needs at least one folder with at least one image, otherwise indexing throws.
        if (isLoadFirstItem) {
            updateData(it[0].listImage[0].uri)
        }
    }

    private fun createAdapterFolder() {
        folderAdapter = FolderAdapterHorizontalReskin(listFolder)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcViewTitle?.layoutManager = layoutManager
        rcViewTitle?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun createBackgroundAdapter() {
        adapterImage = ImageAdapterHorizontalReskin(listImageBackground, folderAdapterCache)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcViewImage?.layoutManager = layoutManager
        rcViewImage?.adapter = adapterImage
        adapterImage?.setBackgroundLister(this)
        scrollBackground()
    }

    /**
     * Set by any scroll of the image strip and cleared by folderClick, so updateTitle follows the
     * images only after the user has scrolled them.
     */
    private var isScrollFolder = false
    private fun scrollBackground() {
        rcViewImage?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    /**
     * Once the bitmap is ready, this reports it as position 0 with the first image's name and
     * appends the URI to the stored list. It then has the adapters mark the first image and its
     * name as current.
     */
    private fun updateData(uri: String) {
        Glide.with(context).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onItemImageClick(resource, 0, listImageBackground[0].name)
                val list: ArrayList<String> = Hawk.get(folderAdapterCache, ArrayList())
                list.add(uri)
                Hawk.put(folderAdapterCache, list)
                adapterImage?.checkListCache()
                adapterImage?.checkBgPosition(0)
                if (listBackgroundData.size > 0) {
                    folderAdapter!!.setItemPlayingPosition(listBackgroundData[0].listImage[0].name)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun backgroundClick(position: Int, uri: Bitmap, item: BgImageHorizontal) {
        adapterImage?.checkBgPosition(position)
        onItemImageClick(uri, position, item.name)
    }

    /**
     * Scrolls the title strip to the first folder whose title matches. Nothing happens when there
     * is no match.
     */
    override fun updateTitle(title: String) {
        if (isScrollFolder) {
            folderAdapter?.setItemPlayingPosition(title)
            for (k in listFolder.indices) {
                if (listFolder[k].title == title) {
                    rcViewTitle?.scrollToPosition(k)
                    return
                }
            }
        }
    }

    /**
     * Compares against the first folder's image count minus 3. For example, with 10 images,
     * position 7 resets the title strip to the start.
     */
    override fun positionDefault(position: Int) {
        if (position == listBackgroundData[0].listImage.size - 3) {
            rcViewTitle?.scrollToPosition(0)
        }
    }

    /**
     * Finds the first image whose name equals item. Position 0 scrolls the image strip to the
     * start; any other position uses index + 3, so a match at 12 scrolls to 15.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        for (i in listImageBackground.indices) {
            if (listImageBackground[i].name == item) {
                folderAdapter?.setItemPlayingPosition(item)
                if (position == 0) {
                    rcViewImage?.scrollToPosition(0)
                } else {
                    rcViewImage?.scrollToPosition(i+3)
                }
                break
            }
        }
        Log.d("CALL_G", "position = $position")
        Log.d("CALL_G", "item = $item")
    }

    /**
     * Forwards an adapter-chosen position straight to the title strip.
     */
    override fun scrollPosition(position: Int) {
        rcViewTitle?.scrollToPosition(position)
    }
}
