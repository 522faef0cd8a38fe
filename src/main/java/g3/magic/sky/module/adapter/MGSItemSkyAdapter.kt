/*
 * Binds a list of sky items to RecyclerView rows, keeps at most one row selected with its action
 * layout shown, and decides per row whether a tap goes to the ad callback or selects the item.
 * Binding runs from onBindViewHolder into ItemHolder.containerColor, which sets margins, name,
 * selection visibility, lock badge and click listeners. Selection lives in mPositionCheck and
 * mPositionCheckOld, shared by the row click handlers, setPositionItemSky and resetView; each
 * change notifies both the old and the new row. Thumbnails load on attach and are cleared on
 * detach. setOnItemClick should be called before rows bind, because every listener call is
 * null-safe and is otherwise dropped.
 */
package g3.magic.sky.module.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import g3.magic.sky.module.R
import g3.magic.sky.module.apputil.MGSSkyAppUtils
import g3.magic.sky.module.apputil.MGSSkyConstant
import g3.magic.sky.module.entities.MGSItemSkyModel
import g3.module.dialogmagic.unlock.TimeAdsManage
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_new_sky_layout_item_sky.view.*

class MGSItemSkyAdapter(
    private val mListItem: ArrayList<MGSItemSkyModel>,
    private val showAdsType: (MGSItemSkyModel, Int) -> Unit

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Set through setOnItemClick; while it is null, taps and scroll requests do nothing.
    private var onListenerItemSky: ItemSkyAdapterListener? = null



   // Adapter position of the selected row, or -1 for none; mPositionCheckOld keeps the previous
   // value so both rows can be redrawn.
   var mPositionCheck = -1
    var mPositionCheckOld = -1
    // Overwritten with the bound position on every onBindViewHolder call.
    var lastItemPosition = -1

    // onClickItem receives the item's positionParent, preview URL and alpha; onClickAcion fires
    // from the selected row's action layout; scrollRcv is requested while binding rows that are
    // not ad-locked, not on tap.
    interface ItemSkyAdapterListener {


        fun onClickItem(position: Int,urlThumb: String,alpha:Int)
        fun onClickAcion()



        fun scrollRcv(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View =
            layoutInflater.inflate(R.layout.mg_new_sky_layout_item_sky, parent, false)

        return ItemHolder(view)
    }

    // The position argument is ignored, and every row is redrawn.
    fun updateItemCate(position: Int) {
        this.notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        lastItemPosition = position
        val item = mListItem[position]
        (holder as ItemHolder).containerColor(item, position)
    }



    override fun getItemCount(): Int {
        return mListItem.size
    }

    inner class ItemHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {


        var itemSky: MGSItemSkyModel? = null


        /**
         * itemSky is stored here because onViewAttachedToWindow reads its thumbUrl to load the
         * image.
         */
        fun containerColor(item: MGSItemSkyModel, position: Int) {





            checkStartEndView(item)
            itemSky = item
            containerView.mgSkyItemTvSky.text = itemSky!!.name
            // After a tap on row 3, mPositionCheck is 3, so only row 3 shows the action layout;
            // the GONE branch also hides it on recycled views.
            if (position == this@MGSItemSkyAdapter.mPositionCheck) {
                containerView.mpSkyItemLayoutAction.visibility = View.VISIBLE
            } else {
                containerView.mpSkyItemLayoutAction.visibility = View.GONE
            }


            checkTypeAds(item,position)

            listener(itemView, containerView.mpSkyItemLayoutAction, item.positionParent,item.priviewUrl,position,item.alpha,item)
        }


        /**
         * The badge shows only when ads are not unlocked, the user is not premium, index is above
         * size_free, and nameFolder plus "Sky" is not cached. With size_free 5, index 5 is free
         * because the test is strict, while index 6 shows the badge unless cached.
         */
        private fun checkTypeAds(item: MGSItemSkyModel, position: Int) {
            if (MGSSkyConstant.isUnLockAds) {

                containerView.imgVipStart.visibility = View.GONE
            } else {
                if (MGSSkyConstant.isPremium) {
                    containerView.imgVipStart.visibility = View.GONE
                } else {

                    if (item.index > item.size_free) {
                        if (!isCacheVideo(item.nameFolder + "Sky")) {
                            containerView.imgVipStart.visibility = View.VISIBLE
                        }else{
                            containerView.imgVipStart.visibility = View.GONE
                        }
                    } else {
                        containerView.imgVipStart.visibility = View.GONE
                    }

                }
            }


        }
        /**
         * Only the locked case (not premium, not cached, ads not unlocked, index above size_free)
         * sends taps to showAdsType; it neither requests a scroll nor sets an action-layout
         * listener. The other three branches do the same thing: request a scroll, select on tap,
         * and forward action taps.
         */
        @SuppressLint("CheckResult", "NotifyDataSetChanged")
        private fun listener(
            itemView: View,
            mpSkyItemLayoutAction: RelativeLayout,
            positionParent: Int,
            urlPreview: String,
            position: Int, mAlpha: Int,
            item: MGSItemSkyModel
        ) {




            if (!MGSSkyConstant.isPremium) {
                if (!isCacheVideo(item.nameFolder + "Sky")) {
                    if (!MGSSkyConstant.isUnLockAds) {
                        if (item.index > item.size_free) {
                            itemView.setOnClickListener {

                                showAdsType.invoke(item, position)


                            }
                        } else {
                            onListenerItemSky?.scrollRcv(positionParent)
                            itemView.setOnClickListener {

                                onListenerItemSky?.onClickItem(positionParent,urlPreview,mAlpha)

                                // The old selection is saved before it is overwritten, so that
                                // notifyItemChanged redraws both the row losing the action layout
                                // and the row gaining it.
                                mPositionCheckOld = mPositionCheck
                                mPositionCheck = position
                                notifyItemChanged(mPositionCheckOld)
                                notifyItemChanged(mPositionCheck)
                            }

                            mpSkyItemLayoutAction.setOnClickListener {
                                onListenerItemSky?.onClickAcion()

                            }
                        }
                    }else{
                        onListenerItemSky?.scrollRcv(positionParent)
                        itemView.setOnClickListener {

                            onListenerItemSky?.onClickItem(positionParent,urlPreview,mAlpha)

                            mPositionCheckOld = mPositionCheck
                            mPositionCheck = position
                            notifyItemChanged(mPositionCheckOld)
                            notifyItemChanged(mPositionCheck)
                        }

                        mpSkyItemLayoutAction.setOnClickListener {
                            onListenerItemSky?.onClickAcion()

                        }
                    }


                } else {
                    onListenerItemSky?.scrollRcv(positionParent)
                    itemView.setOnClickListener {

                        onListenerItemSky?.onClickItem(positionParent,urlPreview,mAlpha)

                        mPositionCheckOld = mPositionCheck
                        mPositionCheck = position
                        notifyItemChanged(mPositionCheckOld)
                        notifyItemChanged(mPositionCheck)
                    }

                    mpSkyItemLayoutAction.setOnClickListener {
                        onListenerItemSky?.onClickAcion()

                    }
                }

            } else {
                onListenerItemSky?.scrollRcv(positionParent)
                itemView.setOnClickListener {

                    onListenerItemSky?.onClickItem(positionParent,urlPreview,mAlpha)

                    mPositionCheckOld = mPositionCheck
                    mPositionCheck = position
                    notifyItemChanged(mPositionCheckOld)
                    notifyItemChanged(mPositionCheck)
                }

                mpSkyItemLayoutAction.setOnClickListener {
                    onListenerItemSky?.onClickAcion()

                }
            }
        }



        /**
         * The start item gets a 10dp left margin, the end item gets 5dp left and 10dp right, and
         * all others get 5dp left. If both flags are set, startRadius wins. Exceptions are
         * swallowed, so binding continues with the margins unchanged.
         */
        private fun checkStartEndView(item: MGSItemSkyModel) {
            try {
                if (item.startRadius) {
                    setMargins(containerView.mgLayoutItemSky, convertDpToPixel(10f,itemView.context).toInt(), 0, 0, 0)
                } else if (item.endRadius) {
                    setMargins(containerView.mgLayoutItemSky, convertDpToPixel(5f,itemView.context).toInt(), 0, convertDpToPixel(10f,itemView.context).toInt(), 0)
                } else {
                    setMargins(containerView.mgLayoutItemSky, convertDpToPixel(5f,itemView.context).toInt(), 0, 0, 0)
                }
            }catch (ex: Exception){
            }
        }
    }

    // Looks the key up in the TimeAdsManage singleton; callers pass nameFolder with "Sky"
    // appended.
    private fun isCacheVideo(nameFolder: String): Boolean {
       return TimeAdsManage.getInstance().hasCate(nameFolder)
    }




    fun setOnItemClick(callback: ItemSkyAdapterListener) {
        this.onListenerItemSky = callback
    }


    // Clears the selection and rebinds every row, so no action layout stays visible.
    fun resetView() {
        mPositionCheckOld = -1
        mPositionCheck = -1
        notifyDataSetChanged()
    }

    // Performs the same selection update as a tap but does not call onClickItem.
    fun setPositionItemSky(position: Int) {
        mPositionCheckOld = mPositionCheck
        mPositionCheck = position
        notifyItemChanged(mPositionCheckOld)
        notifyItemChanged(mPositionCheck)
    }




    // Changes the margins only when the view's layoutParams are MarginLayoutParams; otherwise the
    // view is left untouched.
    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    // Scales by densityDpi over DENSITY_DEFAULT (160). At 320 dpi the factor is 2, so 10dp gives
    // 20f, which callers truncate with toInt.
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val metrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }



    // Cancels any Glide request on the thumbnail when the row leaves the window, so a recycled
    // view does not keep loading or show a stale image.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemHolder) {
            Glide.with(holder.itemView.context).clear(holder.itemView.findViewById<ImageView>(R.id.mgSkyItemIvSky))
        }

    }

    // Loads the thumbnail from the itemSky captured at bind time, sized with 40dp and 50dp
    // converted to pixels. If the holder was never bound, thumbUrl is passed as null.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemHolder) {
            MGSSkyAppUtils().setImage(
                holder.itemView.findViewById<ImageView>(R.id.mgSkyItemIvSky),
                holder.itemSky?.thumbUrl,
                MGSSkyAppUtils().convertDpToPixel(40f, holder.itemView.context),
                MGSSkyAppUtils().convertDpToPixel(50f, holder.itemView.context)
            )
        }

    }

}
