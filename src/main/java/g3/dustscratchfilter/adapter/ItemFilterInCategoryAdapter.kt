/*
 * Feeds a RecyclerView grid of filter previews for one category, built from a DataSuccess whose
 * array_url and array_mode lists stay index-aligned with the adapter's own arrayUrl copy.
 * Construction drops entries that lack an icon or thumb link. addAdsTodAdapter later inserts empty
 * placeholder rows into all three lists, and getItemViewType treats an empty icon link as an ad
 * row. Each normal row first shows its thumb image blended over the scaled source bitmap with the
 * row's mode, then swaps in an icon-based blend once that is ready, caching both by link.
 * Favourite removals shorten all three lists at one position and report the new size through
 * listenerSize.
 */
package g3.dustscratchfilter.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import g3.dustscratchfilter.R
import g3.dustscratchfilter.adapter.base.MsdfBaseAdapterWithAds
import g3.dustscratchfilter.core.MsdfCateViewType
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.dustscratchfilter.event.UpdateFavoriteEvent
import g3.dustscratchfilter.listener.IMsdfSpanSize
import g3.dustscratchfilter.utils.UtilsView

import kotlinx.android.extensions.LayoutContainer

import org.greenrobot.eventbus.EventBus

/**
 * The scaled source bitmap is the base of every blend, and its dimensions are the load size
 * requested for both thumb and icon images; the width and height size each row's root layout.
 */
class ItemFilterInCategoryAdapter(private val mBitmapOriginScaleToImgFilter: Bitmap,
                                  private val mWidthItemFilter: Int,
                                  private val mHeightItemFilter: Int,
                                  private val mDataSuccess: DataSuccess,
                                  private val listenerSize: (Int) -> Unit,
                                  private val onItemClick: (Int, View) -> Unit) :
        MsdfBaseAdapterWithAds(), IMsdfSpanSize {
    /**
     * Guards addAdsTodAdapter so placeholders are inserted only once until sethasAddAds(false) is
     * called.
     */
    private var hasAddItemDetailBackgroundAds: Boolean = false
    fun sethasAddAds(hasAdd: Boolean) {
        this.hasAddItemDetailBackgroundAds = hasAdd
    }

    /**
     * getItemCount and getItemViewType read this list, while getItemData and the mode lookups read
     * mDataSuccess, so every insert or removal must touch both at the same index.
     */
    var arrayUrl: ArrayList<DataUrl> = ArrayList()
    /**
     * Adapter positions of inserted ad placeholders, consulted by getSpanSize.
     */
    private var listAds: MutableList<Int>
    var isFavoriteCate: Boolean = false
    /**
     * Blend caches shared by all view holders, keyed by thumb link and by icon link; the shown
     * code only adds entries.
     */
    private var mHashMapThumbFilter: HashMap<String, Bitmap>
    private var mHashMapIconFilter: HashMap<String, Bitmap>

    init {
        if (arrayUrl.isNotEmpty()) {
            arrayUrl.clear()
        }
        val list = ArrayList<DataUrl>()
        // Keeps only entries with both links set, so afterwards an empty link_icon can only come
        // from an ad placeholder.
        for (dataUrl in mDataSuccess.array_url) {
            if (!TextUtils.isEmpty(dataUrl.link_icon) && !TextUtils.isEmpty(dataUrl.link_thumb)) {
                list.add(dataUrl)
            }
        }
        val listMode = mDataSuccess.array_mode.filterNotNull()
        // The DataSuccess lists are refilled in place rather than replaced, so other holders of
        // those list references see the filtered contents.
        mDataSuccess.array_url.clear()
        mDataSuccess.array_url.addAll(list)
        mDataSuccess.array_mode.clear()
        mDataSuccess.array_mode.addAll(listMode)
        arrayUrl.addAll(list)
        mHashMapThumbFilter = HashMap()
        mHashMapIconFilter = HashMap()
        listAds = ArrayList()
    }

    override fun hasAddAds(): Boolean {
        return hasAddItemDetailBackgroundAds
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Rows notified with a payload are left unchanged; only full binds redraw.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Ad rows get no content here; only normal rows are bound.
        if (viewType == MsdfCateViewType.NORMAL_TYPE.value) {
            (holder as ImageInFolderViewHolder).bindView(mDataSuccess, position)
        }
    }

    override fun getAbstractItemCount(): Int {
        // itemCount resolves to the overridden getItemCount, that is arrayUrl.size.
        return itemCount
    }

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both branches inflate the same layout, so ad placeholder rows also get an
        // ImageInFolderViewHolder and run its resizing init.
        if (viewType == MsdfCateViewType.NORMAL_TYPE.value) {
            return ImageInFolderViewHolder(inflater.inflate(R.layout.mdsf_item_image_in_folder, parent, false))
        }
        return ImageInFolderViewHolder(inflater.inflate(R.layout.mdsf_item_image_in_folder, parent, false))
    }

    override fun getItemData(position: Int): Any {
        return mDataSuccess.array_url[position]
    }

    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        // Runs for at least two items and only while the flag is unset; numberItemVisible must be
        // positive, because a zero or negative step throws before the try block is reached.
        if (totalItemCount >= 2 && !hasAddAds()) {
            sethasAddAds(true)
            listAds?.clear()
            // With totalItemCount 10 and numberItemVisible 4, the loop visits 2, 6 and 10.
            val progression = 2..totalItemCount step numberItemVisible
            try {
                for (i in progression) {
                    // Adding listAds.size moves each slot past the placeholders already inserted
                    // ahead of it, so the third slot lands two places further than
                    // calculateNumberIndexAds alone gives.
                    val index = calculateNumberIndexAds(i) + listAds.size
                    listAds.add(index)
                    // Empty placeholder entry marks an ad slot
                    val dataUrl = DataUrl("", "", false)
                    // The same empty entry, plus a null mode, goes into all three lists at index.
                    // An exception stops the remaining insertions, but the refresh below still
                    // runs.
                    arrayUrl.add(index, dataUrl)
                    mDataSuccess.array_url.add(index, dataUrl)
                    (mDataSuccess.array_mode as ArrayList<android.graphics.PorterDuff.Mode?>).add(index, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun getItemCount(): Int {
        return arrayUrl.size
    }

    /**
     * Outside the favourite folder, only the row is redrawn. Inside it, clearing the favourite
     * removes the row, and setting one does nothing.
     */
    fun notifyItem(pos: Int, isFolderFavorite: Boolean, isSetFavorite: Boolean) {
        if (!isFolderFavorite) {
            notifyItemChanged(pos)
        } else {
            if (!isSetFavorite) {
                // arrayUrl, array_url and array_mode are shortened at the same position, as in the
                // favourite-click removal.
                mDataSuccess.array_url.removeAt(pos)
                mDataSuccess.array_mode.removeAt(pos)
                arrayUrl.removeAt(pos)
                notifyDataSetChanged()
                listenerSize(arrayUrl.size)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An empty icon link marks a placeholder from addAdsTodAdapter, because init discarded
        // real entries without one.
        return if (TextUtils.isEmpty(arrayUrl[position].link_icon))
            MsdfCateViewType.ADS_TYPE.value else MsdfCateViewType.NORMAL_TYPE.value
    }

    override fun getSpanSize(position: Int): Int {
        // Only recorded ad positions take two columns.
        return if (listAds.contains(position))
            2
        else
            1
    }

    fun listenerNotifyRemove() {

    }

    /**
     * Holder for every row type; it re-reads its two links from arrayUrl on each bind.
     */
    inner class ImageInFolderViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private var imgPathThumb: String? = null
        private var imgPathIcon: String? = null
        private val animFilter: Animation
        private val animRoot: Animation

        init {
            val animFilter = AnimationUtils.loadAnimation(itemView.context, R.anim.anim_fade_in)
            this.animFilter = animFilter

            val animRoot = AnimationUtils.loadAnimation(itemView.context, R.anim.anim_fade_out)
            this.animRoot = animRoot

            // Root width is the column width less 10 dp converted to pixels for the current
            // display; the height is used as given.
            val param = itemView.findViewById<RelativeLayout>(R.id.mdsf_item_image_layout_root)
            UtilsView.resizeViewByPixel(param,
                    (mWidthItemFilter - UtilsView.convertDpToPixel(10f, itemView.context)).toInt(),
                    mHeightItemFilter)
        }

        fun bindView(dataSuccess: DataSuccess, position: Int) {
            imgPathThumb = arrayUrl[position].link_thumb
            imgPathIcon = arrayUrl[position].link_icon
            // First pass, on the thumb image: a cached icon blend wins, then a cached thumb blend,
            // then a fresh blend of the thumb over the source with the row's mode and default
            // alpha, which is cached by thumb link. A null mode leaves the preview image
            // untouched.
            UtilsView.loadBitmapFilter(
                itemView.context,
                imgPathThumb!!,
                UtilsView.getSize(mBitmapOriginScaleToImgFilter.width, mBitmapOriginScaleToImgFilter.height),
                { bmThumbEffect ->
                    var bmEffected: Bitmap? = null
                    try {
                        if (mHashMapIconFilter.containsKey(imgPathIcon!!))
                            bmEffected = mHashMapIconFilter[imgPathIcon!!]
                        else
                            if (mHashMapThumbFilter.containsKey(imgPathThumb!!))
                                bmEffected = mHashMapThumbFilter[imgPathThumb!!]
                            else {
                                if (dataSuccess.array_mode.get(position) != null) {
                                    bmEffected = UtilsView.setBitmapFilterMode(
                                        mBitmapOriginScaleToImgFilter,
                                        bmThumbEffect,
                                        dataSuccess.array_mode.get(position)!!,
                                        dataSuccess.appDefaultAlpha
                                    )
                                    mHashMapThumbFilter[imgPathThumb!!] = bmEffected
                                }
                            }
                        if (bmEffected != null) {
                            itemView.findViewById<RoundedImageView>(R.id.mdsf_item_image_img_filter).setImageBitmap(bmEffected)
                        }
                        // Fade-in goes on the preview. The placeholder image gets the fade-out,
                        // and its listener shows the placeholder when that fade starts and hides
                        // it when it ends.
                        itemView.findViewById<RoundedImageView>(R.id.mdsf_item_image_img_filter).animation = animFilter

                        animRoot.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                (itemView.findViewById<ImageView>(R.id.mdsf_item_image_img_no_image)).visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                (itemView.findViewById<ImageView>(R.id.mdsf_item_image_img_no_image)).visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {

                            }
                        })
                        itemView.findViewById<ImageView>(R.id.mdsf_item_image_img_no_image).animation = animRoot

                        // Second pass, on the icon image: the first time an icon link is seen, it
                        // is blended and cached, and the row is rebound on the UI thread so the
                        // first branch above now shows the icon version. Later binds find the
                        // cached key and post no rebind, which keeps binding from looping.
                        UtilsView.loadBitmapFilter(
                            itemView.context,
                            imgPathIcon!!,
                            UtilsView.getSize(mBitmapOriginScaleToImgFilter.width, mBitmapOriginScaleToImgFilter.height),
                            { bmIconEffect ->
                                if (!mHashMapIconFilter.containsKey(imgPathIcon!!)) {
                                    if (dataSuccess.array_mode.get(position) != null) {
                                        val bm = UtilsView.setBitmapFilterMode(
                                            mBitmapOriginScaleToImgFilter,
                                            bmIconEffect,
                                            dataSuccess.array_mode.get(position)!!,
                                            dataSuccess.appDefaultAlpha
                                        )
                                        mHashMapIconFilter[imgPathIcon!!] = bm
                                        itemView.post {
                                            notifyItemChanged(position)
                                        }
                                    }
                                }

                            })
                    } catch (_: Exception) {
                        // Failures while building the preview are ignored
                    }
                })
            // The click reports the position captured at this bind together with the row view.
            itemView.setOnClickListener { onItemClick(position, itemView) }

            // Draws the white or red heart for this row from dataSuccess.
            UtilsView.setImageBackgroundFavorite(itemView.findViewById<ImageView>(R.id.mdsf_item_image_img_favorite),
                dataSuccess, position,
                R.drawable.mdsf_ic_heartwhite,
                R.drawable.mdsf_ic_heartred)
            UtilsView.setClickImageFavorite(itemView.findViewById<ImageView>(R.id.mdsf_item_image_img_favorite),
                dataSuccess, position,
                R.drawable.mdsf_ic_heartwhite,
                R.drawable.mdsf_ic_heartred,
                {
                    // All three lists are shortened at the same position so they stay index-aligned;
                    // the full refresh then renumbers every row, since bound positions are
                    // captured in click handlers.
                    dataSuccess.array_url.removeAt(position)
                    dataSuccess.array_mode.removeAt(position)
                    arrayUrl.removeAt(position)
                    notifyDataSetChanged()
                    listenerSize(arrayUrl.size)
                    // The event carries true once the last row has been removed and the list is
                    // empty.
                    val event = UpdateFavoriteEvent(arrayUrl.size < 1)
                    EventBus.getDefault().post(event)
                }, {
                })
        }


    }

    companion object {
        const val TAG = "ItemFilterInCategoryAdapter: "
    }
}
