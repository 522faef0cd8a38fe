/*
 * Shows one category's stickers in a RecyclerView and passes clicks on to the listeners the host
 * sets through setListener. initView runs from onActivityCreated and builds the adapter around the
 * shared mListSticker list, so setListSticker changes that list in place. The adapter's lambda
 * callback stores a position and folder and asks the host to show the lock dialog; updateItemCate
 * then saves that folder's time through TimeAdsManage. checkTimeAds checks that timing again after
 * a load, on resume and on each StickerUpdateItemCateEvent.
 */
package g3.module.libstickermagic.sticker

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libstickermagic.R
import g3.module.libstickermagic.adapter.sticker.ItemStickerAdapter
import g3.module.libstickermagic.appinterface.OnClickListenerSticker
import g3.module.libstickermagic.appinterface.OnClickStickerItem
import g3.module.libstickermagic.appinterface.OnListenerAddStickerView
import g3.module.libstickermagic.apputils.StickerConstant
import g3.module.libstickermagic.entities.sticker.ItemStickerModel
import g3.module.libstickermagic.event.StickerUpdateItemCateEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StickerFragment : Fragment() {
    var mStickerAdapter: ItemStickerAdapter? = null
    var onClickListenerSticker: OnListenerAddStickerView? = null
    var onClickStickerItem: OnClickStickerItem? = null
    var mListSticker = arrayListOf<ItemStickerModel>()

    /**
     * Stays true until the first setListSticker call; after that, later lists are ignored until
     * setReloadData(true) is called.
     */
    var mMustLoad = true
    private var positionAds : Int = -1
    /**
     * Stays empty until the adapter callback or setListSticker sets it, so updateItemCate saves
     * nothing before then.
     */
    private var nameFolderAds : String = ""

    fun newInstance(): StickerFragment {
        return StickerFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mg_sticker_layout_fragment_sticker, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    fun updateItemCate() {
        Log.d("LOC_VP_UPDATE", "updateItemCate")
        if(nameFolderAds.length > 0) {
            TimeAdsManage.getInstance().saveCateWithTime(getNameItemCate())
        }
        // The adapter is null before initView, and the safe call then makes this a no-op.
        mStickerAdapter?.updateItemCate()
    }

    private fun getNameItemCate() : String {
        // For example, a prefix "P" and the folder "F" give the key "PF".
        return StickerConstant.folderCacheSticker + nameFolderAds
    }

    private fun initView() {
        // The adapter gets the list object itself, so later clear and addAll calls are visible to
        // it after a notify.
        mStickerAdapter = ItemStickerAdapter(mListSticker) { itm, position ->
            positionAds = position
            nameFolderAds = itm.itemStickerModel.folder
            onClickListenerSticker?.showDialogLock()
        }
        mStickerAdapter!!.setOnItemClick(object : OnClickListenerSticker {
            override fun onClickAddBody() {
                onClickListenerSticker?.onClickAddBody()
            }

            override fun onClickAddImage() {
                onClickListenerSticker?.onClickAddImage()
            }

            override fun onClickAddSticker(
                position: Int,
                sticker: ItemStickerModel
            ) {
                onClickStickerItem?.onClickStickerItem(sticker)
            }
        })
        // requireView only works after onCreateView, which is why this runs from
        // onActivityCreated.
        requireView().findViewById<RecyclerView>(R.id.mpStickerRcvItemSticker).adapter =
            mStickerAdapter
    }

    fun setListSticker(list: ArrayList<ItemStickerModel>) {
        if (mMustLoad) {
            setReloadData(false)
            mListSticker.clear()
            mListSticker.addAll(list)
            // An empty list makes list[0] throw, and the catch skips the folder and the timing
            // check, while the notify below still runs.
            try {
                nameFolderAds = list[0].itemStickerModel.folder
                checkTimeAds()
            } catch (e: Exception) {
            }
            mStickerAdapter?.notifyDataSetChanged()
        }
    }

    fun checkTimeAds(){
        if (mListSticker.size > 0) {
            if(getNameItemCate().length > 0) {
                // The adapter is only refreshed when TimeAdsManage returns true for this category
                // key.
                if (TimeAdsManage.getInstance().checkShowUnlockAds(getNameItemCate())) {
                    mStickerAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    fun setReloadData(reload: Boolean) {
        mMustLoad = reload;
    }

    fun setListener(
        onClickListenerSticker: OnListenerAddStickerView,
        onClickStickerItem: OnClickStickerItem
    ) {
        this.onClickListenerSticker = onClickListenerSticker
        this.onClickStickerItem = onClickStickerItem
    }

    override fun onStart() {
        super.onStart()
        // onStart can run more than once, and this check stops a second register call on the same
        // instance.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is paired with onDestroy instead of onStop, so events still arrive while the
        // fragment is stopped.
        EventBus.getDefault()
            .unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateItemCate(event: StickerUpdateItemCateEvent) {
        checkTimeAds()
    }

    override fun onResume() {
        super.onResume()
        // The timing check is skipped until the first list has been loaded.
        if(!mMustLoad) {
            checkTimeAds()
        }
    }
}
