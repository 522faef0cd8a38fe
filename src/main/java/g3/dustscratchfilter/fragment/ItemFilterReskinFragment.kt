/*
 * Shows the filters of one chosen DataSuccess category as a two-column grid, built by
 * createListFilterInCategory once the fragment's view exists. Tapping an item opens
 * AutoFilterDetailActivity with the tapped position and the category, while the full-size bitmap
 * is handed over through a static field. An OK result that carries data is passed on to the host
 * activity, which then finishes. Between onStart and onStop the fragment is subscribed to the
 * default EventBus, and an UpdateFavoriteEvent redraws the grid. The adapter's count callback
 * shows or hides the empty-state label.
 */
package g3.dustscratchfilter.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.dustscratchfilter.R
import g3.dustscratchfilter.activity.DustScratchFilterMainActivity
import g3.dustscratchfilter.adapter.ItemFilterInCategoryAdapter
import g3.dustscratchfilter.dialog.AutoFilterDetailActivity
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.event.UpdateFavoriteEvent
import g3.dustscratchfilter.listener.ItemFilterListener

import java.io.Serializable
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ItemFilterReskinFragment : Fragment() {

    private var mItemFilterInCategoryAdapter: ItemFilterInCategoryAdapter? = null
    private val listIconTab: ArrayList<DataSuccess> = ArrayList()

    var stickerListener: ItemFilterListener? = null


    var mAct: DustScratchFilterMainActivity? = null


    var mBitmapOriginScaleToImgFilter: Bitmap? = null
    var mWidthItemFilter: Int? = null
    var mHeightItemFilter: Int? = null


    fun addListIconSticker(list: ArrayList<DataSuccess>) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // init view
        return layoutInflater.inflate(R.layout.layout_item_filter_cate, container, false)
    }


    /**
     * Stores the scaled bitmap and item size in the nullable fields; createListFilterInCategory
     * takes the same values as parameters rather than reading these fields.
     */
    fun addKeyConfig(
        mBitmapOriginScaleToImgFilter: Bitmap,
        mWidthItemFilter: Int,
        mHeightItemFilter: Int

    ) {
        this.mBitmapOriginScaleToImgFilter = mBitmapOriginScaleToImgFilter
        this.mWidthItemFilter = mWidthItemFilter
        this.mHeightItemFilter = mHeightItemFilter
    }

    private fun initDialog() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun setOnSetStickerListener(callback: ItemFilterListener) {
        stickerListener = callback
    }

    override fun onDestroy() {
        super.onDestroy()
    }



    /**
     * Must be called after onCreateView, because requireView throws IllegalStateException while no
     * view exists; each call replaces the previous adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun createListFilterInCategory(
        mBitmapOriginScaleToImgFilter: Bitmap,
        mWidthItemFilter: Int,
        mHeightItemFilter: Int,
        mBitmapOrigin: Bitmap,
        chooseDataSuccess: DataSuccess
    ) {

        System.gc()
        mItemFilterInCategoryAdapter = ItemFilterInCategoryAdapter(
            mBitmapOriginScaleToImgFilter,
            mWidthItemFilter,
            mHeightItemFilter,
            chooseDataSuccess,
            { s ->
                if (s < 1) {

                    requireView().findViewById<TextView>(R.id.mdsf_act_main_tv_no_filter).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.mdsf_act_main_tv_no_filter).visibility = View.GONE
                }
            },
            { position, _ ->
                val intent =
                    Intent(context, AutoFilterDetailActivity::class.java)
                intent.putExtra("POSITION", position)
                intent.putExtra("DATA_SUCCESS", chooseDataSuccess as Serializable)
                // The full-size bitmap travels through the static field instead of the intent, so
                // it is set before startActivityForResult; the category goes as Serializable under
                // DATA_SUCCESS.
                AutoFilterDetailActivity.mBitmapOut = mBitmapOrigin
                startActivityForResult(intent, REQUEST_CODE)
            })

        // The adapter and a two-column GridLayoutManager are both set on the same RecyclerView,
        // which is looked up once for each.
        requireView().findViewById<RecyclerView>(R.id.rcViewAllFilterCate).adapter = mItemFilterInCategoryAdapter
        requireView().findViewById<RecyclerView>(R.id.rcViewAllFilterCate).layoutManager =
            GridLayoutManager(requireContext(), 2)
        mItemFilterInCategoryAdapter?.sethasAddAds(false)

    }

    override fun onStart() {
        super.onStart()
        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so events reach this fragment only while it is started.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val REQUEST_CODE = 1001

        /**
         * create fragment
         */
        @JvmStatic
        fun newInstance(activity: DustScratchFilterMainActivity): ItemFilterReskinFragment {
            // The activity reference is assigned to a field instead of being passed in an
            // arguments Bundle.
            val fragment = ItemFilterReskinFragment()
            fragment.mAct = activity
            return fragment
        }
    }

    /**
     * Runs on the main thread; a null event is ignored, and any non-null event redraws every item
     * whatever its isNoData value.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFavorite(event: UpdateFavoriteEvent?) {
        if (event != null) {
            mItemFilterInCategoryAdapter?.notifyDataSetChanged()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for REQUEST_CODE that is RESULT_OK and has non-null data is passed on, and
        // the host activity takes the same intent as its own result before closing; a cancelled or
        // empty result leaves this screen open.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                if (data != null) {
                    activity?.setResult(AppCompatActivity.RESULT_OK, data)
                    activity?.finish()
                }
            }
        }
    }

}
