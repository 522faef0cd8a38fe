/*
 * Connects a horizontal folder-title RecyclerView and a ViewPager of ItemStickerFragment pages to
 * sticker folders loaded through LibStickerFactory. createLibSticker must run first: it stores the
 * views, builds the folder adapter, starts the load and wires the buttons. When the load succeeds,
 * the callback rebuilds the folder lists on the UI thread and merges them with folder names
 * persisted in Hawk. It then builds the pages. Page swipes and folder clicks keep the pager, the
 * title strip, positionDefault and the ads panel in step. The ads panel is hidden only while the
 * current folder's name is in lisFolderLocked.
 */
package g3.crophoto.libsticker.ui.view

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.orhanobut.hawk.Hawk
import g3.crophoto.libsticker.adapter.FolderStickerAdapter
import g3.module.module_camera.adapter.ViewPageAdapter
import g3.crophoto.libsticker.data.entities.FolderStickerName
import g3.crophoto.libsticker.data.entities.IconImage
import g3.crophoto.libsticker.data.entities.IconStickerData
import g3.crophoto.libsticker.data.remote.repository.LibStickerFactory
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.crophoto.libsticker.ui.fragment.ItemStickerFragment
import g3.crophoto.libsticker.ui.fragment.ItemStickerListener
import io.reactivex.disposables.CompositeDisposable

class StickerViewV2(
    private val context: Context,
    private val onClickHideView: () -> Unit,
    private val onShowAllStickerDone: () -> Unit,
    private val onButtonAds:() -> Unit
) : FolderStickerAdapter.FolderAdapterListener {
    private var viewpager: ViewPager? = null
    private val compositeDisposable = CompositeDisposable()
    private val listFolder = ArrayList<FolderStickerName>()
    private val listBackground = ArrayList<IconStickerData>()
    private val listImageBackground = ArrayList<IconImage>()
    private var rcTitleView: RecyclerView? = null
    private var myViewPageStateAdapter: ViewPageAdapter? = null
    /**
     * Index of the page currently shown. onPageSelected updates it, and unLockSticker and
     * checkPageTattoo read it.
     */
    private var positionDefault = 0
    private var rlShowAdsView: RelativeLayout? = null
    var stickerListener: ItemStickerListener? = null
    private var folderAdapter: FolderStickerAdapter? = null
    /**
     * Hawk key (the cacheTimeLocked argument) under which lisFolderLocked is saved; it is also
     * handed to FolderStickerAdapter and to every page fragment.
     */
    private var folderLocked=""
    /**
     * Folder names for which checkLocked hides the ads panel; the list is persisted in Hawk under
     * folderLocked.
     */
    private var lisFolderLocked = ArrayList<String>()
    /**
     * Used both as the SharedPreferences file name and as the boolean key that marks the first
     * completed load.
     */
    private val folderAddSticker ="folderAddSticker"

    init {
        Hawk.init(context).build()
    }

    fun createLibSticker(
        baseUrl: String,
        parameter: String,
        folderCacheName: String,
        cacheTimeFolder: String,
        cacheTimeLocked:String,
        icLibSticker: RecyclerView,
        viewpagerSticker: ViewPager,
        rlShowAds: RelativeLayout,
        btnAds: View,
        rlHideView: View,
        rlTitleSticker: View,
    ) {
        folderLocked=cacheTimeLocked
        rlShowAdsView = rlShowAds
        viewpager = viewpagerSticker
        rcTitleView = icLibSticker
        // An empty listener still makes the title bar clickable, so taps on it are consumed rather
        // than passed to views underneath.
        rlTitleSticker.setOnClickListener { }
        createFolder()
        loadDataSticker(baseUrl, parameter, folderCacheName, cacheTimeFolder)
        listener(btnAds, rlHideView)
    }

    fun setOnSetStickerListener(callback: ItemStickerListener) {
        stickerListener = callback
    }

    private fun listener(btnAds: View, rlHideView: View) {
        btnAds.setOnClickListener {
            onButtonAds.invoke()
        }
        rlHideView.setOnClickListener {
            onClickHideView.invoke()
        }
    }

    /**
     * Adds the current folder's name to the list, saves it, hides the ads panel and tells the
     * adapter and the current fragment to refresh. The pages must already be built, or the index
     * lookup or the !! throws.
     */
    fun unLockSticker(){
        lisFolderLocked.add(listFolder[positionDefault].nameFolder)
        Hawk.put(folderLocked,lisFolderLocked)
        checkLocked(listFolder[positionDefault].nameFolder)
        folderAdapter?.getListLocked()
        (myViewPageStateAdapter!!.getItem(positionDefault) as ItemStickerFragment).setLisLocked()

    }

    /**
     * The success callback casts context to Activity to get onto the UI thread, so context must be
     * an Activity.
     */
    private fun loadDataSticker(baseUrl: String, parameter: String, folderCacheName: String, cacheTimeFolder: String) {
        LibStickerFactory(
            baseUrl,
            parameter,
            folderCacheName,
            cacheTimeFolder,
            context,
            compositeDisposable,
            onLoadDataSuccess = { list ->
                (context as Activity).runOnUiThread {

                    listFolder.clear()
                    listBackground.clear()
                    listImageBackground.clear()
                    listBackground.addAll(list)
                    lisFolderLocked.clear()
                    // Replaces the list with the stored one, or an empty list when nothing is
                    // stored under the key yet.
                    lisFolderLocked = Hawk.get(folderLocked, ArrayList())
                    list.forEach {
                        listImageBackground.addAll(it.listImage)
                        // Folders with locked=false are added only before the first load has
                        // finished. Example: on a first run with A (locked=false) and B
                        // (locked=true), the list becomes [A], so the ads panel is hidden on A and
                        // shown on B. Later loads keep the stored list as it is.
                        if (!it.locked) {
                            if (!isAddSticker()) {
                                lisFolderLocked.add(it.title)
                            }
                        }
                        listFolder.add(FolderStickerName(it.title, it.icon, it.nameEn, it.nameVi,it.locked))
                        folderAdapter?.notifyDataSetChanged()
                    }
                    Hawk.put(folderLocked, lisFolderLocked)
                    folderAdapter?.getListLocked()
                    addItemSticker()
                }

            }
        ).checkCache()
    }

    private fun isAddSticker(): Boolean {
        // Mode 0 is Context.MODE_PRIVATE.
        val settings: SharedPreferences = context.getSharedPreferences(folderAddSticker, 0)
        return settings.getBoolean(folderAddSticker, false)
    }
    private fun setAddSticker() {
        val settings: SharedPreferences = context.getSharedPreferences(folderAddSticker, 0)
        val editor = settings.edit()
        editor.putBoolean(folderAddSticker, true)
        editor.apply()
    }
    /**
     * Builds one fragment per folder, but only page 0 gets its icons now; the other pages get
     * theirs in onPageSelected. listBackground and listFolder must be non-empty here. context must
     * also be a FragmentActivity.
     */
    private fun addItemSticker() {
        // Keeps three pages on each side of the current one alive.
        viewpager!!.offscreenPageLimit = 3
        myViewPageStateAdapter = ViewPageAdapter((context as FragmentActivity).supportFragmentManager)
        for (i in listBackground.indices) {
            myViewPageStateAdapter!!.addFragment(
                ItemStickerFragment.newInstance(
                    this,
                   folderLocked
                ),
                listBackground[i].title
            )
        }
        viewpager!!.adapter = myViewPageStateAdapter

        (myViewPageStateAdapter!!.getItem(0) as ItemStickerFragment).addListIconSticker(
            listBackground[0].listImage
        )
        // Marks the first load as done, so later loads stop adding default entries to
        // lisFolderLocked.
        setAddSticker()
        checkLocked(listFolder[0].nameFolder)
        scrollViewpager()
    }

    private fun checkLocked(nameFolder: String) {

        if (!isLocked(nameFolder)) {
            rlShowAdsView?.visibility = View.VISIBLE
        } else {
            rlShowAdsView?.visibility = View.GONE

        }
    }

    private fun scrollViewpager() {
        viewpager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // The order matters: the previous page (positionDefault) is torn down before the new
            // page is filled, and positionDefault is updated last. Updating it earlier would make
            // onDestroy hit the new page.
            override fun onPageSelected(position: Int) {

                checkLocked(listFolder[position].nameFolder)

                (myViewPageStateAdapter!!.getItem(positionDefault) as ItemStickerFragment).onDestroy()
                (myViewPageStateAdapter!!.getItem(position) as ItemStickerFragment).addListIconSticker(
                    listBackground[position].listImage
                )
                folderAdapter?.setItemPlayingPosition(myViewPageStateAdapter!!.getTitleItem(position))
                rcTitleView!!.scrollToPosition(position)
                positionDefault = position
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        })
        // Called once the pages and the page listener are in place.
        onShowAllStickerDone.invoke()
    }

    private fun createFolder() {
        // The adapter keeps the same listFolder instance, so entries added later in the load
        // callback appear once it is notified.
        folderAdapter = FolderStickerAdapter(listFolder, folderLocked)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rcTitleView?.layoutManager = layoutManager
        rcTitleView?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    override fun scrollPosition(position: Int) {

    }

    override fun folderClick(position: Int, nameFolder: String) {
        // Changing currentItem to a different page fires onPageSelected, which does the loading
        // and the ads check.
        viewpager!!.currentItem = position
        folderAdapter?.setItemPlayingPosition(nameFolder)
    }
    /**
     * Listener variant that takes the state directly: false shows the ads panel, true hides it.
     */
    override fun isLocked(nameFolder: Boolean){
        if(!nameFolder){
            rlShowAdsView?.visibility = View.VISIBLE
        } else rlShowAdsView?.visibility = View.GONE
    }
    /**
     * Exact, case-sensitive name match against lisFolderLocked.
     */
    private fun isLocked(nameFolder: String): Boolean {
        for (i in lisFolderLocked) {
            if (nameFolder == i) {
                return true
            }
        }
        return false
    }

    /**
     * Maps a ContinueWith value to a folder-name fragment; any other value keeps the first
     * folder's name. Requires a non-empty listFolder.
     */
    fun showPage(typeContinue: Int) {
        viewpager?.let {
            var currentNameFolder = listFolder[0].nameFolder
            if (typeContinue == ContinueWith.STICKER.value)
                currentNameFolder = "emoji"
            else if (typeContinue == ContinueWith.TATTOO.value)
                currentNameFolder = "tattoo"
            else if (typeContinue == ContinueWith.CROWN.value)
                currentNameFolder = "crown"
            else if (typeContinue == ContinueWith.HALLOWEEN.value)
                currentNameFolder = "halloween"
            else if (typeContinue == ContinueWith.HAIR_STYLE.value)
                currentNameFolder = "hair"
            else if (typeContinue == ContinueWith.CAT.value)
                currentNameFolder = "catface"
            else if (typeContinue == ContinueWith.DOG_FACE.value)
                currentNameFolder = "dogface"
            if (currentNameFolder.isNotBlank())
                showPageWithNameFolder(currentNameFolder)
        }
    }


    /**
     * Picks the first folder whose upper-cased name contains the fragment, falling back to index
     * 0. Example: with folders "Emoji" and "Tattoo 2", "tattoo" matches "TATTOO 2" at index 1.
     */
    private fun showPageWithNameFolder(currentNameFolder: String) {
        val nameFolderParameter = currentNameFolder.uppercase()
        var indexFolder=0
        for ((index,value) in listFolder.withIndex()){
            val nameFolderString = value.nameFolder.uppercase()
            if (nameFolderString.contains(nameFolderParameter)){
                indexFolder=index
                break
            }
        }
        folderAdapter?.setItemPlayingPosition(listFolder[indexFolder].nameFolder)
        viewpager?.currentItem = indexFolder
    }

    /**
     * Exact case-insensitive equality, unlike the substring match in showPageWithNameFolder, so a
     * folder named "Tattoo 2" returns false here.
     */
    fun checkPageTattoo(): Boolean {
        val nameFolderString = listFolder[positionDefault].nameFolder.uppercase()
        val tattoo ="tattoo".uppercase()
        Log.e("TAG", "checkPageTattoo = ${nameFolderString.equals(tattoo,ignoreCase = true)}")
        return nameFolderString.equals(tattoo,ignoreCase = true)
    }
}
