/*
 * Shows a horizontal list of frames read from a JSON catalogue and previews the photo with the
 * chosen frame laid over it. setUrlFrame starts the one-time load, readFrames turns each folder
 * into numbered items, and the adapter binds them and sends taps to selectFrame. selectFrame
 * either asks the listener to show the unlock dialog, remembering the folder in nameFolderAds, or
 * downloads the frame and blends it over bitmapOrigin into bitmapFrame. After an unlock,
 * updateItemCate records that folder with TimeAdsManage and refreshes the lock badges. Apply hands
 * over the framed bitmap, or the plain photo if no frame is chosen.
 */
package g3.module.libframemagic.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.magic.R
import g3.module.libframemagic.appinterface.OnListenerFrameView
import g3.module.libframemagic.apputils.FrameConstant
import g3.module.libframemagic.entities.FrameResponseModel
import g3.module.libframemagic.entities.ItemFrameModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The frame tool: the served frames (frames_v2.json) in a list; a picked frame, stretched to the
 * photo, is laid over it. Frames past a folder's size_free ask to unlock unless VIP, unlocked by
 * video, or the folder was unlocked lately (TimeAdsManage).
 */
class FrameCustomView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    interface ApiService {
        @GET
        fun getFrames(@Url name: String): Single<FrameResponseModel>
    }

    private var listener: OnListenerFrameView? = null
    private var baseUrl = ""
    private var urlFrame = ""
    private val listItem = ArrayList<ItemFrameModel>()
    /**
     * Index in listItem of the frame shown as selected; -1 means none, so no item shows the
     * selection mark.
     */
    private var positionSelect = -1
    /**
     * Folder of the last locked frame the user tapped, which updateItemCate records as unlocked;
     * it stays empty until a locked frame is tapped.
     */
    private var nameFolderAds = ""
    private var bitmapOrigin: Bitmap? = null
    private var bitmapFrame: Bitmap? = null
    private val compositeDisposable = CompositeDisposable()
    private val imgPreview: ImageView
    private val layoutLoading: View
    private val adapter = FrameAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_frame_custom_view, this, true)
        imgPreview = findViewById(R.id.frameImgPreview)
        layoutLoading = findViewById(R.id.frameLayoutLoading)
        // An empty click listener makes the loading overlay take all taps, so the list and buttons
        // under it can't be used while a load runs.
        layoutLoading.setOnClickListener { }
        findViewById<RecyclerView>(R.id.frameRcvItem).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@FrameCustomView.adapter
        }
        findViewById<View>(R.id.frameImgCancel).setOnClickListener { listener?.onClickCancel() }
        findViewById<View>(R.id.frameImgApply).setOnClickListener {
            // Falls back to the plain photo when no frame has been blended; both are null before
            // setBitmapOrigin, and then the listener receives null.
            listener?.onClickApply(bitmapFrame ?: bitmapOrigin)
        }
    }

    fun setListener(listener: OnListenerFrameView) {
        this.listener = listener
    }

    fun setUrlFrame(baseUrl: String, urlFrame: String) {
        this.baseUrl = baseUrl
        this.urlFrame = urlFrame
        // The catalogue is fetched only while the list is empty, so later calls just store new
        // URLs; after a failed load the list stays empty and the next call tries again.
        if (listItem.isEmpty()) loadFrames()
    }

    /** The photo, shown as large as it fits in width x height. */
    fun setBitmapOrigin(bitmap: Bitmap, width: Int, height: Int) {
        bitmapOrigin = bitmap
        // A new photo drops the old blend and the selection, because bitmapFrame was built at the
        // previous photo's size.
        bitmapFrame = null
        positionSelect = -1
        adapter.notifyDataSetChanged()
        // Fits the photo inside the box and keeps its aspect ratio: a 1000x500 photo in an 800x800
        // box gives scale min(0.8, 1.6) = 0.8, so the preview is 800x400.
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        imgPreview.layoutParams.width = (bitmap.width * scale).toInt()
        imgPreview.layoutParams.height = (bitmap.height * scale).toInt()
        imgPreview.requestLayout()
        imgPreview.setImageBitmap(bitmap)
    }

    fun updateItemCate() {
        if (nameFolderAds.isNotEmpty()) {
            // The saved folder and the current time let hasCate pass that folder's frames in
            // isLocked.
            TimeAdsManage.getInstance().saveCateWithTime(nameFolderAds)
        }
        adapter.notifyDataSetChanged()
    }

    fun unlockVideo(isUnlock: Boolean) {
        // Sets the shared FrameConstant flag that isLocked reads, then redraws the list so the
        // lock badges update.
        FrameConstant.isUnLockAds = isUnlock
        updateItemCate()
    }

    fun unlockVip(isVip: Boolean) {
        FrameConstant.isPremium = isVip
        updateItemCate()
    }

    private fun loadFrames() {
        layoutLoading.visibility = View.VISIBLE
        // The subscription is held in compositeDisposable, and results arrive on the main thread,
        // so readFrames and the error branch may touch views.
        compositeDisposable.add(
            Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
                .getFrames(urlFrame)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ readFrames(it) }, {
                    layoutLoading.visibility = View.GONE
                    Toast.makeText(context, R.string.frame_load_error, Toast.LENGTH_SHORT).show()
                })
        )
    }

    /** Frame n of folder F is start_link + F + "%2Fframe_n.png?alt=media". */
    private fun readFrames(data: FrameResponseModel) {
        // Clearing first means a repeated load doesn't append a second copy of every frame.
        listItem.clear()
        data.listPhotoFrames.forEachIndexed { position, folder ->
            TimeAdsManage.getInstance().checkShowUnlockAds(folder.folder)
            // Frames are numbered from 1 to totalImage inclusive, so totalImage 0 adds nothing;
            // each item also carries the folder's index in the catalogue list.
            for (index in 1..folder.totalImage) {
                val link = data.start_link + folder.folder + "%2Fframe_" + index + ".png?alt=media"
                listItem.add(ItemFrameModel(position, link, folder.folder, index, folder.size_free, folder.folder))
            }
        }
        adapter.notifyDataSetChanged()
        layoutLoading.visibility = View.GONE
    }

    /**
     * With size_free 3, frames 1 to 3 are always free, and frame 4 is locked unless the user is
     * VIP, has a video unlock or has recently unlocked the folder.
     */
    private fun isLocked(item: ItemFrameModel) = item.index > item.size_free && !FrameConstant.isPremium &&
        !FrameConstant.isUnLockAds && !TimeAdsManage.getInstance().hasCate(item.nameFolder)

    private fun selectFrame(position: Int) {
        val item = listItem[position]
        if (isLocked(item)) {
            nameFolderAds = item.nameFolder
            // The frame is neither selected nor loaded; the host shows the unlock dialog and later
            // calls unlockVideo or unlockVip, which record nameFolderAds.
            listener?.onShowDialogLock()
            return
        }
        // The selection mark moves before the download finishes, so it still shows if the load
        // then fails.
        positionSelect = position
        adapter.notifyDataSetChanged()
        layoutLoading.visibility = View.VISIBLE
        Glide.with(context).asBitmap().load(item.urlImage).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                layoutLoading.visibility = View.GONE
                // Without a photo there is nothing to blend onto, so the downloaded frame is
                // dropped.
                val origin = bitmapOrigin ?: return
                val w = origin.width
                val h = origin.height
                val photo = IntArray(w * h)
                val frame = IntArray(w * h)
                origin.getPixels(photo, 0, w, 0, 0, w, h)
                // The frame is stretched to exactly the photo's size, ignoring its own aspect
                // ratio, so the two pixel arrays line up index by index.
                Bitmap.createScaledBitmap(resource, w, h, true).getPixels(frame, 0, w, 0, 0, w, h)
                // Blends each frame pixel over the photo pixel: transparent frame pixels leave the
                // photo as it is, opaque ones replace it, and partly transparent ones mix with it.
                for (i in photo.indices) photo[i] = ColorUtils.compositeColors(frame[i], photo[i])
                // The result has the photo's full size, not the preview size, so Apply returns a
                // full-resolution bitmap.
                bitmapFrame = Bitmap.createBitmap(photo, w, h, Bitmap.Config.ARGB_8888)
                imgPreview.setImageBitmap(bitmapFrame)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                layoutLoading.visibility = View.GONE
                Toast.makeText(context, R.string.frame_load_error, Toast.LENGTH_SHORT).show()
            }

            // Left empty because the downloaded bitmap is used only inside onResourceReady; the
            // blend is a separate bitmap.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private inner class FrameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_frame_custom_view, parent, false)
        ) {}

        override fun getItemCount() = listItem.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = listItem[position]
            Glide.with(holder.itemView.context).load(item.urlImage)
                .into(holder.itemView.findViewById(R.id.frameItemImg))
            holder.itemView.findViewById<View>(R.id.frameItemSelect).visibility =
                if (position == positionSelect) View.VISIBLE else View.GONE
            holder.itemView.findViewById<View>(R.id.frameItemVip).visibility =
                if (isLocked(item)) View.VISIBLE else View.GONE
            // Reads adapterPosition at tap time instead of the bound position, so the index stays
            // correct if the list changed after binding.
            holder.itemView.setOnClickListener { selectFrame(holder.adapterPosition) }
        }
    }
}
