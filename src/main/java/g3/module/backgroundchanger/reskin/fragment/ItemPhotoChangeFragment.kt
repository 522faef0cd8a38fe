/*
 * Shows a two-column grid of background images for one module and lets the user open an item or
 * toggle whether it is liked. The images come from a BackgroundDataHorizontal passed in the
 * fragment's arguments. Liking an item writes it to the database through the presenter's view
 * model, and unliking removes it. On each scroll the fragment passes the presenter's ad layouts to
 * the adapter until the adapter reports that ads were added. When a screen launched with request
 * code 1000 returns OK, its share path and click type become this activity's result and the
 * activity finishes.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.gotoItem.BGChangeBackgroundGotoItem
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.ui.adapter.DetailListBackgroundAdapter
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal
import kotlinx.android.synthetic.main.fragment_photo_item_bgchange.*

class ItemPhotoChangeFragment : Fragment() {
    var layoutAdsSmall: View?=null
    // Filled from the "DATA" argument in onActivityCreated; null until then.
    var mDataSuccess: BackgroundDataHorizontal? = null
    var callBack: IItemPhotoClick?=null
    companion object {
        const val REQUEST_CODE: Int=1000

        @JvmStatic
        fun newInstance(dataSuccess: BackgroundDataHorizontal, nameModule: String): ItemPhotoChangeFragment {
            val fragment = ItemPhotoChangeFragment()
            val bundle = Bundle()
            bundle.putString("TAG", nameModule)
            // The data goes in the Bundle, so a fragment re-created by the system still has it.
            bundle.putSerializable("DATA", dataSuccess)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return layoutInflater.inflate(R.layout.fragment_photo_item_bgchange, container, false)
    } 
    private var adapter: DetailListBackgroundAdapter?=null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be read before initListViewOverlayDetail, which passes mDataSuccess?.listImage to
        // the adapter. With no data, null is passed.
        mDataSuccess = arguments?.getSerializable("DATA") as BackgroundDataHorizontal?
        initListViewOverlayDetail()
        // Must come before initRecyclerViewDetailWithAds, which casts this layout manager to
        // GridLayoutManager and would throw if it were still unset.
        recycleStaticPhoto?.layoutManager = GridLayoutManager(context, 2)
        initRecyclerViewDetailWithAds()
        recycleStaticPhoto?.itemAnimator = DefaultItemAnimator()
        try {
            val arg = arguments
            // The module name is read only after the list is built, so the adapter setup above
            // does not depend on it.
            moduleName = arg?.getString("TAG", "").toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkTimeAds(moduleName)
    }

    private fun checkTimeAds(moduleName: String) {
        // An empty module name skips the unlock-ads check entirely.
        if (moduleName.isNotEmpty())
            TimeAdsManage.getInstance()
                .checkShowUnlockAds(moduleName)
    }




    private fun initListViewOverlayDetail() {

        // The first lambda handles a tap by opening the item. The second flips isLiked, then
        // inserts the item on like or deletes it on unlike. It passes the presenter's view model,
        // or null when the fragment has no context.
        adapter = DetailListBackgroundAdapter(requireActivity(), ArrayList() ,{ position,item ->
            showDialogShareEdit(BGChangeType.TYPE_BACKGROUND.ordinal,position,item)
        },{ position, item ->
            item.isLiked = !item.isLiked
            if (item.isLiked) {
              BgBackgroundUtils.insertItemToDb(item,context?.let {
                  BackgroundChangerPresenterV2.getInstance(it).viewModel
              })
            } else {
                BgBackgroundUtils.deleteItemInDb(item,context?.let {
                    BackgroundChangerPresenterV2.getInstance(it).viewModel
                })
            }
            // Passing isLiked as the payload lets the adapter rebind just that row instead of the
            // whole item.
            adapter?.notifyItemChanged(position,item.isLiked)
        })
        recycleStaticPhoto?.adapter= adapter
        // Both scaled bitmaps are handed over before updateData below, so the first bind already
        // has them.
        adapter?.bitmapOrigin = context?.let {
            BackgroundChangerPresenterV2.getInstance(it)?.bitmapOriginScale
        }
        adapter?.bitmapObject = context?.let {
            BackgroundChangerPresenterV2.getInstance(it)?.bitmapObjectScale
        }
        adapter?.updateData(mDataSuccess?.listImage,BGChangeType.TYPE_BACKGROUND.ordinal)
    }

    /**
     * add listPhoto
     */
    private var listFilter: List<BgImageHorizontal>? = null
    // Replaces the shown items with a filtered list and keeps a reference to it. Called before
    // onActivityCreated, the adapter is still null and only the field is set.
    fun addListPhoto(listFilter: List<BgImageHorizontal>) {
        this.listFilter = listFilter
        adapter?.updateData(listFilter,BGChangeType.TYPE_BACKGROUND.ordinal)
    }


    /**
     * ads for recycleview
     */
    private fun initRecyclerViewDetailWithAds() {
        (recycleStaticPhoto?.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // The detail adapter decides each cell's width out of the 2 columns; any other
                // adapter gets 1 column per cell.
                override fun getSpanSize(position: Int): Int {
                    return if (getCurrentAdapter() is DetailListBackgroundAdapter) {
                        adapter!!.getSpanSize(position)
                    } else {
                        1
                    }
                }
            }
        recycleStaticPhoto?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll event until the adapter reports its ads were added.
                if (getCurrentAdapter().hasAddAds() == false) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val totalItem = getCurrentAdapter().totalItemNumber
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val startVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // Counts the visible span, e.g. first visible 0 and last visible 5 give 5.
                    val currentItemCount = lastVisibleItem - startVisibleItem
                    BackgroundChangerPresenterV2.getInstance(requireContext())
                        ?.layoutAds?.let { adlayout ->
                            context?.let { ctx ->
                                getCurrentAdapter().setAdsLayout(
                                    ctx,
                                    adlayout
                                )
                            }
                        }
                    // addAdsTodAdapter is called only inside this branch. If the presenter has no
                    // loading-ads layout, no ads are inserted and the check repeats on the next
                    // scroll.
                    BackgroundChangerPresenterV2.getInstance(requireContext())
                        ?.layoutLoadingAds?.let { adlayout ->
                            context?.let { ctx ->
                                getCurrentAdapter().setLoadingAds(
                                    ctx,
                                    adlayout
                                )
                                getCurrentAdapter().addAdsTodAdapter(totalItem, currentItemCount)
                            }
                        }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    // The cast throws if the list has no adapter or one that does not extend
    // BgChangeBaseAdapterWithAds.
    fun getCurrentAdapter(): BgChangeBaseAdapterWithAds {
        return recycleStaticPhoto?.adapter as BgChangeBaseAdapterWithAds
    }

    private fun showDialogShareEdit(type: Int,
                                    position: Int = -1,
                                    item: BgImageHorizontal){
        // Requires the host activity to be an AppCompatActivity; the cast throws otherwise.
        BGChangeBackgroundGotoItem( requireActivity() as AppCompatActivity).gotoItem(position,item)
    }


    /**
     * onActiviResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val pathShare = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
            /** get TYPE Click */
            val typeClick = data.getStringExtra("BGCHANGE_TYPE_CLICK")
            // Both extras are copied unchanged into a new intent, so the caller of this activity
            // receives the same share path and click type.
            val intent = Intent()
            intent.putExtra("BGCHANGE_PATH_SHARE", pathShare)
            intent.putExtra("BGCHANGE_TYPE_CLICK", typeClick)
            activity?.setResult(Activity.RESULT_OK,intent)
            activity?.finish()
        }
    }

    interface IItemPhotoClick{
        /**
         * onAfterAdsShow is the action to run once an ad has been shown.
         */
        fun onItemClick(onAfterAdsShow: () -> Unit)
    }
    fun setcallBack(listener: IItemPhotoClick){
        callBack = listener
    }

    private var isShowAds: Boolean = true
    private var isCreate = false
    private var moduleName: String = ""

    fun setShowAds(showAds: Boolean) {
        isShowAds = showAds
    }

    override fun onResume() {
        super.onResume()
    }

    fun updateItemCate() {
        // Refreshes only when the stored category under "cateWillShowAdsBGChange" equals this
        // fragment's module name. A missing key reads as "".
        if(Hawk.get("cateWillShowAdsBGChange","") == moduleName){
            adapter?.updateItemCate(moduleName)
        }
    }

    fun updateUnlock() {
            // Delegates to the adapter; does nothing before the view is created.
            adapter?.updateUnlock()

    }

    private var onAfterAdsShow: (() -> Unit)? = null

    private fun tryRemoveItemBackground(item: BgImageHorizontal) {
        val list = adapter?.getData()
        list?.forEach {
            if (it.uriThumb == item.uriThumb) {
                it.isLiked = false
                adapter?.notifyDataSetChanged()
                return
            }
        }
    }
}
