/*
 * Shows one category of color backgrounds in a two-column grid and asks the adapter to add ads
 * once the user scrolls. The category and a module tag come in through the fragment arguments.
 * onActivityCreated reads them, builds the DetailListColorAdapter, sets up the grid and scroll
 * listener, and then runs the unlock-ads check for the tag. Tapping a color opens a single or
 * gradient color screen by item type, and the like button toggles the item and saves or deletes it
 * through BgColorUtils. A RESULT_OK reply for REQUEST_CODE is handed back to the host activity,
 * which then finishes.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.app.Activity.RESULT_OK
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
import g3.module.backgroundchanger.gotoItem.BGChangeGradientColorGotoItem
import g3.module.backgroundchanger.gotoItem.BGChangeSingleColorGotoItem
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.ui.adapter.DetailListColorAdapter
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.utils.BgColorUtils
import g3.module.dialogmagic.unlock.TimeAdsManage

class ItemPhotoColorFragment : Fragment() {
    var isShowAds = true
    var layoutLoadingAds: View? = null
    var layoutAds: View? = null
    var layoutAdsSmall: View? = null
    /**
     * Holds the "TAG" argument read in onActivityCreated; checkTimeAds and updateCateItem both key
     * off it.
     */
    private var module: String = ""

    /**
     * Only stores the views; the scroll listener below takes its ad layouts from
     * BackgroundChangerPresenterV2, not from these fields.
     */
    fun setLayoutAds(layoutAds: View, layoutLoadingAds: View) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    fun setLayoutAdsNativeSmall(layout: View) {
        layoutAdsSmall = layout
    }

    fun setcallBack(listener: IItemPhotoClick) {
        this.callBack = listener
    }

    interface IItemPhotoClick {
        fun onItemClick(onAfterAdsShow: () -> Unit)
    }

    /**
     * Set by addListPhoto; the list itself is first filled from mDataSuccess.
     */
    private var mCurrentData: BgChangeColorModel? = null
    private var onAfterAdsShow: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here, because the fragment manager adds it to the container
        // itself.
        return layoutInflater.inflate(
            R.layout.fragment_photo_item_bgchange,
            container,
            false
        )
    }
    private var mAdapter: DetailListColorAdapter<ColorItemModel>? = null
    /**
     * Calls requireView, so it must run after onCreateView has returned a view, which is why
     * onActivityCreated calls it.
     */
    private fun initListViewDetail() {
        mAdapter = DetailListColorAdapter(
            onItemClick = { position, colorItem, model ->
                if (colorItem.type == "SINGLE_COLOR") {
                    BGChangeSingleColorGotoItem(requireActivity() as AppCompatActivity).gotoItem(
                        position,
                        colorItem,
                        model
                    )
                } else if (colorItem.type == "GRADIENT_COLOR") {
                    BGChangeGradientColorGotoItem(requireActivity() as AppCompatActivity).gotoItem(
                        position,
                        colorItem,
                        model
                    )
                }
            },
            onLikeClick = { position, colorItem, model ->
                colorItem.isLiked = !colorItem.isLiked
                if (colorItem.isLiked) {
                    // save db
                    if (context != null) {
                        BgColorUtils.insertItemToDb(
                            colorItem,
                            context?.let {
                                BackgroundChangerPresenterV2.getInstance(it).viewModel
                            })
                    }
                } else {
                    if (context != null) {
                        BgColorUtils.deleteItemInDb(
                            colorItem,
                            context?.let {
                                BackgroundChangerPresenterV2.getInstance(it).viewModel
                            }
                        )
                    }
                }
                mAdapter?.notifyItemChanged(position, colorItem.isLiked)
            }
        )
        // The layout manager must be set before initRecyclerViewDetailWithAds, which casts it to
        // GridLayoutManager.
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)
            ?.layoutManager = GridLayoutManager(context, 2)
        initRecyclerViewDetailWithAds()
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)
            ?.itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)
            ?.adapter = mAdapter
        // Both scaled bitmaps come from the presenter singleton; without a context the adapter
        // gets null.
        mAdapter?.setBitmapOrigin(context?.let {
            BackgroundChangerPresenterV2.getInstance(
                it
            )
        }?.bitmapOriginScale)
        mAdapter?.setBitmapObject(context?.let {
            BackgroundChangerPresenterV2.getInstance(
                it
            )
        }?.bitmapObjectScale)
        // mDataSuccess was read from the arguments in onActivityCreated just before this method
        // runs.
        mAdapter?.updateData(mDataSuccess)
    }

    /**
     * Before initListViewDetail has run, mAdapter is null, so the data is only kept in
     * mCurrentData and not shown.
     */
    fun addListPhoto(data: BgChangeColorModel) {
        mCurrentData = data
        mAdapter?.updateData(data)
    }

    private fun initRecyclerViewDetailWithAds() {
        val manager =  (requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)
            ?.layoutManager) as GridLayoutManager
        // Lets the adapter pick the width of each cell in the two-column grid, so an ad row can
        // span both columns; any other adapter gets one column per cell.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (currentAdapter is DetailListColorAdapter<*>) {
                    mAdapter!!.getSpanSize(position)
                } else {
                    1
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs only until the adapter reports that ads were added, so the insert happens
                // once.
                if (!currentAdapter.hasAddAds()) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val lastPositionItemCount = currentAdapter.totalItemNumber
                    // The number of visible cells minus one, e.g. first visible 0 and last visible
                    // 5 give 5; it goes to the adapter together with the total item count.
                    val countItemScrolled =
                        (layoutManager.findLastVisibleItemPosition()
                                - layoutManager.findFirstVisibleItemPosition())
                    // The ad layout is handed over first; ads are only added when the presenter
                    // also has a loading layout and the context is still there.
                    BackgroundChangerPresenterV2.getInstance(
                        requireContext()
                    )?.layoutAds?.let {
                        context?.let { it1 ->
                            currentAdapter.setAdsLayout(
                                it1,
                                it
                            )
                        }
                    }
                    BackgroundChangerPresenterV2.getInstance(
                        requireContext()
                    )?.layoutLoadingAds?.let {
                        context?.let { it1 ->
                            currentAdapter.setLoadingAds(
                                it1,
                                it
                            )
                            currentAdapter.addAdsTodAdapter(
                                lastPositionItemCount,
                                countItemScrolled
                            )
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null if the "DATA" argument is missing, in which case the adapter gets null data.
        mDataSuccess = arguments?.getSerializable("DATA") as BgChangeColorModel?
        initListViewDetail()
        initRecyclerViewDetailWithAds()
        try {
            val bundle = arguments
            // A missing tag gives the default "", which checkTimeAds treats as no module.
            module = bundle?.getString("TAG","").toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkTimeAds(module)
    }

    /**
     * With an empty name, no unlock-ads check is made.
     */
    private fun checkTimeAds(moduleName: String) {
        if (moduleName.isNotEmpty()) {
            TimeAdsManage.getInstance()?.checkShowUnlockAds(moduleName)
        }
    }

    var mDataSuccess: BgChangeColorModel? = null
    var callBack: IItemPhotoClick? = null
    private var isCreate = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the saved path and click type from the child screen straight on, so the caller of
        // the host activity receives them.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                val pathSave = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
                val typeClick = data.getStringExtra("BGCHANGE_TYPE_CLICK")
                val intentNew = Intent()
                intentNew.putExtra("BGCHANGE_PATH_SHARE",pathSave)
                intentNew.putExtra("BGCHANGE_TYPE_CLICK",typeClick)
                activity?.setResult(RESULT_OK, intentNew)
                activity?.finish()
            }
        }
    }

    /**
     * Looked up on every access; the cast throws if the list has no adapter or one of another
     * type.
     */
    val currentAdapter: BgChangeBaseAdapterWithAds
        get() = requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.adapter as BgChangeBaseAdapterWithAds

    /**
     * Refreshes the category only when the category stored in Hawk under "cateWillShowAdsBGChange"
     * equals this fragment's module.
     */
    fun updateCateItem() {
        if (Hawk.get("cateWillShowAdsBGChange","") == module) {
            mAdapter?.updateItemCate(module)
        }
    }


    fun updateUnlock() {
        mAdapter?.updateUnlock()
    }

    /**
     * Clears the like on the first item with the same hueColor, refreshes the whole list and
     * stops; a null colorList throws and is caught below.
     */
    private fun tryRemoteItemColorSingle(itemRemove: ColorItemModel) {
        try {
            mAdapter?.getDataColor()?.let { dataColor ->
                dataColor.colorList!!.forEach {
                    if (it.hueColor == itemRemove.hueColor) {
                        it.isLiked = false
                        mAdapter?.notifyDataSetChanged()
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The data goes in the arguments, so the fragment can read it in onActivityCreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(dataSuccess: BgChangeColorModel, tag: String) =
            ItemPhotoColorFragment().apply {
                arguments = Bundle().apply {
                    putString("TAG", tag)
                    // The data goes in the arguments, so a fragment re-created by the system still
                    // has it.
                    putSerializable("DATA", dataSuccess)
                }
            }
        /**
         * Request code checked in onActivityResult to recognize the reply from the color screen.
         */
        const val REQUEST_CODE = 1000
    }
}
