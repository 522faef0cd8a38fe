/*
 * Binds a list of DataSuccess folders into a RecyclerView, showing each folder's name, icon count
 * and first thumbnail, and puts folders that need a video behind an ads dialog. A folder counts as
 * unlocked when watch_video is false, its name is in a Hawk-saved list, or it matches the favorite
 * name. Tapping an unlocked row calls onFolderClick; tapping a locked one opens MsdfAdsDialog,
 * whose watch action goes through callBackVideoAds and, on completion, saves the name and then
 * opens the folder. addAdsTodAdapter inserts empty-url placeholders once, and getItemViewType
 * reports these as the ads type.
 */
package g3.dustscratchfilter.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import g3.dustscratchfilter.R
import g3.dustscratchfilter.adapter.base.MsdfBaseAdapterWithAds
import g3.dustscratchfilter.core.MsdfCateViewType
import g3.dustscratchfilter.dialog.MsdfAdsDialog
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.listener.IMsdfVideoAdsCallBack
import g3.dustscratchfilter.utils.UtilsView

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

/**
 * The list passed in is changed in place when placeholders are inserted, so the caller's ArrayList
 * gains them too, and every position here counts them.
 */
class FolderAdapter(
    private val activity: Activity,
    private val mListDataSuccess: ArrayList<DataSuccess>,
    private val onFolderClick: (Int) -> Unit
) : MsdfBaseAdapterWithAds() {

    /**
     * Receives the watch request from a locked folder's dialog; while null, tapping watch in the
     * dialog does nothing.
     */
    var callBackVideoAds: IMsdfVideoAdsCallBack? = null
    /**
     * Set once placeholders are inserted, so addAdsTodAdapter inserts at most once unless reset
     * through sethasAddAds.
     */
    private var hasAddItemCateAds = false

    /**
     * Names of folders unlocked by a video, read once from Hawk at construction with an empty
     * default; watchAdsfinish appends to this same list and writes it back.
     */
    private val listAdsVideo = Hawk.get("MSDF_CATE_ADS_SHAREF", ArrayList<String>())

    fun sethasAddAds(hasAddItemAds: Boolean) {
        this.hasAddItemCateAds = hasAddItemAds
    }

    /**
     * Both branches inflate the same folder layout, so every view type gets a FolderViewHolder.
     */
    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            MsdfCateViewType.NORMAL_TYPE.value -> {
                val view = layoutInflater.inflate(R.layout.mdsf_item_folder, parent, false)
                FolderViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.mdsf_item_folder, parent, false)
                FolderViewHolder(view)
            }
        }
    }

    override fun getAbstractItemCount(): Int = itemCount

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FolderViewHolder).bindView(mListDataSuccess, position)
    }

    /**
     * A bind with payloads does nothing; only a payload-free bind redraws the row.
     */
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onAbstractBindViewHolder(holder, position)
        }
    }

    override fun getItemData(position: Int): Any {
        return mListDataSuccess[position]
    }

    override fun hasAddAds(): Boolean = hasAddItemCateAds

    /**
     * Example: totalItemCount 10 and numberItemVisible 3 give a step of 5, so placeholders go in
     * at 2 and then 7, the second index being taken in the list already grown by the first insert.
     */
    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        if (totalItemCount > 2 && !hasAddAds()) {
            sethasAddAds(true)
            // placeholder items with an empty url list are shown as ads
            val adsPositions = 2..totalItemCount step numberItemVisible + 2
            // An index past the list's current size throws; the catch absorbs it, and only the
            // earlier placeholders stay inserted.
            try {
                for (it in adsPositions) {
                    mListDataSuccess?.add(it, DataSuccess("", "", ArrayList(), ArrayList(), 0, false))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                notifyDataSetChanged()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int = mListDataSuccess.size

    /**
     * An item with an empty array_url, such as an inserted placeholder, reports the ads type;
     * every other item is normal.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mListDataSuccess[position]

        if (item.array_url.isEmpty()) {
            return MsdfCateViewType.ADS_TYPE.value
        }

        return MsdfCateViewType.NORMAL_TYPE.value
    }

    //save data folder da xem qua ads
    private fun watchAdsfinish(dataSuccess: DataSuccess) {
        // A folder with a null name_en is not recorded, so if it needs a video it stays locked on
        // later binds.
        dataSuccess.name_en?.let {
            listAdsVideo.add(it)
            Hawk.put("MSDF_CATE_ADS_SHAREF", listAdsVideo)
        }
    }

    inner class FolderViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        private val bgMsdfllShowAds = containerView.findViewById<View>(R.id.bgMsdfllShowAds)
        private val msdfIvItemAds = containerView.findViewById<View>(R.id.msdfIvItemAds)

        fun bindView(list: ArrayList<DataSuccess>, position: Int) {
            val item = list.get(position)

            UtilsView.setNameFolder(containerView.findViewById<TextView>(R.id.mdsf_item_folder_tv_name), item)

            // Only url entries with a non-empty link_icon count toward the size shown; the dialog
            // computes the same number.
            val folderSize = item.array_url.filter { it.link_icon.isNotEmpty() }
            containerView.findViewById<TextView>(R.id.mdsf_item_folder_tv_size).text = folderSize.size.toString()

            containerView.findViewById<RoundedImageView>(R.id.mdsf_item_folder_img_thumb)?.let { imgView ->
                val urlImage = item.array_url[0].link_thumb
                if (urlImage != null) {
                    Glide.with(containerView.context)
                        .load(urlImage)
                        .apply(options)
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .into(imgView)
                }
            }

            // a folder opens directly if it needs no video, was already unlocked by one, or is the favorites folder
            var isUnlocked = (if (listAdsVideo != null && listAdsVideo.isNotEmpty()) listAdsVideo.contains(item.name_en) || !item.watch_video else !item.watch_video)
            val favoriteName = containerView.resources.getString(R.string.mdsf_favorite_en)
            // The favorites match ignores case and unlocks the folder regardless of watch_video or
            // the saved list.
            isUnlocked = item.name_en.equals(favoriteName, true) || isUnlocked

            setShowViewAds(!isUnlocked)

            // The lock state is kept on the view so the click listener reads the value from the
            // latest bind.
            containerView.tag = isUnlocked

            containerView.setOnClickListener {
                val isUnlocked = containerView.tag as Boolean
                if (!isUnlocked) {
                    // Unlocking and opening happen only after the video callback reports
                    // completion; position is the one captured at bind time.
                    showVideoAdsDialog(item, {
                        callBackVideoAds?.onWatchVideoCateClick {
                            watchAdsfinish(item)
                            onFolderClick(position)
                        }}
                    )
                } else {
                    onFolderClick(position)
                }
            }
            if (item.isSelected) {
                containerView.findViewById<TextView>(R.id.mdsf_item_folder_tv_name)
                    ?.setTextColor(containerView.resources.getColor(R.color.c_mdsf_FF9F95))
            } else {
                containerView.findViewById<TextView>(R.id.mdsf_item_folder_tv_name)
                    ?.setTextColor(containerView.resources.getColor(R.color.c_mdsf_383838))
            }
            if (item.isSelected) {
                containerView.findViewById<TextView>(R.id.mdsf_item_folder_tv_size)
                    ?.setTextColor(containerView.resources.getColor(R.color.c_mdsf_FF9F95))
            } else {
                containerView.findViewById<TextView>(R.id.mdsf_item_folder_tv_size)
                    ?.setTextColor(containerView.resources.getColor(R.color.c_mdsf_717171))
            }
        }

        //show quang cao xem 1 cai gi do len
        private fun showVideoAdsDialog(datasuccess: DataSuccess, clickWatchAds: () -> Unit) {
            val dialog = MsdfAdsDialog(activity = activity, clickWatchAds = clickWatchAds)
            // The title is the Vietnamese name when the default locale's language is vi, otherwise
            // the English one.
            if (isLocaleVn()) {
                dialog.setTitle(datasuccess.name_vi)
            } else {
                dialog.setTitle(datasuccess.name_en)
            }
            val folderSize = datasuccess.array_url.filter { it.link_icon.isNotEmpty() }
            dialog.subTitle = folderSize.size.toString()
            val urlImage = datasuccess.array_url?.get(0)?.link_thumb
            dialog.iconUrl = urlImage!!
            dialog.showDialog()
        }

        fun isLocaleVn(): Boolean = Locale.getDefault().language.equals("vi", true)

        /**
         * Both overlay views change together; if either is missing from the layout, the ?. call
         * skips it.
         */
        fun setShowViewAds(isShow: Boolean) {
            if (isShow) {
                bgMsdfllShowAds?.visibility = View.VISIBLE
                msdfIvItemAds?.visibility = View.VISIBLE
            } else {
                bgMsdfllShowAds?.visibility = View.GONE
                msdfIvItemAds?.visibility = View.GONE
            }
        }

    }
}
