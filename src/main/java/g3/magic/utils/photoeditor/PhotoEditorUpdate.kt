/*
 * Runs the tab bar and tool strip of a photo-editing screen. It keeps the tab views that the host
 * hands over, fills two horizontal RecyclerViews (tab items from listItemPhoto and a fixed list of
 * edit tools), and turns taps on either one into calls on the host's PhotoEditorListener.
 * listenerPhoto must run before setTab or setTabEdit, because those dereference the stored views
 * with !!. createView must run before addTabEdit, because addTabEdit needs adapter. tabSelect
 * limits highlight requests to TAB_ADD, and stateItem keeps the last key that opened a panel.
 */
package g3.magic.utils.photoeditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.magic.R
import g3.magic.enums.TypePhotoEditor
import g3.magic.magic.adapter.ItemMagicAdapter
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.data.entities.ItemKey
import g3.magic.utils.adapter.TabPhotoEditorAdapter
import g3.magic.utils.entities.PhotoTabItem
import g3.magic.utils.photoeditor.PhotoEditorUpdate.TabPhoto.*
import g3.module.loaderphoto.PickImageActivity

import mylibsutil.util.T

import java.io.File

/**
 * context builds both LinearLayoutManagers, resolves the tab labels in addTabEdit, is passed to
 * every ViewUtils styling call, and starts Glide in sequentialFileImage.
 */
class PhotoEditorUpdate(
        private val context: Context
) {

    /**
     * setTab has branches for the first four values; TAB_ADJUSTMENT reaches its empty else branch,
     * so it changes neither tabSelect nor any view.
     */
    enum class TabPhoto {
        TAB_CREATE, TAB_EDIT, TAB_ADD, TAB_FILTER, TAB_ADJUSTMENT
    }

    /**
     * Starts as TAB_FILTER and changes only in setTab and setTabEdit. notifyItem and
     * notifyItemPositionS do nothing unless this is TAB_ADD.
     */
    private var tabSelect = TAB_FILTER

    private var rlTabDetail: View? = null

    /**
     * The tab buttons and the text, image and background views below are all null until
     * listenerPhoto stores them; every setTab branch and setTabEdit use !! on them, so calling
     * those first throws.
     */
    private var btnEditor: View? = null
    private var btnAdd: View? = null
    private var btnFilter: View? = null
    private var btnCreate: View? = null
    private var btnAdjustment: View? = null

    private var txtEditorPhoto: TextView? = null
    private var txtAddPhoto: TextView? = null
    private var txtFilterPhoto: TextView? = null
    private var txtCreatePhoto: TextView? = null
    private var txtAdjustment: TextView? = null

    private var imgAddPhoto: ImageView? = null
    private var imgFilterPhoto: ImageView? = null
    /**
     * Despite its prefix this holds an ImageView: the icon of the creative tab, restyled with
     * R.drawable.ic_creative_photo.
     */
    private var txtImgPhoto: ImageView? = null
    private var imgEditorPhoto: ImageView? = null
    private var imgAdjustmentPhoto: ImageView? = null

    private var llEditorBgPhoto: View? = null
    private var llAddBgPhoto: View? = null
    private var llFilterBgPhoto: View? = null
    private var llCreativeBgPhoto: View? = null
    private var llAdjustmentBgPhoto: View? = null

    /**
     * Stored by createView and used only to scroll to a highlighted item; calls made before
     * createView skip the scroll.
     */
    private var rcTabItem: RecyclerView? = null
    /**
     * Created by initAdapter from createView. addTabEdit and the notifyItem methods use !!, so
     * they throw if createView has not run yet.
     */
    private var adapter: TabPhotoEditorAdapter? = null

    /**
     * Passed to TabPhotoEditorAdapter when it is built. addTabEdit clears and refills this same
     * list and then notifies the adapter, and notifyItem scans it to find positions by key.
     */
    private val listItemPhoto: ArrayList<PhotoTabItem> = ArrayList()
    /**
     * Holds the position of the last tapped tab item, written by the click lambda in initAdapter;
     * -1 until the first tap.
     */
    private var positionItem = -1
    // luu typePhotoNeedEditting
    private var typePhotoNeedEdit = TypePhotoEditor.PHOTO_EDITOR


    /**
     * Calls come from two places: listenerItem for the edit-tool strip and checkKey for tab items
     * or clickItem. Rotate, flip, crop, filter and adjustment can therefore each arrive from
     * either route.
     */
    interface PhotoEditorListener {
        fun changerPhotoClick()
        fun collageClick()
        fun backgroundClick()
        fun borderClick()
        fun onAdjustment()
        fun filterClick()
        fun onFocus()
        fun rotateClick()
        fun flipVClick()
        fun flipHClick()
        fun cropImageClick()
        fun textClick()
        fun stickerClick()
    }

    /**
     * Every call goes through ?., so taps before setOnPhotoLister are dropped silently.
     */
    private var photoEditorListener: PhotoEditorListener? = null

    companion object {
        /**
         * Used as both the maximum and the minimum limit sent to PickImageActivity, so the picker
         * asks for exactly one image.
         */
        const val MAX_SIZE_SELECT_PHOTO = 1
        /**
         * The two request codes let the host's onActivityResult tell pickImage results (1001)
         * apart from pickImages results (1097).
         */
        const val REQUEST_CODE_PICK_IMAGE = 1001
        const val REQUEST_CODE_PICK_IMAGE_BG = 1097
    }


    /**
     * @return the path of the "modelStyle" folder for [nameZip]
     * */
    fun getPathFolder(nameZip: String): String {
        // For example, getPathFolder("abc") gives "<external storage
        // root>/Pictures/modelStyle/abc"; nothing is created or checked on disk.
        return Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "modelStyle" + File.separator + nameZip
    }

    /**
     * Order matters here: initAdapter must come before checkType, which calls adapter?. and would
     * otherwise do nothing. The rcTabItem field is set only after the adapter is attached.
     */
    fun createView(
            rcTabItem: RecyclerView, rcEditItem: RecyclerView,
            viewAds: View, typePhotoNeedEdit: TypePhotoEditor
    ) {
        this.typePhotoNeedEdit = typePhotoNeedEdit
        initAdapter(rcTabItem)
        this.rcTabItem = rcTabItem
        checkType(typePhotoNeedEdit)
        // The edit-tool strip gets its own adapter, which is not kept in a field; it lives only on
        // rcEditItem.
        initItemAdapter(rcEditItem)
    }

    /**
     * Only a non-null bitmap sets the adapter flag to true; passing null never clears it.
     */
    fun checkBitmapFrame(bitmap: Bitmap?) {
        if (bitmap != null) {
            adapter?.checkBitmapFrame(true)
        }
    }

    private fun checkType(typePhotoNeedEdit: TypePhotoEditor) {
        // Only the two frame types pass true; every other TypePhotoEditor passes false, so calling
        // createView again can reset the flag.
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME || typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            adapter?.checkTypePhoto(true)
        } else
            adapter?.checkTypePhoto(false)
    }

    fun setTab(tab: TabPhoto) {
        // In every branch the chosen tab's button goes first to unSelectBackgroundTab, followed by
        // the other three; btnAdjustment is never passed.
        when (tab) {
            // Only the filter and creative tabs are unstyled here; no tab gets selectTab, and the
            // editor tab keeps whatever style it had.
            TAB_ADD -> {
                tabSelect = TAB_ADD

                ViewUtils.unSelectTab(
                        llFilterBgPhoto!!,
                        context,
                        txtFilterPhoto!!,
                        imgFilterPhoto!!,
                        R.drawable.ic_filter_photo_editor
                )

                ViewUtils.unSelectTab(
                        llCreativeBgPhoto!!,
                        context,
                        txtCreatePhoto!!,
                        txtImgPhoto!!,
                        R.drawable.ic_creative_photo
                )

                ViewUtils.unSelectBackgroundTab(
                        btnAdd!!,
                        btnFilter!!,
                        btnCreate!!,
                        btnEditor!!,
                        context
                )
            }

            // Matches setTabEdit except that addTabEdit runs before tabSelect changes; either way
            // the tab list is rebuilt with the five edit items.
            TAB_EDIT -> {
                tabSelect = TAB_EDIT
                addTabEdit()

                ViewUtils.selectTab(
                        llEditorBgPhoto!!,
                        context,
                        txtEditorPhoto!!,
                        imgEditorPhoto!!,
                        R.drawable.ic_edit_photo
                )

                ViewUtils.unSelectTab(
                        llAddBgPhoto!!,
                        context,
                        txtAddPhoto!!, imgAddPhoto!!,
                        R.drawable.ic_brush_photo
                )

                ViewUtils.unSelectTab(
                        llFilterBgPhoto!!,
                        context,
                        txtFilterPhoto!!, imgFilterPhoto!!,
                        R.drawable.ic_filter_photo_editor
                )

                ViewUtils.unSelectTab(
                        llCreativeBgPhoto!!,
                        context,
                        txtCreatePhoto!!,
                        txtImgPhoto!!,
                        R.drawable.ic_creative_photo
                )

                ViewUtils.unSelectBackgroundTab(
                        btnEditor!!, btnAdd!!, btnFilter!!, btnCreate!!,
                        context
                )
            }

            // Unstyles only the add and creative tabs. The filter tab is not selected and the
            // editor tab is not unstyled here.
            TAB_FILTER -> {
                tabSelect = TAB_FILTER
                ViewUtils.unSelectTab(
                        llAddBgPhoto!!,
                        context,
                        txtAddPhoto!!, imgAddPhoto!!,
                        R.drawable.ic_brush_photo
                )
                ViewUtils.unSelectTab(
                        llCreativeBgPhoto!!,
                        context,
                        txtCreatePhoto!!,
                        txtImgPhoto!!,
                        R.drawable.ic_creative_photo
                )

                ViewUtils.unSelectBackgroundTab(
                        btnFilter!!, btnCreate!!, btnEditor!!, btnAdd!!,
                        context
                )
            }

            // Unstyles only the add and filter tabs. The creative tab itself gets no selectTab
            // call.
            TAB_CREATE -> {
                tabSelect = TAB_CREATE
                ViewUtils.unSelectTab(
                        llAddBgPhoto!!,
                        context,
                        txtAddPhoto!!, imgAddPhoto!!,
                        R.drawable.ic_brush_photo
                )

                ViewUtils.unSelectTab(
                        llFilterBgPhoto!!,
                        context,
                        txtFilterPhoto!!, imgFilterPhoto!!,
                        R.drawable.ic_filter_photo_editor
                )
                ViewUtils.unSelectBackgroundTab(
                        btnCreate!!, btnEditor!!, btnAdd!!, btnFilter!!,
                        context
                )
            }
            else -> {}
        }
    }

    private fun initItemAdapter(rcViewItem: RecyclerView) {
        // The adapter's position argument is ignored; only the tapped DataBeauty goes on to
        // listenerItem.
        val adapter = ItemMagicAdapter(getListEdit()) { item, position ->
            listenerItem(item)
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        rcViewItem.layoutManager = manager
        // Sets the strip's text colour for the ItemKey.TAB_BEAUTY key, before the adapter is
        // attached to the view.
        adapter.setColorText("#30081F", ItemKey.TAB_BEAUTY)
        rcViewItem.adapter = adapter
    }


    private fun listenerItem(item: DataBeauty) {
        // Covers all seven keys that getListEdit produces, plus BEAUTY_FOCUS. Any other key falls
        // into the empty else branch and is ignored.
        when (item.key) {
            ItemKey.BEAUTY_FLIP_H -> {
                photoEditorListener?.flipHClick()
            }
            ItemKey.BEAUTY_FLIP_V -> {
                photoEditorListener?.flipVClick()
            }
            ItemKey.BEAUTY_ROTATE -> {
                photoEditorListener?.rotateClick()
            }
            ItemKey.BEAUTY_CROP -> {
                photoEditorListener?.cropImageClick()
            }
            ItemKey.BEAUTY_FOCUS -> {
                photoEditorListener?.onFocus()
            }
            ItemKey.BEAUTY_ADJUSTMENT -> {
                photoEditorListener?.onAdjustment()
            }
            ItemKey.BEAUTY_FILTER -> {
                photoEditorListener?.filterClick()
            }
            ItemKey.BEAUTY_CHANGER_BG -> {
                photoEditorListener?.changerPhotoClick()
            }
            else -> {}
        }
    }

    /**
     * Host entry point for the edit tab; it repeats setTab(TAB_EDIT) and has the same
     * preconditions: listenerPhoto and createView must both have run.
     */
    fun setTabEdit() {
        addTabEdit()
        tabSelect = TAB_EDIT

        ViewUtils.selectTab(
                llEditorBgPhoto!!,
                context,
                txtEditorPhoto!!,
                imgEditorPhoto!!,
                R.drawable.ic_edit_photo
        )

        ViewUtils.unSelectTab(
                llAddBgPhoto!!,
                context,
                txtAddPhoto!!, imgAddPhoto!!,
                R.drawable.ic_brush_photo
        )

        ViewUtils.unSelectTab(
                llFilterBgPhoto!!,
                context,
                txtFilterPhoto!!, imgFilterPhoto!!,
                R.drawable.ic_filter_photo_editor
        )

        ViewUtils.unSelectTab(
                llCreativeBgPhoto!!,
                context,
                txtCreatePhoto!!,
                txtImgPhoto!!,
                R.drawable.ic_creative_photo
        )

        ViewUtils.unSelectBackgroundTab(
                btnEditor!!, btnAdd!!, btnFilter!!, btnCreate!!,
                context
        )
    }

    fun updateColorItem() {
        // Clears the adapter's highlighted position, with no effect if createView has not run.
        adapter?.setDefaultPosition()
    }


    /**
     * Empty until checkKey first sees BORDER, STICKER, TEXT, PHOTO_BACKGROUND or PHOTO_ADJ. It is
     * written before the listener callback, so the host can read it inside that callback.
     */
    var stateItem = ""
        private set


    /**
     * Only stores references and attaches no click handlers; it must be called before any setTab
     * or setTabEdit call.
     */
    fun listenerPhoto(
            btnEditor: View, btnAdd: View, btnFilter: View,
            btnCreate: View, btnAdjustment: View,
            txtEditorPhoto: TextView, txtAddPhoto: TextView,
            txtFilterPhoto: TextView, txtCreatePhoto: TextView, txtAdjustment: TextView,
            imgEditorPhoto: ImageView, imgAddPhoto: ImageView,
            imgFilterPhoto: ImageView, txtImgPhoto: ImageView, imgAdjustmentPhoto: ImageView,
            llEditorBgPhoto: View, llAddBgPhoto: View, llFilterBgPhoto: View,
            llCreativeBgPhoto: View,
            llAdjustmentBgPhoto: View,
            rlTabDetail: View,
    ) {

        this.btnEditor = btnEditor
        this.btnAdd = btnAdd
        this.btnFilter = btnFilter
        this.btnCreate = btnCreate
        this.btnAdjustment = btnAdjustment

        this.txtEditorPhoto = txtEditorPhoto
        this.txtAdjustment = txtAdjustment
        this.txtAddPhoto = txtAddPhoto
        this.txtFilterPhoto = txtFilterPhoto
        this.txtCreatePhoto = txtCreatePhoto

        this.imgEditorPhoto = imgEditorPhoto
        this.imgAddPhoto = imgAddPhoto
        this.imgFilterPhoto = imgFilterPhoto
        this.imgAdjustmentPhoto = imgAdjustmentPhoto
        this.txtImgPhoto = txtImgPhoto

        this.llEditorBgPhoto = llEditorBgPhoto
        this.llAddBgPhoto = llAddBgPhoto
        this.llFilterBgPhoto = llFilterBgPhoto
        this.llCreativeBgPhoto = llCreativeBgPhoto
        this.llAdjustmentBgPhoto = llAdjustmentBgPhoto
    }


    private fun getListEdit(): ArrayList<DataBeauty> {
        // The order of additions is the order shown in the strip: change photo, filter,
        // adjustment, crop, rotate, flip horizontal, flip vertical.
        val list = ArrayList<DataBeauty>()
        list.add(
                DataBeauty(
                        R.drawable.mg_collage_edit_ic_chang_img,
                        R.string.change_photo,
                        ItemKey.BEAUTY_CHANGER_BG
                )
        )
        list.add(
                DataBeauty(
                        R.drawable.mg_collage_edit_ic_filter,
                        R.string.txt_Filter_photo,
                        ItemKey.BEAUTY_FILTER
                )
        )
        list.add(
                DataBeauty(
                        R.drawable.mg_collage_edit_ic_adj,
                        R.string.text_tool_adjuster,
                        ItemKey.BEAUTY_ADJUSTMENT
                )
        )
        list.add(
                DataBeauty(
                        R.drawable.mg_collage_edit_ic_ratio,
                        R.string.text_tool_crop,
                        ItemKey.BEAUTY_CROP
                )
        )
        list.add(
                DataBeauty(
                        R.drawable.mg_collage_edit_ic_rotate,
                        R.string.text_tool_rotate,
                        ItemKey.BEAUTY_ROTATE
                )
        )
        list.add(
                DataBeauty(
                        R.drawable.mg_collage_edit_ic_fliph,
                        R.string.text_tool_flip_h,
                        ItemKey.BEAUTY_FLIP_H
                )
        )
        list.add(
                DataBeauty(
                        R.drawable.mg_collage_edit_ic_flipv,
                        R.string.text_tool_flip_v,
                        ItemKey.BEAUTY_FLIP_V
                )
        )

        return list
    }

    private fun addTabEdit() {
        // Refills the shared list in place. The keyItem strings must match the cases in checkKey,
        // or taps on these items do nothing.
        listItemPhoto.clear()

        listItemPhoto.add(
                PhotoTabItem(
                        R.drawable.ic_mg_beauty_collage,
                        R.drawable.ic_mg_beauty_collage_default,
                        context.resources.getString(R.string.txt_collage_menu),
                        "PHOTO_COLLAGE"
                )
        )

        listItemPhoto.add(
                PhotoTabItem(
                        R.drawable.ic_mg_beauty_collage_change_bg,
                        R.drawable.ic_mg_beauty_collage_change_bg_default,
                        context.resources.getString(R.string.background),
                        "PHOTO_BACKGROUND"
                )
        )

        listItemPhoto.add(
                PhotoTabItem(
                        R.drawable.ic_mg_beauty_collage_border,
                        R.drawable.ic_mg_beauty_collage_border_default,
                        context.resources.getString(R.string.text_tool_border),
                        "BORDER"
                )
        )
        // Sticker and text pass the same drawable twice, so their selected and unselected icons
        // look alike, unlike the first three items.
        listItemPhoto.add(
                PhotoTabItem(
                        R.drawable.ic_mg_beauty_collage_sticker_default,
                        R.drawable.ic_mg_beauty_collage_sticker_default,
                        context.resources.getString(R.string.sticker),
                        "STICKER"
                )
        )

        listItemPhoto.add(
                PhotoTabItem(
                        R.drawable.ic_mg_beauty_collage_text_default,
                        R.drawable.ic_mg_beauty_collage_text_default,
                        context.resources.getString(R.string.title_text),
                        "TEXT"
                )
        )

        // The selection is reset before the refresh so the redrawn list shows no stale highlight;
        // the !! throws if createView has not run.
        adapter!!.setDefaultPositionItem()
        adapter?.notifyDataSetChanged()
    }

    fun setItemDefaultCollage() {
        // Asks the adapter to put the collage item into its clicked state; ignored before
        // createView.
        adapter?.setOnClickCollage()
    }

    private fun initAdapter(
            view: RecyclerView,
    ) {
        // The first lambda handles taps: it records the position, then dispatches the item's key
        // through checkKey. The second lambda is the adapter's other callback and passes
        // R.string.message_no_bitmap to T.show.
        adapter = TabPhotoEditorAdapter(listItemPhoto, { it, position ->
            this.positionItem = position
            itemClick(it)
        }, {
            T.show(R.string.message_no_bitmap)
        })

        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        view.layoutManager = manager
        view.adapter = adapter
        // Refreshes right after attaching, so an already filled listItemPhoto is drawn.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * A linear scan that highlights every entry whose key matches. For example, with addTabEdit's
     * five items and TAB_ADD selected, "STICKER" highlights position 3. An unknown key or any
     * other tab changes nothing.
     */
    fun notifyItem(stateItem: String) {
        if (tabSelect == TAB_ADD) {
            for (position in listItemPhoto.indices) {
                if (stateItem == listItemPhoto[position].keyItem) {
                    adapter!!.selectItemColor(position)
                }
            }
        }
    }

    fun notifyItemPosition(position: Int) {
        // Not gated by tabSelect and not bounds-checked here; the position goes straight to the
        // adapter and to scrollToPosition.
        adapter!!.selectItemColor(position)
        rcTabItem?.scrollToPosition(position)
    }

    fun notifyItemPositionS(position: Int) {
        // Same as notifyItemPosition but acts only while TAB_ADD is selected.
        if (tabSelect == TAB_ADD) {
            adapter!!.selectItemColor(position)
            rcTabItem?.scrollToPosition(position)
        }
    }

    fun clickItem(keyItem: String) {
        // Lets the host trigger the same dispatch as tapping a tab item, including keys such as
        // FILTER or ROTATE that addTabEdit never lists.
        checkKey(keyItem)
    }

    private fun itemClick(item: PhotoTabItem) {
        checkKey(item.keyItem)
    }

    private fun checkKey(keyItem: String) {
        // Matches exact strings, and this when has no else, so an unrecognised key neither calls
        // the listener nor changes stateItem. Only the panel keys update stateItem; collage,
        // filter, rotate, flips and crop leave it as it was.
        when (keyItem) {
            "PHOTO_COLLAGE" -> {
                photoEditorListener?.collageClick()
            }

            "FILTER" -> {
                photoEditorListener?.filterClick()
            }

            "BORDER" -> {
                stateItem = keyItem
                photoEditorListener?.borderClick()
            }
            "STICKER" -> {
                stateItem = keyItem
                photoEditorListener?.stickerClick()
            }

            "TEXT" -> {
                stateItem = keyItem
                photoEditorListener?.textClick()
            }
            "PHOTO_BACKGROUND" -> {
                stateItem = keyItem
                photoEditorListener?.backgroundClick()
            }
            "PHOTO_ADJ" -> {
                stateItem = keyItem
                photoEditorListener?.onAdjustment()
            }
            "ROTATE" -> {
                photoEditorListener?.rotateClick()
            }
            "FLIP_H" -> {
                photoEditorListener?.flipHClick()
            }
            "FLIP_V" -> {
                photoEditorListener?.flipVClick()
            }

            "CROP_IMAGE" -> {
                photoEditorListener?.cropImageClick()
            }
        }
    }

    fun pickImage(activity: Activity) {
        // The extras ask PickImageActivity for one image, because both limits use
        // MAX_SIZE_SELECT_PHOTO. The result comes back to the activity's onActivityResult under
        // REQUEST_CODE_PICK_IMAGE.
        val i = Intent(activity, PickImageActivity::class.java)
        i.putExtra("KEY_LIMIT_MAX_IMAGE", MAX_SIZE_SELECT_PHOTO)
        i.putExtra("KEY_LIMIT_MIN_IMAGE", MAX_SIZE_SELECT_PHOTO)
        i.putExtra("KEY_ACTION", 1)
        activity.startActivityForResult(
                i,
                REQUEST_CODE_PICK_IMAGE
        )
    }

    fun pickImages(activity: Activity) {
        // Sends the same extras as pickImage; only the request code differs, so the host can route
        // this result to background handling.
        val i = Intent(activity, PickImageActivity::class.java)
        i.putExtra("KEY_LIMIT_MAX_IMAGE", MAX_SIZE_SELECT_PHOTO)
        i.putExtra("KEY_LIMIT_MIN_IMAGE", MAX_SIZE_SELECT_PHOTO)
        i.putExtra("KEY_ACTION", 1)
        activity.startActivityForResult(
                i,
                REQUEST_CODE_PICK_IMAGE_BG
        )
    }

    fun sequentialFileImage(path: String, activity: Activity, onSuccess: (Bitmap) -> Unit) {
        // Skips both Glide caches, so each call decodes the file at path afresh. A file rewritten
        // at the same path is picked up, not served from an earlier cached copy.
        Glide.with(activity)
                .asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Called on the main thread by Glide's target delivery. The bitmap is
                        // handed over as is, with no copy or scaling here.
                        onSuccess(resource)
                    }

                    // A failed load is ignored, so onSuccess is never called and the caller gets
                    // no signal.
                    override fun onLoadFailed(errorDrawable: Drawable?) {}

                    // The loaded bitmap is not kept by this target, so there is nothing to release
                    // when Glide clears it.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
    }


    fun setOnPhotoLister(callback: PhotoEditorListener) {
        // Replaces any earlier listener; only one receives the callbacks at a time.
        photoEditorListener = callback
    }

    private fun addTabFilter() {


    }

    private fun addTabCreative() {

    }

}
