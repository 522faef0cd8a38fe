/*
 * Builds a filter-picker tab from two horizontal RecyclerViews: a strip of folder names and a
 * strip of preset images. Both are first filled from lists cached in Hawk, then refreshed through
 * PresetFactory when the network is available. createTabFilter must run first, because it binds
 * the views, creates both adapters and initializes the lateinit loading layout. Tapping a folder
 * scrolls the preset strip to that folder's items, and scrolling the preset strip lets the preset
 * adapter's callback highlight and scroll to the matching folder. Locked folder names live in Hawk
 * under folderAdsFilter; addLoker and unLockFilter append to them.
 */
package g3.module.filtermodule.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.filtermodule.R
import g3.module.filtermodule.respone.BgImgPreset
import g3.module.filtermodule.respone.DetailPreset
import g3.module.filtermodule.respone.FolderNameHorizontal
import g3.module.filtermodule.respone.PresetFactory
import g3.module.filtermodule.ui.adapter.FolderFilterAdapterHorizontalNew
import g3.module.filtermodule.ui.adapter.PresetAdapterNew
import g3.module.filtermodule.utils.AppDoAsync
import g3.module.filtermodule.utils.AppUtils
import g3.module.filtermodule.utils.BaseRx
import g3.module.filtermodule.utils.Constants

import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class ViewTabFilterNew(
    internal val context: Context,
    internal val onFilterClick: (Bitmap, String, Int, String, Int) -> Unit,
    private val onProgressModeClick: (Int) -> Unit,
    private val callBackAds: () -> Unit
) : FolderFilterAdapterHorizontalNew.FolderAdapterListener {

    /**
     * Load counter; when zero createTabFilter fetches fresh data, otherwise it only hides the
     * loader and stores an advanced count.
     */
    private var mCount = 0
    /**
     * Gates the preset adapter's folder-sync callback: any scroll of the preset strip sets it
     * true, and a folder tap sets it false.
     */
    private var isScrollFolder = false

    companion object {
        const val folderFilterSky = "MovePicFolderPreset"
        /**
         * Cache keys handed to PresetFactory along with the API url and parameter.
         */
        const val cacheApiFolderFilter = "MovePicModulePresetFolderCache"
        const val folderCacheTimeFilter = "MovePicModulePresetTimeCache"

    }

    /**
     * Last selected preset position, written only inside posted runnables, so it lags a
     * just-requested selection until that runnable runs.
     */
    var mPositionSelect = 0

    private var txtSizeFilterView: TextView? = null
    private var mPresetLayoutBottom: LinearLayout? = null
    internal var rcApiFolderFilterView: RecyclerView? = null
    private lateinit var mPresetLoadingPreset: RelativeLayout
    var adapterPreset: PresetAdapterNew? = null
    private var rcApiSkyView: RecyclerView? = null
    private var rcSeekBarView: RelativeLayout? = null
    private var bitmapDefault: Bitmap? = null
    private var listBackgroundData = ArrayList<DetailPreset>()
    /**
     * Flattened images of all folders in folder order; its indices are the positions the preset
     * adapter reports back.
     */
    private var listFilter = ArrayList<BgImgPreset>()
    private val compositeDisposable = CompositeDisposable()
    private val la = Locale.getDefault().language
    internal var listFolder = ArrayList<FolderNameHorizontal>()
    /**
     * Rebuilt from Hawk before each append, then written back, so stored entries accumulate across
     * calls and a name can appear more than once.
     */
    private var lisFolderLocked = ArrayList<String>()
    /**
     * Last position reported by the preset adapter's fourth callback; unLockFilter indexes
     * listFilter with it.
     */
    private var positionSkyUpdateAds = 0
    var urlApiFilter = ""
    var parameterApiFilter = ""
    private val folderAdsFilter = "folderAdsFilterNew"
    internal var folderAdapter: FolderFilterAdapterHorizontalNew? = null
    /**
     * Last folder title synced from scrolling; the folder highlight changes only when the title
     * differs from it.
     */
    internal var titleDefault = ""

    fun createTabFilter(
        rootLayout: RelativeLayout,
        rlFilter: RelativeLayout,
        rcApiFilter: RecyclerView,
        rcApiFolderFilter: RecyclerView,
        baseUrl: String,
        urlPreset: String
    ) {
        this.urlApiFilter = baseUrl
        this.parameterApiFilter = urlPreset
        mPresetLoadingPreset = rootLayout.findViewById<RelativeLayout>(R.id.mpPresetLayoutLoading)
        AppUtils().fadeInView(mPresetLoadingPreset)
        rcApiSkyView = rcApiFilter
        rcApiFolderFilterView = rcApiFolderFilter
        rlFilter.visibility = View.VISIBLE
        rcSeekBarView = rlFilter
        // Both view references are assigned above because createAdapterFolder reads
        // rcApiFolderFilterView and createAdapter attaches the scroll listener to rcApiSkyView.
        createAdapterFolder()
        createAdapter(rcApiFilter)
        if (AppUtils().isNetworkAvailable(context as Activity)) {
            // Fresh data is fetched off the main thread through AppDoAsync; loadDataJSon later
            // switches back to the UI thread.
            if (mCount == 0) {
                AppDoAsync(handler = {
                    loadDataJSon(this.urlApiFilter, this.parameterApiFilter, cacheApiFolderFilter, folderCacheTimeFilter)
                })
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    AppUtils().fadeOutView(mPresetLoadingPreset)
                    // The stored count wraps to 0 when the next value would reach the limit; for
                    // example, with mCount 2 and a limit of 3, 0 is stored instead of 3.
                    if (mCount + 1 == Constants.VALUE_COUNT_LOADDATA) {
                        Hawk.put("KEY_COUNT_LOADDATA_PRESET", 0)
                    } else {
                        Hawk.put("KEY_COUNT_LOADDATA_PRESET", mCount + 1)
                    }
                }, 300)
            }
        } else {
            Toast.makeText(
                context,
                context.resources.getString(R.string.g3_move_pic_no_internet),
                Toast.LENGTH_LONG
            ).show()
            AppUtils().fadeOutView(mPresetLoadingPreset)
        }
        mPresetLayoutBottom = rootLayout.findViewById<LinearLayout>(R.id.mpPresetLayoutBottom)
        // no-op listener so clicks on the bottom panel are consumed
        mPresetLayoutBottom?.setOnClickListener { }


    }

    fun isShowLoading(): Boolean {
        // Throws if called before createTabFilter, since mPresetLoadingPreset is lateinit.
        return mPresetLoadingPreset.visibility == View.VISIBLE
    }

    fun hadData() : Boolean{
        return listFolder.isNotEmpty()
    }

    fun setDefaultFilter(rcFilter: RecyclerView) {
        // Posted so the highlight runs after pending layout of the list.
        rcFilter.post {
            adapterPreset?.checkBgPosition(-2)
        }
    }


    private fun loadDataJSon(
        apiUrl: String,
        parameter: String,
        cacheApiFolderFilter: String,
        folderCacheTimeFilter: String
    ) {
        if (AppUtils().isNetworkAvailable(context as Activity)) {
            // The result callback receives the folder list; its work runs on the UI thread because
            // it mutates adapter data and views.
            PresetFactory(apiUrl, parameter, cacheApiFolderFilter, folderCacheTimeFilter, context, compositeDisposable) { list ->
                context.runOnUiThread {
                    listFolder.clear()
                    listFilter.clear()
                    listBackgroundData.clear()
                    listBackgroundData.addAll(list)
                    // Each folder adds its title to listFolder and all its images to listFilter;
                    // folders A with 3 images and B with 2 yield 2 folder entries and 5 presets.
                    // With an empty result the loop does not run, so the lists are only cleared
                    // and saved empty.
                    for (i in list.indices) {
                        val title = list[i].title
                        listFilter.addAll(list[i].listImage)
                        listFolder.add(FolderNameHorizontal(title, list[i].nameEn, list[i].nameVi))
                        // Locks and the folder refresh run once, after the last folder has been
                        // added.
                        if (i == list.size - 1) {
                            addLoker()
                            folderAdapter?.notifyDataSetChanged()
                        }
                    }
                    Hawk.put("LIST_ITEM_PRESET", listFilter)
                    Hawk.put("LIST_FOLDER_PRESET", listFolder)
                    AppUtils().fadeOutView(mPresetLoadingPreset)
                    Hawk.put("KEY_COUNT_LOADDATA_PRESET", mCount + 1)
                }
            }.checkCacheSky()
        } else {
            AppUtils().fadeOutView(mPresetLoadingPreset)
            Toast.makeText(
                context,
                context.resources.getString(R.string.g3_move_pic_no_internet),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Adds the folder name of every preset whose watch_video is false to the stored names, writes
     * them once at the last index and asks the preset adapter to reload; an empty listFilter
     * writes nothing. Requires createAdapter to have run, since adapterPreset is dereferenced with
     * !!.
     */
    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsFilter, ArrayList<String>()))
        for (i in listFilter.indices) {
            if (!listFilter[i].watch_video) {
                lisFolderLocked.add(listFilter[i].nameFolder)
            }
            if (i == listFilter.size - 1) {
                Hawk.put(folderAdsFilter, lisFolderLocked)
                adapterPreset!!.getListAds()
            }
        }
    }

    private fun createAdapterFolder() {
        listFolder.clear()
        listFolder.addAll(Hawk.get("LIST_FOLDER_PRESET", ArrayList<FolderNameHorizontal>()))
        folderAdapter = FolderFilterAdapterHorizontalNew(listFolder)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rcApiFolderFilterView?.layoutManager = layoutManager
        rcApiFolderFilterView?.adapter = folderAdapter
        // Registers this class so folder taps arrive in folderClick.
        folderAdapter!!.setOnFolderClick(this)
    }


    private fun createAdapter(rcFilter: RecyclerView) {
        listFilter.clear()
        listFilter.addAll(Hawk.get("LIST_ITEM_PRESET", ArrayList<BgImgPreset>()))

        // Screen width in pixels is passed to the preset adapter.
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x

        adapterPreset = PresetAdapterNew(
            listFilter,
            { position, bitmap, type, item ->
                rcFilter.post {
                    adapterPreset?.checkBgPosition(position)
                    mPositionSelect = position
                }
                onFilterClick(bitmap, type, position, item.nameFolder, item.default_alpha)
            }, folderFilterSky,
            { select ->
                if (isScrollFolder) {
                    // select is compared with folder titles; an index is emitted for every match,
                    // and each one highlights (only on a title change) and scrolls the folder
                    // strip on the UI thread.
                    val rxBase = BaseRx()
                    rxBase.observableCreate(
                        onSubscribe = { emitter: ObservableEmitter<Int> ->
                            for (i in listFolder.indices) {
                                if (listFolder[i].title == select) {
                                    emitter.onNext(i)
                                }
                            }
                        },
                        onSuccess = { i ->
                            context.runOnUiThread {
                                if (titleDefault != select) {
                                    folderAdapter?.checkFolderPosition(i)
                                }
                                titleDefault = select
                                rcApiFolderFilterView?.scrollToPosition(i)
                            }
                        },
                        onError = { })

                }

            },
            width,
            folderAdsFilter, { _, _, _, pos ->
                positionSkyUpdateAds = pos
            })
        Log.e("TAG", " time End = " + Calendar.getInstance().time)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rcFilter.layoutManager = layoutManager
        rcFilter.adapter = adapterPreset
        adapterPreset!!.notifyDataSetChanged()
        scrollBackground()
        Log.e("TAG", " time Finish = " + Calendar.getInstance().time)
    }

    fun getPos(): Int {
        return mPositionSelect
    }

    fun setPos(position: Int) {
        // The update is posted, so getPos called right after setPos still returns the old
        // position.
        rcApiSkyView?.post {
            adapterPreset?.checkBgPosition(position)
            mPositionSelect = position
        }
    }

    /**
     * Returns the Vietnamese name when the device language is "vi", otherwise the English name,
     * and the given title when no folder matches.
     */
    private fun isNameFolder(folder: String) : String{
        for (i in listBackgroundData.indices) {
            if (folder == listBackgroundData[i].title) {
                return if(la == "vi") listBackgroundData[i].nameVi else listBackgroundData[i].nameEn
            }
        }
        return folder
    }

    fun unLockFilter() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsFilter, ArrayList<String>()))
        // Indexes listFilter with the last position the adapter reported, so listFilter must hold
        // that index or this throws.
        lisFolderLocked.add(listFilter[positionSkyUpdateAds].nameFolder)
        Hawk.put(folderAdsFilter, lisFolderLocked)
        adapterPreset?.getListLocked()
    }

    private fun scrollBackground() {
        // Any scroll, including one started by folderClick, re-enables folder syncing.
        rcApiSkyView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    override fun scrollPosition(position: Int) {
    }

    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        // Uses the first preset belonging to the tapped folder; if none exists, neither the
        // highlight nor the scroll happens. For a first match at index 12 and a nonzero folder
        // position, the strip scrolls to 15.
        for (i in listFilter.indices) {
            if (listFilter[i].nameFolder == item) {
                folderAdapter?.checkFolderPosition(position)
                if (position == 0) {
                    rcApiSkyView?.scrollToPosition(0)
                } else {
                    rcApiSkyView?.scrollToPosition(i + 3)
                }
                break
            }
        }
    }


}
