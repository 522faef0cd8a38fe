/*
 * Shows the overlay items of one category in a two-column grid and sends taps, likes and unlock
 * requests on to other parts of the module. The category data and module name arrive through the
 * arguments Bundle, and onActivityCreated sets the grid up in a fixed order: adapter first, then
 * the GridLayoutManager, then the span lookup and scroll listener, which both depend on those two.
 * While scrolling, ad layouts taken from the BackgroundChangerPresenterV2 singleton are handed to
 * the adapter until it reports that ads were added. The module name is also saved in Hawk when an
 * unlock is requested, so updateItemCate can later tell whether this fragment's category is the
 * one to refresh.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.gotoItem.BGChangeEffectGotoItem
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.callback.OnShowUnLockDialogEvent
import g3.module.backgroundchanger.ui.adapter.DetailListOverlayAdapter
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.utils.BgOverlayUtils
import g3.module.dialogmagic.unlock.TimeAdsManage

import org.greenrobot.eventbus.EventBus

class ItemPhotoEffectFragment : Fragment() {
    private var detailOverlayAdapter: DetailListOverlayAdapter? = null
    private var onAfterAdsShow: (() -> Unit)? = null
    private var isShowAds: Boolean = true
    private var moduleName = ""

    fun setShowAds(showAds: Boolean) {
        isShowAds = showAds
    }

    var layoutAdsSmall: View? = null
    var callBack: IItemPhotoClick? = null

    companion object {
        /**
         * Request code checked in onActivityResult; only a result with this code and RESULT_OK is
         * passed on to the host activity.
         */
        const val REQUEST_CODE = 1000
        @JvmStatic
        fun newInstance(dataSuccess: DataSuccess, nameModule: String): ItemPhotoEffectFragment {
            val myFragment = ItemPhotoEffectFragment()

            val args = Bundle()
            // The module name is read back under "TAG" in onActivityCreated and becomes
            // moduleName.
            args.putString("TAG", nameModule)
            // The data goes in the arguments Bundle, so a fragment recreated by the system still
            // has it.
            args.putSerializable("DATA", dataSuccess)
            myFragment.arguments = args

            return myFragment
        }
    }

    private var isCreate = false

    fun setcallBack(listener: IItemPhotoClick) {
        this.callBack = listener
    }

    var mDataSuccess: DataSuccess? = null
    private var mCurrentDataSuccess: DataSuccess? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_photo_item_bgchange, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read here rather than in onCreate so it is ready before initListViewOverlayDetail passes
        // it to the adapter.
        mDataSuccess = arguments?.getSerializable("DATA") as DataSuccess?

        initListViewOverlayDetail()

        // This must run after the adapter is created and before initRecyclerViewDetailWithAds,
        // which casts this layout manager to GridLayoutManager and would throw if it were missing.
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)
            ?.layoutManager = GridLayoutManager(context, 2)
       
        initRecyclerViewDetailWithAds()
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.itemAnimator =
            DefaultItemAnimator()
        try {
            moduleName = arguments?.getString("TAG", "").toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after moduleName is read, so the unlock-ads check gets the category name rather
        // than the empty default.
        checkTimeAds(moduleName)

    }

    private fun checkTimeAds(moduleName: String) {
        // With no module name, the unlock-ads check is skipped entirely.
        if(!TextUtils.isEmpty(moduleName)) {
            TimeAdsManage.getInstance().checkShowUnlockAds(moduleName)
        }
    }

    private fun sendEventShowUnLockDialog(item : DataUrl) {
        // Records which category asked for an unlock; updateItemCate compares this stored value
        // with its own moduleName to decide whether to refresh.
        Hawk.put("cateWillShowAdsBGChange", moduleName)
        val event = OnShowUnLockDialogEvent()
        EventBus.getDefault().post(event)
    }


    private fun initListViewOverlayDetail() {

        // Item taps open the item through BGChangeEffectGotoItem, likes toggle a saved entry, and
        // locked items raise the unlock event.
        detailOverlayAdapter = DetailListOverlayAdapter(onItemClick = { p, item, category, _ ->

            BGChangeEffectGotoItem(requireActivity() as AppCompatActivity).gotoItem(
                p,
                item,
                category,
            )
        }, onLikeClick = { p, item, category, _ ->
            item.isLiked = !item.isLiked
            if (item.isLiked) {
                // The database change runs only while the fragment is attached to a context;
                // isLiked is flipped either way.
                context?.let {
                    BgOverlayUtils.insertItemToDb(
                        dataSuccess = category, position = p, dataUrl = item,
                        viewModel = BackgroundChangerPresenterV2.getInstance(requireContext())?.viewModel
                    )
                }
            } else {
                context?.let {
                    BgOverlayUtils.deleteItemInDb(
                        dataSuccess = category, position = p, dataUrl = item,
                        viewModel = BackgroundChangerPresenterV2.getInstance(requireContext())?.viewModel
                    )
                }
            }
            detailOverlayAdapter?.notifyItemChanged(p, item.isLiked)
        }, onShowAds =  { _, item ->  
            sendEventShowUnLockDialog(item)
        })

        requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)?.apply {

            adapter = detailOverlayAdapter
        }

        // The scaled bitmaps are set before updateData so they are in place when the data is
        // handed to the adapter.
        detailOverlayAdapter?.bitmapOrigin = context?.let { BackgroundChangerPresenterV2.getInstance(it) }?.bitmapOriginScale
        detailOverlayAdapter?.bitmapObject = context?.let { BackgroundChangerPresenterV2.getInstance(it) }?.bitmapObjectScale
        detailOverlayAdapter?.updateData(mDataSuccess)
    }

    /**
     * Swaps the grid's contents for another category without changing the arguments, so
     * mDataSuccess keeps the data the fragment was created with.
     */
    fun addListPhoto(dataSuccess: DataSuccess) {
        mCurrentDataSuccess = dataSuccess
        detailOverlayAdapter?.updateData(dataSuccess)
    }

    private fun initRecyclerViewDetailWithAds() {
        (requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)?.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Lets the adapter decide how many of the 2 columns a position takes: a value of 2
                // fills a whole row, and any other adapter type gets 1 column per cell.
                override fun getSpanSize(position: Int): Int {
                    return when (currentAdapter) {
                        is DetailListOverlayAdapter -> return detailOverlayAdapter!!.getSpanSize(position)
                        else -> 1
                    }
                }
            }

        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)
            ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Once the adapter reports that ads were added, later scroll events do
                    // nothing.
                    if (currentAdapter.hasAddAds()) return
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val totalItemCount: Int = currentAdapter.totalItemNumber
                    // Last minus first visible position, so positions 4 through 9 on screen give
                    // 5.
                    val visibleItemCount = layoutManager.findLastVisibleItemPosition() -
                            layoutManager.findFirstVisibleItemPosition()
                    BackgroundChangerPresenterV2.getInstance(requireContext())?.layoutAds?.let {
                        context?.let { c ->
                            currentAdapter.setAdsLayout(c, it)
                        }
                    }

                    // Ads are inserted only when the presenter has a loading layout, and they are
                    // added after that layout is set on the adapter.
                    BackgroundChangerPresenterV2.getInstance(requireContext())
                        ?.layoutLoadingAds?.let {
                            context?.let { c ->
                                currentAdapter.setLoadingAds(c, it)
                                currentAdapter.addAdsTodAdapter(totalItemCount, visibleItemCount)
                            }
                        }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                }
            })
    }

    /**
     * Reads the adapter from the view on every access, so it is only usable while the view exists
     * and after initListViewOverlayDetail has set the adapter.
     */
    val currentAdapter: BgChangeBaseAdapterWithAds
        get() = requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)?.adapter as BgChangeBaseAdapterWithAds


    interface IItemPhotoClick {
        fun onItemClick(onAfterAdsShow: (() -> Unit)?)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Copies the share path and click type into a fresh Intent, returns them as the host
        // activity's result and closes that activity.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val path = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
            val type = data!!.getStringExtra("BGCHANGE_TYPE_CLICK")
            val intent = Intent().apply {
                putExtra("BGCHANGE_PATH_SHARE", path)
                putExtra("BGCHANGE_TYPE_CLICK", type)
            }

            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    fun updateItemCate() {
        val cateWillShowAds = Hawk.get<String>("cateWillShowAdsBGChange", "")   
        // Only the fragment whose category asked for the unlock refreshes its items.
        if(cateWillShowAds == moduleName) {
            detailOverlayAdapter?.updateItemCate(moduleName)
        }
    }

    fun updateUnlock() {
        detailOverlayAdapter?.updateUnlock()
    }

    private fun tryRemoveItemAutoFilter(item: DataUrl) {
        try {
            val data = detailOverlayAdapter?.getData()
            data?.let {
                // Clears the like on the first item with the same icon link and stops there; a
                // null list throws and the exception is caught below.
                it.array_url!!.forEach { urlData ->
                    if(urlData.link_icon == item.link_icon)  {
                        urlData.isLiked = false
                        detailOverlayAdapter?.notifyDataSetChanged()
                        return
                    }
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
    }
}
