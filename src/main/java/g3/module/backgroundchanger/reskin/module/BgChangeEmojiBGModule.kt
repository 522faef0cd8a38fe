/*
 * Fills a two-column RecyclerView with emoji backgrounds loaded through EmojiFactory and keeps
 * each item's liked flag in step with the database through BgEmojiUtils. viewConfig must run
 * first: it stores the RecyclerView, builds the adapter with its click and like callbacks, and
 * then starts the load. The load callback refills listEmoji, runs checkItemIsLiked on every item,
 * hands the presenter's scaled bitmaps and the list to the adapter, and publishes the list on
 * BackgroundChangerPresenterV2.listBgEmoji. While the adapter reports no ads, scrolling pushes ad
 * layouts into it, and other callers refresh rows through the public methods.
 */
package g3.module.backgroundchanger.reskin.module

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.emoji.EmojiFactory
import g3.module.backgroundchanger.gotoItem.BGChangeEmojiGotoItem
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.ui.adapter.DetailListEmojiAdapter
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils

import io.reactivex.disposables.CompositeDisposable

class BgChangeEmojiBGModule(private val context: Fragment) {
    companion object {
        const val DISCOVERY_OBJECT = "DISCOVERY_OBJECT"
    }

    /**
     * Assigned only in viewConfig, so currentAdapter and the setup code throw if they are reached
     * before viewConfig.
     */
    private lateinit var recyclerViewEmoji: RecyclerView
    private val compositeDisposable = CompositeDisposable()
    /**
     * The same list instance is cleared and refilled on each load, and that instance is what the
     * adapter and listBgEmoji receive.
     */
    private var listEmoji = mutableListOf<DataDetailEmoji>()
    private var detailListEmojiAdapter: DetailListEmojiAdapter? = null
    /**
     * The adapter is built before loading starts, because updateDataEmoji reaches it through a
     * null-safe call and would skip the update if it were still null.
     */
    fun viewConfig(_rvDiscoveryCate: RecyclerView) {
        this.recyclerViewEmoji = _rvDiscoveryCate
        initRecyclerViewDetailWithAds()
        loadData()
    }

    private fun loadData() {
        // When the fragment has no context, no load is started.
        context.context?.let {
            EmojiFactory(
                BackgroundChangerPresenterV2.EMOJI_BASE_API,
                BackgroundChangerPresenterV2.EMOJI_PARAMETER,
                BackgroundChangerPresenterV2.EMOJI_FOLDER_CACHE_EMOJi,
                BackgroundChangerPresenterV2.EMOJI_FOLDER_CACHE_TIME_EMOJi,
                it,
                compositeDisposable
            ) {
                // Replacing the contents rather than appending keeps a repeated callback from
                // duplicating items.
                listEmoji.clear()
                listEmoji.addAll(it)
                updateDataEmoji(listEmoji)
            }.checkCache()
        }
    }


    private fun updateDataEmoji(listEmoji: MutableList<DataDetailEmoji>) {
        // Guards the requireContext calls below, which throw once the fragment is detached.
        if (context.context != null) {
            for (item in listEmoji) {
                BackgroundChangerPresenterV2.getInstance(context.requireContext())
                    ?.checkItemIsLiked(BGChangeType.TYPE_EMOJI.ordinal, item)
            }
            detailListEmojiAdapter?.bitmapOrigin =
                BackgroundChangerPresenterV2.getInstance(context.requireContext()).bitmapOriginScale
            detailListEmojiAdapter?.bitmapObject =
                BackgroundChangerPresenterV2.getInstance(context.requireContext()).bitmapObjectScale

            detailListEmojiAdapter?.updateData(
                BackgroundChangerPresenterV2.getInstance(context.requireContext())?.bitmapOriginScale,
                listEmoji, BGChangeType.TYPE_EMOJI.ordinal
            )

            // Shares this mutable list itself, so later refills here are visible through
            // listBgEmoji.
            BackgroundChangerPresenterV2.listBgEmoji = listEmoji
            // Notifies the magic view only if a callback is registered.
            BGChangeMagicView.dataCallback?.onEmojiActive()
        }
    }

    /**
     * Matches by urlIcon and clears the flag only on the first match. Nothing happens when the
     * adapter is null or holds no match.
     */
    fun tryRemoveItemEmoji(item: DataDetailEmoji) {

        detailListEmojiAdapter?.let { it ->
            for (emoji in it.getData()) {
                if (item.urlIcon == emoji.urlIcon) {
                    try {
                        emoji.isLiked = false
                        detailListEmojiAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    break
                }

            }
        }
    }

    private fun initRecyclerViewDetailWithAds() {
        if (context.context != null) {
            // Two spans per row. The span lookup set below lets the adapter decide how many
            // columns a position takes.
            recyclerViewEmoji.layoutManager = GridLayoutManager(context.requireContext(), 2)
            recyclerViewEmoji.itemAnimator = DefaultItemAnimator()
            detailListEmojiAdapter =
                DetailListEmojiAdapter(
                    mutableListOf(),
                    { position, item ->
                        BGChangeEmojiGotoItem(context.requireActivity() as AppCompatActivity).gotoItem(position)
                    },
                    { position, item ->
                        item.isLiked = !item.isLiked

                        // The flag has just been toggled, so its new value chooses between
                        // inserting into the database and deleting from it.
                        if (item.isLiked) {
                            BgEmojiUtils.insertItemToDb(
                                item,
                                BackgroundChangerPresenterV2.getInstance(context.requireContext()).viewModel
                            )

                        } else {
                            BgEmojiUtils.deleteItemInDb(
                                item,
                                BackgroundChangerPresenterV2.getInstance(context.requireContext()).viewModel
                            )
                        }
                        // Passes the new flag as a payload, so only this row is rebound.
                        detailListEmojiAdapter?.notifyItemChanged(position, item.isLiked)
                    }
                )
            // This cast holds because the layout manager was set to a GridLayoutManager above.
            val manager = recyclerViewEmoji.layoutManager as GridLayoutManager
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions take the adapter's span size; any other adapter type gets one
                    // column.
                    return if (currentAdapter is DetailListEmojiAdapter) {
                        detailListEmojiAdapter!!.getSpanSize(position)
                    } else {
                        1
                    }
                }
            }
            recyclerViewEmoji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Ad setup runs on every scroll event until the adapter reports that ads have
                    // been added.
                    if (!currentAdapter.hasAddAds()) {
                        val manager = recyclerView.layoutManager as GridLayoutManager
                        val totalItemNumber = currentAdapter.totalItemNumber
                        val lastVisibleItem: Int
                        var firstVisibleItem: Int
                        lastVisibleItem = manager.findLastVisibleItemPosition()
                        firstVisibleItem = manager.findFirstVisibleItemPosition()
                        // The difference of the two positions, so first 4 and last 9 gives 5.
                        val visibleItemCount: Int = lastVisibleItem - firstVisibleItem
                        // The ad layout is handed over first. addAdsTodAdapter runs only when the
                        // loading layout and the activity are both present.
                        BackgroundChangerPresenterV2.getInstance(context.requireActivity()).layoutAds?.let {
                            context.activity?.let { it1 ->
                                currentAdapter.setAdsLayout(
                                    it1,
                                    it
                                )
                            }
                        }
                        BackgroundChangerPresenterV2.getInstance(context.requireActivity()).layoutLoadingAds?.let {
                            context.activity?.let { it1 ->
                                currentAdapter.setLoadingAds(
                                    it1,
                                    it
                                )
                                currentAdapter.addAdsTodAdapter(totalItemNumber, visibleItemCount)
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
            // The adapter is attached last, after the layout manager, span lookup and scroll
            // listener are in place.
            recyclerViewEmoji.adapter = detailListEmojiAdapter

        }


    }

    /**
     * Reads and casts the RecyclerView's adapter on every access instead of keeping a copy.
     */
    val currentAdapter: BgChangeBaseAdapterWithAds
        get() = recyclerViewEmoji.adapter as BgChangeBaseAdapterWithAds

    /**
     * Forwards the name to the adapter, with an empty string when none is given.
     */
    fun updateItemCate(moduleName: String = "") {
        detailListEmojiAdapter?.updateItemCate(moduleName)

    }

    /**
     * Rebinds every row rather than a single item.
     */
    fun updateUnlock() {
        detailListEmojiAdapter?.notifyDataSetChanged()
    }


}
