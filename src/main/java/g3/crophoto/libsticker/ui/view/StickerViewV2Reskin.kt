/*
 * Builds a sticker picker with a horizontal folder strip in a RecyclerView and a ViewPager holding
 * one fragment per folder, filled from data that LibStickerFactory delivers after checking its
 * cache. createLibSticker must run first: it stores the views, builds the folder adapter, starts
 * loading and wires the buttons. When data arrives, the folder lists are rebuilt on the UI thread,
 * merged with a name list kept in Hawk, and the pages are created. A folder whose name is in that
 * list hides rlShowAdsView, and any other folder shows it. positionDefault, the current page
 * index, is shared by page changes, unLockSticker and checkPageTattoo.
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

import g3.crophoto.libsticker.adapter.FolderStickerReskinAdapter
import g3.module.module_camera.adapter.ViewPageAdapter
import g3.crophoto.libsticker.data.entities.FolderStickerName
import g3.crophoto.libsticker.data.entities.IconImage
import g3.crophoto.libsticker.data.entities.IconStickerData
import g3.crophoto.libsticker.data.remote.repository.LibStickerFactory
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.crophoto.libsticker.ui.fragment.ItemStickerListener
import g3.crophoto.libsticker.ui.fragment.ItemStickerReskinFragment

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

class StickerViewV2Reskin(
    private val context: Context,
    private val onClickHideView: () -> Unit,
    private val onShowAllStickerDone: () -> Unit,
    private val onButtonAds: () -> Unit
) : FolderStickerReskinAdapter.FolderAdapterListener {
    private var folderAdapter: FolderStickerReskinAdapter? = null
    private var myViewPageStateAdapter: ViewPageAdapter? = null
    /**
     * Starts at 0 and is updated last in onPageSelected, so until then it still holds the previous
     * page.
     */
    private var positionDefault: Int = 0
    private var rcTitleView: RecyclerView? = null
    private var viewpager: ViewPager? = null
    private var rlShowAdsView: RelativeLayout? = null
    private val compositeDisposable = CompositeDisposable()
    private var listFolder = ArrayList<FolderStickerName>()
    private var listBackground = ArrayList<IconStickerData>()

    private var listImageBackground = ArrayList<IconImage>()

    /**
     * Holds the Hawk key passed as cacheTimeLocked. It stays empty until createLibSticker runs,
     * and it is also handed to the folder adapter and to each page fragment.
     */
    private var folderLocked = ""
    /**
     * Folder names persisted under the folderLocked key. A name in this list makes
     * isLocked(String) return true, which hides the ad view.
     */
    private var lisFolderLocked = ArrayList<String>()
    var stickerListener: ItemStickerListener? = null
    /**
     * Serves both as the SharedPreferences file name and as the boolean key inside it.
     */
    private var folderAddSticker = "folderAddSticker"

    init {
        // Hawk has to be built before the Hawk.get and Hawk.put calls in loading and unlocking.
        Hawk.init(context).build()
    }

    fun createLibSticker(
        baseUrl: String,
        parameter: String,
        folderCacheName: String,
        cacheTimeFolder: String,
        cacheTimeLocked: String,
        icLibSticker: RecyclerView,
        viewpagerSticker: ViewPager,
        rlShowAds: RelativeLayout,
        btnAds: View,
        rlHideView: View,
        rlTitleSticker: View
    ) {
        folderLocked = cacheTimeLocked
        this.rlShowAdsView = rlShowAds
        this.viewpager = viewpagerSticker
        this.rcTitleView = icLibSticker

        // A no-op listener makes the title area clickable, so taps on it are consumed there.
        rlTitleSticker.setOnClickListener { }
        // Runs after rcTitleView is assigned, otherwise the safe calls in createFolder would skip
        // setting the layout manager and adapter.
        createFolder()
        loadDataSticker(baseUrl, parameter, folderCacheName, cacheTimeFolder)


        listener(btnAds, rlHideView)


    }

    fun setOnSetStickerListener(callback: ItemStickerListener) {
        this.stickerListener = callback
    }


    private fun listener(btnAds: View, rlHideView: View) {
        btnAds.setOnClickListener {
            onButtonAds.invoke()
        }


        rlHideView.setOnClickListener {
            onClickHideView.invoke()
        }

    }

    fun unLockSticker() {

        // Throws if no data has loaded yet, since listFolder is empty. Calling it twice on the
        // same page adds a duplicate name, which is harmless to isLocked.
        lisFolderLocked.add(listFolder[positionDefault].nameFolder)

        Hawk.put(folderLocked, lisFolderLocked)
        checkLocked(listFolder[positionDefault].nameFolder)
        folderAdapter?.getListLocked()
        // The !! fails if called before the load callback has built the pager adapter.
        val fragment = myViewPageStateAdapter!!.getItem(positionDefault) as ItemStickerReskinFragment
        fragment.setLisLocked()
    }

    private fun loadDataSticker(
        baseUrl: String,
        parameter: String,
        folderCacheName: String,
        cacheTimeFolder: String
    ) {
        val stickerFactory = LibStickerFactory(
            baseUrl,
            parameter,
            folderCacheName,
            cacheTimeFolder,
            context,
            compositeDisposable
        ) {
            (context as Activity).runOnUiThread {
                // The lists are cleared first so that a repeated delivery does not duplicate
                // folders or pages.
                listFolder.clear()
                listBackground.clear()
                listImageBackground.clear()
                listBackground.addAll(it)
                lisFolderLocked.clear()
                // Replaces the list object with the stored one, so the clear above only affected
                // the old list.
                lisFolderLocked = Hawk.get(folderLocked, ArrayList())

                for (i in it) {
                    listImageBackground.addAll(i.listImage)
                    // Seeding happens only before setAddSticker has run. For example, on a first
                    // load of folders A (locked false) and B (locked true), the list becomes [A],
                    // so only B shows the ad view. Later loads keep just the stored names.
                    if (!i.locked) {
                        if (!isAddSticker()) {
                            lisFolderLocked.add(i.title)
                        }
                    }
                    listFolder.add(
                        FolderStickerName(
                            i.title,
                            i.icon, i.nameEn, i.nameVi, i.locked
                        )
                    )
                    // Notifies the adapter once per folder rather than once after the loop.
                    folderAdapter?.notifyDataSetChanged()
                }

                // Saves the merged list so unLockSticker and later sessions see the seeded names.
                Hawk.put(folderLocked, lisFolderLocked)
                folderAdapter?.getListLocked()
                addItemSticker()

            }

        }
        stickerFactory.checkCache()
    }

    private fun isAddSticker(): Boolean {
        return context.getSharedPreferences(
            folderAddSticker,
            Context.MODE_PRIVATE
        ).getBoolean(folderAddSticker, false)
    }

    private fun setAddSticker() {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(folderAddSticker, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(folderAddSticker, true)
        editor.apply()
    }

    private fun addItemSticker() {
        // Keeps up to three pages on each side of the current one alive.
        viewpager!!.offscreenPageLimit = 3
        myViewPageStateAdapter =
            ViewPageAdapter((context as FragmentActivity).supportFragmentManager)
        // One fragment per folder, titled with the folder title. Only page 0 gets its icons
        // immediately; the other pages receive theirs in onPageSelected.
        for (i in listBackground.indices) {
            myViewPageStateAdapter!!.addFragment(
                ItemStickerReskinFragment.newInstance(
                    this@StickerViewV2Reskin,
                    folderLocked
                ), listBackground[i].title
            )

        }
        viewpager!!.adapter = myViewPageStateAdapter
        (myViewPageStateAdapter!!.getItem(0) as ItemStickerReskinFragment).addListIconSticker(
            listBackground[0].listImage
        )
        // Set only after the first page build, so the seeding at the locked check never repeats.
        setAddSticker()
        // Index 0 here and in listBackground throws if the callback delivered an empty list.
        checkLocked(listFolder[0].nameFolder)
        scrollViewpager()
    }

    /**
     * Shows the ad view for a folder name not in lisFolderLocked and hides it otherwise.
     */
    private fun checkLocked(title: String) {
        if (!isLocked(title)) {
            rlShowAdsView?.visibility = View.VISIBLE
        } else {
            rlShowAdsView?.visibility = View.GONE
        }
    }

    private fun scrollViewpager() {
        viewpager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Moving from page 0 to 2 calls onDestroy on fragment 0, loads listBackground[2] icons
            // into fragment 2, highlights and scrolls the strip to 2, and only then sets
            // positionDefault to 2. Reordering these steps would clear the wrong fragment.
            override fun onPageSelected(position: Int) {
                checkLocked(listFolder[position].nameFolder)
                (myViewPageStateAdapter!!.getItem(positionDefault) as ItemStickerReskinFragment).onDestroy()
                (myViewPageStateAdapter!!.getItem(position) as ItemStickerReskinFragment).addListIconSticker(
                    listBackground[position].listImage
                )
                folderAdapter?.setItemPlayingPosition(myViewPageStateAdapter!!.getTitleItem(position))
                rcTitleView!!.scrollToPosition(position)
                positionDefault = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Called once, after the page listener is attached.
        this.onShowAllStickerDone.invoke()
    }

    private fun createFolder() {
        folderAdapter = FolderStickerReskinAdapter(listFolder, folderLocked)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcTitleView?.layoutManager = layoutManager
        rcTitleView?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this@StickerViewV2Reskin)
    }

    override fun folderClick(position: Int, nameFolder: String) {
        // Changing currentItem fires onPageSelected when the page differs, which updates the ad
        // view and the icons.
        viewpager!!.currentItem = position
        folderAdapter?.setItemPlayingPosition(nameFolder)
    }

    /**
     * Adapter callback that sets the ad view straight from a flag, separate from the name lookup
     * in isLocked(String).
     */
    override fun isLocked(locked: Boolean) {
        if (!locked) {
            rlShowAdsView?.visibility = View.VISIBLE
        } else {
            rlShowAdsView?.visibility = View.GONE
        }
    }

    override fun scrollPosition(position: Int) {


    }

    /**
     * Linear, case-sensitive search over the stored names.
     */
    private fun isLocked(name: String): Boolean {
        for (i in lisFolderLocked.indices) {
            if (name == lisFolderLocked[i]) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing before createLibSticker. Unmatched values keep the first folder's name, and
     * listFolder[0] is read even when a mapping applies, so an empty list throws.
     */
    fun showPage(typeContinue: Int) {
        if (viewpager != null) {
            var folderName = listFolder[0].nameFolder
            if (typeContinue == ContinueWith.STICKER.value) folderName = "emoji"
            else if (typeContinue == ContinueWith.TATTOO.value) folderName = "tattoo"
            else if (typeContinue == ContinueWith.CROWN.value) folderName = "crown"
            else if (typeContinue == ContinueWith.HALLOWEEN.value) folderName = "halloween"
            else if (typeContinue == ContinueWith.HAIR_STYLE.value) folderName = "hair"
            else if (typeContinue == ContinueWith.CAT.value) folderName = "catface"
            else if (typeContinue == ContinueWith.DOG_FACE.value) folderName = "dogface"
            // Skips the jump only when the first folder's own name is blank and no mapping
            // applied.
            if (folderName.isNotBlank()) {
                showPageWithNameFolder(folderName)
            }
        }
    }

    /**
     * Matches by case-insensitive substring, taking the first hit. For example, "tattoo" would
     * match a folder named "Tattoo Art". If nothing matches, index stays 0 and the first page is
     * shown.
     */
    private fun showPageWithNameFolder(nameFolderParameter: String) {
        var index = 0
        val nameFolderTempDefault = nameFolderParameter.uppercase(Locale.ROOT)
        for (j in listFolder.indices) {
            val nameFolderTemp = (listFolder[j].nameFolder).uppercase(Locale.ROOT)
            if (nameFolderTemp.contains(nameFolderTempDefault)) {
                index = j
                break
            }
        }
        folderAdapter?.setItemPlayingPosition(listFolder[index].nameFolder)
        viewpager?.currentItem = index
    }

    /**
     * Unlike the substring search above, the current folder's name must equal "tattoo" exactly,
     * ignoring case.
     */
    fun checkPageTattoo(): Boolean {
        val check = listFolder[positionDefault].nameFolder.uppercase(Locale.ROOT)
            .equals("tattoo".uppercase(Locale.ROOT), true)
        Log.e("TAG","checkPageTattoo = $check")
        return check
    }
}
