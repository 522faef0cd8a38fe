/*
 * Shows one category of creative frames as a three-column grid of theme covers, with ad rows mixed
 * in. The host calls addDataCreativeFrame to choose a category. That call rebuilds listDataSource
 * in place and refreshes CreativeFrameAdapter, which onActivityCreated builds over that same list.
 * Item taps and ad taps go to the listener of the DetailFrameMagicActivity host. An ad tap also
 * records its row and folder so that a later updateItemCate can save the unlock time and update
 * that row.
 */
package g3.module.creativeframemagic.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.module.creativeframemagic.R
import g3.module.creativeframemagic.data.entities.creativeframe.DataCreativeFrame
import g3.module.creativeframemagic.data.entities.creativeframe.DataSource
import g3.module.creativeframemagic.data.entities.creativeframe.ListPhotoFrameMagic
import g3.module.creativeframemagic.data.entities.creativeframe.TypeData
import g3.module.creativeframemagic.ui.activity.DetailFrameMagicActivity
import g3.module.creativeframemagic.ui.adapter.CreativeFrameAdapter
import g3.module.dialogmagic.unlock.TimeAdsManage

class DataFrameFragment : Fragment() {
    private var cate = 0

    private var manager: GridLayoutManager? = null
    private var overallXScroll = 0
    private var creativeFrameAdapter: CreativeFrameAdapter? = null
    private val listPhotoCreativeFrame = ArrayList<ListPhotoFrameMagic>()
    private val listDataSource = ArrayList<DataSource>()
    private var moduleName = ""

    /**
     * Row and folder of the last tapped ad. They stay -1 and empty until an ad is tapped, and
     * updateItemCate reads them.
     */
    private var positionAds: Int = -1
    private var nameFolderAds: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_data, container, false)
    }

    /**
     * Uses only the first element of it and takes its listPhotoFrames entry at position, so it
     * must be non-empty and position must be in range, or an IndexOutOfBoundsException is thrown.
     * listPhotoCreativeFrame therefore holds at most one entry, which is read everywhere as index
     * 0.
     */
    fun addDataCreativeFrame(it: ArrayList<DataCreativeFrame>, position: Int) {
        listPhotoCreativeFrame.clear()
        cate = position
        listPhotoCreativeFrame.add(it[0].listPhotoFrames[cate])
        // The chosen frame takes the start link of the whole data set, which initType puts at the
        // front of each cover link.
        listPhotoCreativeFrame[0].startLink = it[0].startLink

        initType()
        creativeFrameAdapter?.notifyDataSetChanged()
    }

    // An ad row goes before the fourth item and then after every fifteen items.
    private fun initType() {
        // Cleared rather than replaced because the adapter was given this same list object.
        listDataSource.clear()

        var isAds = false
        var totalItem = 0
        // With totalImage 20 the list becomes items 0 to 2, an ad, items 3 to 17, an ad, then
        // items 18 and 19, for 22 rows in all. With three or fewer images no ad row is added.
        for (postion in 0 until listPhotoCreativeFrame[0].totalImage) {
            if (postion == 3) {
                listDataSource.add(
                    DataSource(
                        TypeData.TYPE_ADS, "", -1, listPhotoCreativeFrame[0]
                    )
                )
                isAds = true
            }
            if (isAds) {
                totalItem++
            }
            if (totalItem == 16) {
                listDataSource.add(
                    DataSource(
                        TypeData.TYPE_ADS, "", -1, listPhotoCreativeFrame[0]
                    )
                )
                // Reset to 1, not 0, because the current item counts as the first of the next
                // fifteen.
                totalItem = 1
            }

            // %2F is an encoded slash, so for folder A at position 0 the link is startLink
            // followed by A%2FCover%2FTheme_1.jpg.
            val linkItem = listPhotoCreativeFrame[0].startLink + listPhotoCreativeFrame[0].folder + "%2FCover%2FTheme_" + (postion + 1) + ".jpg"

            listDataSource.add(
                DataSource(
                    TypeData.TYPE_ITEM, linkItem, postion, listPhotoCreativeFrame[0]
                )
            )

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initAdapterCreativeFrame()

        try {
            // When arguments is null, toString on the null result gives the text "null", not an
            // empty string.
            moduleName = arguments?.getString("TAG", "").toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun initAdapterCreativeFrame() {

        manager = GridLayoutManager(requireContext(), 3)
        // View type 1 fills the whole row of three columns, and every other type takes one column.
        manager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when (creativeFrameAdapter!!.getItemViewType(position)) {
                    0 -> return 1
                    1 -> return 3
                    else -> return 1
                }

            }
        }
        requireView().findViewById<RecyclerView>(R.id.rcViewData)?.layoutManager = manager

        creativeFrameAdapter =
            CreativeFrameAdapter(listDataSource,
                { position, item ->
                    (activity as DetailFrameMagicActivity).getOnHomeHdPhotoListener()?.onCreativeFrameClick(
                        item.linkString, listPhotoCreativeFrame[0], item.itemPosition + 1
                    )
                }, { position, item ->
                    positionAds = position
                    nameFolderAds = listPhotoCreativeFrame[0].folder
                    (activity as DetailFrameMagicActivity).getOnHomeHdPhotoListener()?.showDialogUnlock()
                })
        requireView().findViewById<RecyclerView>(R.id.rcViewData)?.adapter = creativeFrameAdapter
    }

    /**
     * Saves the unlock time for the folder of the last tapped ad, if there is one, and tells the
     * adapter to update that row. If no ad was tapped, it passes -1.
     */
    fun updateItemCate() {
        if (nameFolderAds.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(nameFolderAds)
        }
        creativeFrameAdapter?.updateItemCate(positionAds)
    }


    /**
     * Hands the two ad layouts to the adapter and redraws every row so the ad rows can show them.
     */
    fun addView(viewAds1: LinearLayout, viewAds2: LinearLayout) {
        creativeFrameAdapter?.setViewAds(viewAds1, viewAds2)
        creativeFrameAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the grid only when TimeAdsManage reports, for this module name, that unlock ads
        // should show.
        if (TimeAdsManage.getInstance()
                .checkShowUnlockAds(moduleName)
        ) {
            creativeFrameAdapter?.notifyDataSetChanged()
        }
    }
}
