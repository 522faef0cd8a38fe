/*
 * Shows the items of the PhotoObject passed as the "EXTRA" argument in a three-column grid backed
 * by StoryListPhotoAdapterReskin. onViewCreated builds the adapter, then the GridLayoutManager,
 * then a span lookup that reads view types from that adapter, so that order must hold. For
 * non-premium users addListPhoto rewrites the item list in place with ad placeholders before the
 * adapter receives it. Unlocking runs over EventBus and Hawk: onShowAds stores the item's category
 * under "NAME_FOLDER_ADS" and posts a dialog event, and a later StoryPlayVideo event reads that
 * name back to record its time.
 */
package g3.libstoryui.reskin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.libstoryui.callback.IStoryHomeContentListener
import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject
import g3.libstoryui.network.TypeData
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.modulestory.R
import g3.modulestory.adapter.OnStoryPhotoListener
import g3.modulestory.callback.KeyAds
import g3.modulestory.callback.StoryEventShowUnlock
import g3.modulestory.callback.StoryPlayVideo
import g3.modulestory.callback.StoryUnlockVideo
import g3.modulestory.callback.StoryVip
import g3.modulestory.utils.StoryUtils

import kotlin.Unit
import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ItemStoryTemplateFragment : Fragment() {
    /**
     * Created once in initListViewOverlayDetail; stays null when no context was attached at that
     * point.
     */
    private var storyListPhotoAdapter: StoryListPhotoAdapterReskin? = null
    /**
     * Last PhotoObject given to addListPhoto; initType edits its listDataPhoto in place.
     */
    private var mCurrentPhotoObject: PhotoObject? = null
    /**
     * Ad containers handed over by addView, kept so onViewCreated can pass them on if they arrive
     * before the adapter exists.
     */
    private var viewAds1: LinearLayout? = null
    private var viewAds2: LinearLayout? = null
    /**
     * Receives item selections from the adapter; while it is null the safe call drops them.
     */
    private var callBackHome: IStoryHomeContentListener? = null
    private var count = 0
    /**
     * In-memory copy of the category last saved under the Hawk key "NAME_FOLDER_ADS".
     */
    private  var nameFolderAds=""
    interface IItemPhotoClick {
        fun onItemClick(onAfterAdsShow: () -> Unit)
    }

    var callBack: IItemPhotoClick?=null


    fun setcallBack(listener: IItemPhotoClick){
        callBack=listener
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(
            R.layout.fragment_photo_item_template_story, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListViewOverlayDetail()
        val manager = GridLayoutManager(context, ISpanSize.SPAN_COUNT)
        requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)
            ?.setLayoutManager(manager)
        // The layout manager must already be attached, because this step casts it to
        // GridLayoutManager to install the span lookup.
        initRecyclerViewDetailWithAds()
        requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)
            ?.setItemAnimator(DefaultItemAnimator())

        try {
            // newInstance sets no arguments, so a missing or non-PhotoObject "EXTRA" makes this
            // cast throw; the catch logs it and the adapter is left without data or ad views.
            addListPhoto(arguments?.get("EXTRA") as PhotoObject)
            // Covers addView having run before the view existed; when it runs later, addView
            // passes the containers on itself.
            if (viewAds1 != null && viewAds2 != null) {
                storyListPhotoAdapter?.setViewAds(viewAds1 as ViewGroup, viewAds2 as ViewGroup)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun initListViewOverlayDetail() {
        storyListPhotoAdapter = context?.let { StoryListPhotoAdapterReskin(it) }

        storyListPhotoAdapter?.onStoryPhotoListener = object : OnStoryPhotoListener {
            override fun onSelectPhoto(
                pos: Int,
                item: DataPhotoObject,
                photoObject: PhotoObject,
                onAfterAdsShow: () -> Unit
            ) {
                callBackHome?.onSelect(pos, item, photoObject, onAfterAdsShow)
            }

            override fun onShowAds(pos: Int, item: DataPhotoObject) {
                // Persisted so updateItemCate can read the category back once the ad flow
                // finishes.
                nameFolderAds=item.category
                Hawk.put("NAME_FOLDER_ADS",nameFolderAds)
                sendEventShowDialogAds()

            }

            // Show-all requests from the adapter are ignored here.
            override fun onSelectShowAll(_listPhotoStory: List<DataPhotoObject>, _folderName: String, _photoObject: PhotoObject) {}

        }
        val recyclerView =
            requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)

        recyclerView?.setAdapter(storyListPhotoAdapter)
    }

    private fun sendEventShowDialogAds() {
        val txtCongrats = context?.resources!!.getString(R.string.txt_story_old)
        // onEventShowVideo reacts only to StoryPlayVideo events carrying this same KEY_STORY key.
        EventBus.getDefault().post(
            StoryEventShowUnlock(
                txtCongrats,
                KeyAds.KEY_STORY
            )
        )
    }

    fun setCallBackHome(callBack: IStoryHomeContentListener) {
        this.callBackHome = callBack
    }

    /**
     * Order: sort, insert ads for non-premium users, check unlock time, then hand listDataPhoto
     * (now holding any ad entries) to the adapter; folderName must be non-null or the !! below
     * throws.
     */
    fun addListPhoto(dataSuccess: PhotoObject) {
        mCurrentPhotoObject = dataSuccess
        if (dataSuccess != null && dataSuccess.listDataPhoto != null) {
            // The sorted list only feeds initType, which writes its result back into
            // listDataPhoto; setData below reads listDataPhoto, not this local.
            val list = StoryUtils.sortList(mCurrentPhotoObject!!.listDataPhoto!!)
            if (!StoryUtils.isPremium) {
                initType(list)
            }
            checkTimeAds()

            storyListPhotoAdapter?.setData(
                mCurrentPhotoObject?.listDataPhoto!!,
                mCurrentPhotoObject!!.folderName!!,
                mCurrentPhotoObject!!
            )
        }
    }

    /**
     * Puts an ad before original item 3, then before every 15th item after it: counter becomes 1
     * at i=3, hits 16 at i=18, resets to 1 and hits 16 again at i=33. With 40 items that gives 3
     * items, an ad row, 15 items, an ad row, and so on, which fills whole rows of SPAN_COUNT 3;
     * lists of 3 or fewer items get no ad.
     */
    private fun initType(listData: List<DataPhotoObject>?) {
        val newList: MutableList<DataPhotoObject> =
            ArrayList()
        var isFirstType = false
        var counter = 0
        // If any ad entry is already present the list is copied unchanged, so calling addListPhoto
        // again on the same object never doubles the ads.
        val isSamePosition = checkAds(listData)
        if (listData != null && !isSamePosition) {
            for (i in listData.indices) {
                if (i == 3) {
                    newList.add(createDataPhotoObjectTypeAds())
                    isFirstType = true
                }
                if (isFirstType) {
                    counter++
                }
                if (counter == 16) {
                    newList.add(createDataPhotoObjectTypeAds())
                    counter = 1
                }

                newList.add(listData[i])
            }
        } else {
            listData?.let { newList.addAll(it) }
        }

        // newList is complete before this clear, so it does not matter whether listData is the
        // same list as listDataPhoto.
        mCurrentPhotoObject?.listDataPhoto?.clear()
        mCurrentPhotoObject?.listDataPhoto?.addAll(newList)
    }

    /**
     * Returns true on the first TYPE_ADS entry; false for null or empty input.
     */
    private fun checkAds(listData: List<DataPhotoObject>?): Boolean {
        if (listData != null) {
            for (item in listData) {
                if (item.typeData == TypeData.TYPE_ADS) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Placeholder with only typeData set; all other fields keep DataPhotoObject's defaults.
     */
    private fun createDataPhotoObjectTypeAds(): DataPhotoObject {
        val item: DataPhotoObject =
            DataPhotoObject()
        item.typeData = TypeData.TYPE_ADS
        return item
    }

    /**
     * Needs the layout manager set in onViewCreated and a non-null adapter whenever layout runs;
     * view type 0 and any unknown type take one of the three cells.
     */
    private fun initRecyclerViewDetailWithAds() {
        val gridLayoutManager =
            (requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)?.layoutManager as GridLayoutManager)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // view type 1 spans the whole row
                return when (storyListPhotoAdapter!!.getItemViewType(position)) {
                    0 -> 1
                    1 -> ISpanSize.SPAN_COUNT
                    else -> 1
                }
            }
        }
    }

    /**
     * Reads the adapter back from the RecyclerView, so it throws before onViewCreated or when the
     * view holds a different adapter type.
     */
    val currentAdapter: StoryListPhotoAdapterReskin
        get() =
            requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)?.adapter as StoryListPhotoAdapterReskin

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * May be called before or after onViewCreated: the containers are stored either way and passed
     * on now only if the adapter exists.
     */
    fun addView(view1: LinearLayout, view2: LinearLayout) {
        viewAds1 = view1
        viewAds2 = view2
        if (storyListPhotoAdapter != null) {
            storyListPhotoAdapter?.setViewAds(viewAds1 as ViewGroup, viewAds2 as ViewGroup)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times while registration lasts until onDestroy, and EventBus throws
        // when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShowVideo(event: StoryPlayVideo) {
        if (event.key == KeyAds.KEY_STORY) {
            updateItemCate()
        }
    }
    fun updateItemCate(){
        // With no saved category Hawk returns the empty default, so the isNotEmpty check skips
        // both the save and the refresh.
        nameFolderAds = Hawk.get("NAME_FOLDER_ADS","")
        if(nameFolderAds.isNotEmpty()){
            // Uses the same getItemNameCate derivation as checkTimeAds, so the saved entry and the
            // later check use the same category key.
            TimeAdsManage.getInstance()
                .saveCateWithTime(StoryUtils.getItemNameCate(nameFolderAds))
            if (storyListPhotoAdapter != null) {
                storyListPhotoAdapter!!.notifyDataSetChanged()
            }
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun checkTimeAds() {
        if(mCurrentPhotoObject!=null){
            if (TimeAdsManage.getInstance()
                    .checkShowUnlockAds(
                        StoryUtils.getItemNameCate(
                            mCurrentPhotoObject!!.folderName
                        )
                    )
            ) {
                if (storyListPhotoAdapter != null) {
                    storyListPhotoAdapter!!.notifyDataSetChanged()
                }
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUnlockVideo(event: StoryUnlockVideo) {
        // Writes a shared StoryUtils flag rather than fragment state; this fragment then just
        // redraws.
        StoryUtils.isUnLockAds = event.`boolean`
        if (storyListPhotoAdapter != null) {
            storyListPhotoAdapter!!.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUnlockVip(event: StoryVip) {
        // Only redraws: ad placeholders already inserted by initType stay in the list, because
        // isPremium is checked only when addListPhoto runs.
        StoryUtils.isPremium = event.removeVideo
        if (storyListPhotoAdapter != null) {
            storyListPhotoAdapter!!.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        checkTimeAds()
    }
    companion object {

        @JvmStatic
        fun newInstance(): ItemStoryTemplateFragment {
            return ItemStoryTemplateFragment()
        }

        const val REQUEST_CODE: Int = 1000

    }
}
