/*
 * Builds a two-column grid of blur presets inside a fragment and keeps their liked state in step
 * with the database. viewConfig binds the RecyclerView, installs the adapter, span lookup and
 * scroll listener, then builds the presets. The presets are shared with the presenter's companion
 * list and each is checked for a saved like before the adapter gets them along with the scaled
 * original and object bitmaps. Tapping an item opens it through the goto helper, while toggling a
 * like inserts or deletes a database row and redraws that cell. Ads are attached to the adapter on
 * the first scroll.
 */
package g3.module.backgroundchanger.reskin.module

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.gotoItem.BGChangeBlurGotoItem
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BGChangeMagicView.Companion.dataCallback
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2.Companion.getInstance
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2.Companion.listBgBlur
import g3.module.backgroundchanger.reskin.dialog.BGChangeBlurDetailActivity
import g3.module.backgroundchanger.ui.adapter.DetailListBlurAdapter
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils

class BgChangeBlurModule(private val context: Fragment) {
    private lateinit var recyclerViewBlur: RecyclerView
    private var detailListBlurAdapter: DetailListBlurAdapter? = null
    private var listBlur: MutableList<BgImage> = mutableListOf()

    companion object {
        const val DISCOVERY_OBJECT = "DISCOVERY_OBJECT"
    }

    /**
     * Must run before tryRemoveItemBlur or currentAdapter, since both read recyclerViewBlur or the
     * adapter. The adapter is created before loadData so the adapter calls in updateDataBlur reach
     * a real adapter instead of being skipped.
     */
    fun viewConfig(
        _rvDiscoveryCate: RecyclerView
    ) {
        this.recyclerViewBlur = _rvDiscoveryCate
        initRecyclerViewDetailWithAds()
        loadData()
    }

    /**
     * Each call appends to listBlur, so a second call doubles the list.
     */
    private fun loadData() {
        val item = BgImage("", "", "blur 3", null, blurValue = 3)
        listBlur.add(item)
        // Yields 5, 7, 9, 11, 13, 15, 17, 19, 21: nine items, giving ten presets with the leading
        // 3.
        for (i in 5 until 22 step 2) {
            val item = BgImage("", "", "blur $i", null, blurValue = i)
            listBlur.add(item)
        }
        // Assigns the same list reference, so later changes to listBlur are seen through
        // listBgBlur as well.
        listBgBlur = listBlur
        dataCallback?.onBlurActive()
        updateDataBlur(listBlur)
    }

    private fun updateDataBlur(listBlur: MutableList<BgImage>) {
        listBlur.forEach {
            // Liked state is checked only while the fragment is attached. A detached fragment
            // skips the check and passes null bitmaps below.
            context.context?.let { it1 ->
                getInstance(it1).checkItemIsLiked(
                    BGChangeType.TYPE_BLUR.ordinal,
                    it
                )
            }
        }
        detailListBlurAdapter?.setBitmapOrigin(context.context?.let { getInstance(it)?.bitmapOriginScale })
        detailListBlurAdapter?.setBitmapObject(context.context?.let { getInstance(it)?.bitmapObjectScale })
        detailListBlurAdapter?.updateData(listBlur, BGChangeType.TYPE_BLUR.ordinal)
    }

    /**
     * Matches by blurValue, not by identity, clears the like on the first hit, redraws the whole
     * list and stops. With no match, nothing changes.
     */
    fun tryRemoveItemBlur(item: BgImage) {
        detailListBlurAdapter?.getData()?.forEach {
            if (item.blurValue == it.blurValue) {
                try{
                    it.isLiked = false
                    detailListBlurAdapter?.notifyDataSetChanged()
                }catch (e: Exception) {
                    e.printStackTrace()
                }

                return
            }
        }
    }

    private fun initRecyclerViewDetailWithAds() {
        // Two columns, but the span lookup below lets the adapter give some positions a wider
        // span.
        recyclerViewBlur.layoutManager = GridLayoutManager(context.context, 2)
        recyclerViewBlur.itemAnimator = DefaultItemAnimator()
        detailListBlurAdapter = DetailListBlurAdapter(arrayListOf(), { pos, item ->
            BGChangeBlurGotoItem(context.requireActivity() as AppCompatActivity).gotoItem(pos)
        }, { pos, item ->
            item.isLiked = !item.isLiked
            // The like flag is flipped first, so the branch persists the new state. The view model
            // is null when the fragment has no context.
            if (item.isLiked) {
                BgBlurUtils.insertItemToDb(item, context.context?.let { getInstance(it)?.viewModel })
            } else {
                BgBlurUtils.deleteItemInDb(item, context.context?.let { getInstance(it)?.viewModel })
            }
            // Passing isLiked as the payload allows a partial rebind of just that cell.
            detailListBlurAdapter?.notifyItemChanged(pos, item.isLiked)
        })
        (recyclerViewBlur.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (currentAdapter is DetailListBlurAdapter) {
                    return detailListBlurAdapter!!.getSpanSize(position)
                }
                return 1
            }
        }
        recyclerViewBlur.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Once ads have been added, later scroll events return here at once.
                if (currentAdapter.hasAddAds()) {//To make sure only add once
                    return
                }
                val layoutMng = recyclerView.layoutManager as GridLayoutManager
                val totalitem = currentAdapter.totalItemNumber
                // This is the visible span minus one. For example, first 2 and last 9 gives 7.
                val visibility = layoutMng.findLastVisibleItemPosition() - layoutMng.findFirstVisibleItemPosition()
                getInstance(context.requireActivity()).layoutAds?.let {
                    context.activity?.let { it1 -> currentAdapter.setAdsLayout(it1, it) }
                }
                // Ads are inserted only when both the loading layout and the activity exist.
                getInstance(context.requireActivity()).layoutLoadingAds?.let {
                    context.activity?.let { it1 ->
                        currentAdapter.setLoadingAds(it1, it)
                        currentAdapter.addAdsTodAdapter(totalitem, visibility)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        recyclerViewBlur.adapter = detailListBlurAdapter // set DetailListBlurAdapter here
    }

    private fun showDialogShareEdit(type: Int, pos: Int = -1, item: Any?) {
        val intent = Intent(context.context, BGChangeBlurDetailActivity::class.java)
        intent.putExtra("TYPE", type)
        intent.putExtra("POSITION", pos)
        context.startActivityForResult(intent, 1000)
    }

    /**
     * Reading this before viewConfig throws, because recyclerViewBlur is lateinit.
     */
    val currentAdapter: BgChangeBaseAdapterWithAds
        get() = recyclerViewBlur.adapter as BgChangeBaseAdapterWithAds
}
