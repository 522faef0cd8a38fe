/*
 * Shows the device's photos in a three-column grid with an album list above it, and returns the
 * user's choice to the calling activity as a result. Launch extras set the mode: in collage and
 * video modes taps add photos to a bottom tray, bounded by a minimum and maximum count, and Done
 * returns their paths as a list. In pick-image mode a single tap or a camera capture returns one
 * path at once. Photos load asynchronously through LoadPhoto, whose callback refills the photo and
 * album lists in place and then notifies both adapters, so the adapters must be created before
 * loading starts. The album last chosen is kept in Hawk under KEY_FOLDER_DETAIL and applied again
 * on the next load.
 */
package g3.module.loaderphoto

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.ybq.android.spinkit.SpinKitView
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder
import com.jiajunhui.xapp.medialoader.bean.PhotoItem
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import g3.module.loaderphoto.adapter.AlbumAdapter
import g3.module.loaderphoto.adapter.AllPhotoAdapter
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import java.io.File

import mylibsutil.util.ExtraUtils
import mylibsutil.util.T
import mylibsutil.util.UtilLib

class PickImageActivity : AppCompatActivity() {
    /**
     * Request code shared by the camera permission request and the capture intent, so
     * onActivityResult recognises the capture by it.
     */
    private val REQUEST_CODE_CAMERA = 101

    /**
     * Mode read from KEY_ACTION in getBuldle and compared against the ACTION_ constants to choose
     * between collecting into the tray and returning a single pick.
     */
    var actionPick = 0
    /**
     * Folder name under filesDir where the camera writes its capture; pickCamera and
     * onActivityResult each build the same path from it, so both must agree.
     */
    var PATH_FILE_SAVE_TEMP = "Temp"
    /**
     * Authority set in onCreate to the package name plus ".fileprovider";
     * FileProvider.getUriForFile throws if no provider with this authority is declared for the
     * app.
     */
    private lateinit var CAPTURE_IMAGE_FILE_PROVIDER: String
    private lateinit var adapterExtends: AlbumAdapter
    private lateinit var allPhotoAdapter: AllPhotoAdapter
    private val TAG = "PickImageExtendsActivity"
    private val LIMIT_IMAGE_MAX_DEFAULT = 9
    private val LIMIT_IMAGE_MIN_DEFAULT = 1
    private var isShowAdFull = false
    private var isOnlyShowFullAdmob = false
    /**
     * Selection bounds, 1 to 9 by default, overwritten from the launch extras; the maximum caps
     * adds in onItemListAlbumClick and the minimum gates the Done button.
     */
    private var limitImageMax = LIMIT_IMAGE_MAX_DEFAULT
    private var limitImageMin = LIMIT_IMAGE_MIN_DEFAULT

    /**
     * Photos currently shown in the grid; refilled in place whenever an album is chosen.
     */
    private var listAllPhoto: ArrayList<PhotoItem> = ArrayList()
    /**
     * Every loaded photo, kept so that choosing the first album entry can restore the full grid.
     */
    private var listAllPhotoDefault: ArrayList<PhotoItem> = ArrayList()
    /**
     * Album entries; index 0 is an empty PhotoFolder that stands for all photos.
     */
    private var listAlbumPhoto: ArrayList<PhotoFolder> = ArrayList()
    /**
     * Photos in the tray, in the order they were added; the same photo may appear more than once
     * unless min equals max.
     */
    private val listItemSelect = ArrayList<PhotoItem>()
    /**
     * Pixel sizes for tray thumbnails, computed once in updateSize.
     */
    private var whLayoutListItemSelected = 0
    private var whBgItemSelected = 0
    private var whImageItemSelected = 0
    private var whBtnDelete = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView, otherwise the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_pick_image)
        CAPTURE_IMAGE_FILE_PROVIDER = packageName + ".fileprovider"
        // Order matters: both lateinit adapters are created before getAllData because its callback
        // notifies them, and getBuldle runs after setContentView because it edits views.
        updateSize()
        initAdapterAllPhoto()
        initAdapterAlbum()
        getBuldle()
        getAllData()
        listener()

    }

    private fun updateSize() {
        // Selected item size is 14% of the screen height, its image 80% of that
        val linearWidth = 100f
        // With a 2000 px tall screen: 2000 / 100 * 14 = 280 px for the tray cell, then 280 / 100 *
        // 80 = 224 px for the image; the divisions are float because linearWidth is a float.
        val listItemWidth = ExtraUtils.getDisplayInfo().heightPixels / linearWidth * 14f
        whLayoutListItemSelected = listItemWidth.toInt()
        whBgItemSelected = ((whLayoutListItemSelected / linearWidth) * 80).toInt()
        whImageItemSelected = ((whLayoutListItemSelected / linearWidth) * 80).toInt()
    }

    private fun listener() {
        //Show Drop Down
        val llSelection = findViewById<LinearLayout>(R.id.llSelection)
        llSelection.setOnClickListener { toggleDropdown() }
        val imgBack = findViewById<ImageView>(R.id.image_back)
        imgBack.setOnClickListener { onBackPressed() }
        val btnCamera = findViewById<LinearLayout>(R.id.btnPicCamera)
        btnCamera.setOnClickListener {
            // Records true under KEY_FOLDER_CAMERA as soon as the camera button is tapped, before
            // any permission check.
            Hawk.put(KEY_FOLDER_CAMERA, true)
            requestCameraPermission()
            }
         val btnDone = findViewById<LinearLayout>(R.id.btnDone)
         btnDone.setOnClickListener {
             // Done returns only when at least limitImageMin photos are selected; with a minimum
             // of 3 and 2 in the tray it shows a message instead.
             val listString = getListString(listItemSelect)
             if (listString.size >= limitImageMin) {
                    doneCollage(listString)
                } else {
                    T.show(resources.getString(R.string.message_click_button_done_not_image))
                }
            }
        val btnClearAll = findViewById<TextView>(R.id.txtClearAll)
        btnClearAll.setOnClickListener {
            // Clearing empties the list, resets the counter to 0, lets updateTxtTotalImage restore
            // the hint and disable Done, then removes every tray thumbnail.
            listItemSelect.clear()
            val txtSizeText = findViewById<TextView>(R.id.txtSizeText)
            txtSizeText.text = "" + listItemSelect.size
            updateTxtTotalImage()
            val layoutListItemSelect = findViewById<LinearLayout>(R.id.layoutListItemSelect)
            layoutListItemSelect.removeAllViews()
        }

    }

    private fun doneCollage(listString: ArrayList<String>) {
        val intent = Intent()
        // Returns the selected paths, in tray order, under KEY_DATA_RESULT with RESULT_OK and
        // closes the screen.
        setResult(AppCompatActivity.RESULT_OK, intent)
        intent.putStringArrayListExtra(KEY_DATA_RESULT, listString)
        finish()
    }

    /**
     * Maps each selected PhotoItem to its path, keeping order; an empty selection gives an empty
     * list.
     */
    private fun getListString(listItemSelect: ArrayList<PhotoItem>): ArrayList<String> {
        val arrayList = ArrayList<String>()
        for (i in listItemSelect.indices) {
            arrayList.add(listItemSelect[i].path)
        }
        return arrayList
    }

    fun requestCameraPermission() {
        // With CAMERA permission granted the capture starts at once; otherwise the permission is
        // requested under the same request code 101 and no capture is started by this call.
        if (UtilLib.getInstance().isPermissionAllow(this, Manifest.permission.CAMERA)) {
            pickCamera(REQUEST_CODE_CAMERA)
        } else {
            UtilLib.getInstance().requestPermission(
                this,
                Manifest.permission.CAMERA,
                REQUEST_CODE_CAMERA
            )
        }
    }

    private fun pickCamera(requestCode: Int) {
        // The capture target is always filesDir/Temp/image.jpg, so each new capture overwrites the
        // previous one.
        val fileSave = File(filesDir, PATH_FILE_SAVE_TEMP)
        if (!fileSave.exists()) {
            fileSave.mkdirs()
        }
        val imageFile = File(fileSave, "image.jpg")

        // Exposes the private file as a content URI that another app can be given access to.
        val contentUri =
            FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, imageFile)

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
        // Every activity able to handle the capture intent gets read and write access to the URI,
        // since any of them may be the one that handles it.
        val resInfoList = packageManager
            .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(
                packageName,
                contentUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        try {
            startActivityForResult(cameraIntent, requestCode)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful capture is handled; a cancelled capture or any other request code
        // leaves the screen open.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_CAMERA)) {
            // Rebuilds the same path pickCamera passed to the camera, where the captured photo was
            // written.
            val fileSave = File(filesDir, PATH_FILE_SAVE_TEMP)
            if (!fileSave.exists()) {
                fileSave.mkdirs()
            }
            val imageFile = File(fileSave, "image.jpg")
            revokeUriPermission(
                Uri.fromFile(imageFile),
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            // The captured file's absolute path is returned as a single result, whatever
            // actionPick is.
            pickImageDoneWithADs(imageFile.absolutePath)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun onItemListAlbumClick(item: PhotoItem) {
        // Collage and video modes collect into the tray; any other mode, ACTION_PICK_IMAGE
        // included, returns the tapped photo at once.
        if (actionPick == ACTION_PIC_COLLAGE || actionPick == ACTION_PIC_VIDEO) {
            // With the default maximum of 9 and 9 already in the tray, a tap only shows the limit
            // message formatted with 9.
            if (listItemSelect.size < limitImageMax) {
                addItemSelect(item)
            } else {
                val msg = resources.getString(R.string.text_message_limit_pick_image)
                T.show(String.format(msg, limitImageMax))
            }
        } else {
            pickImageDoneWithADs(item.path)
        }
    }

    private fun addItemSelect(item: PhotoItem) {
        val txtMessageSelectImage = findViewById<TextView>(R.id.txtMessageSelectImage)
        // On the first add the hint and pick text hide and the Clear All button and tray appear;
        // updateTxtTotalImage reverses this when the tray empties.
        if (txtMessageSelectImage.visibility == View.VISIBLE) {
            val messageSelectImage = findViewById<TextView>(R.id.txtMessageSelectImage)
            messageSelectImage.visibility = View.GONE
            val btnClearAll = findViewById<TextView>(R.id.txtClearAll)
            btnClearAll.visibility = View.VISIBLE
            val viewPickText = findViewById<RelativeLayout>(R.id.viewPickText)
            viewPickText.visibility = View.GONE
            val layoutListImage = findViewById<LinearLayout>(R.id.layoutListImage)
            layoutListImage.visibility = View.VISIBLE
        }
        // When min equals max, for example both 2, the same photo cannot be added twice; otherwise
        // duplicates are accepted and each gets its own thumbnail.
        if (limitImageMin == limitImageMax && listItemSelect.contains(item)) {
            T.show(resources.getString(R.string.message_click_button_done_blender))
            return
        }
        // id is set to the list size before adding, so the first item gets 0; ids are not
        // renumbered when items are removed.
        item.id = listItemSelect.size
        listItemSelect.add(item)
        val txtSizeText = findViewById<TextView>(R.id.txtSizeText)
        txtSizeText.text = "" + listItemSelect.size

        updateTxtTotalImage()

        val view =
            View.inflate(this, R.layout.piclist_item_selected_extends_pic, null)
        val frame = view.findViewById<RoundedImageView>(R.id.imageFrame)
        val btnDelete = view.findViewById<ImageView>(R.id.btnDelete)
        // Each tray cell is a square of whLayoutListItemSelected pixels with small margins.
        val layoutParams = RelativeLayout.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = whLayoutListItemSelected.toInt()
        layoutParams.height = whLayoutListItemSelected.toInt()
        layoutParams.setMargins(5, 10, 5, 10)
        // Glide decodes at the inner image size and shows the default icon while loading, for a
        // null path and on error.
        val requestOptions = RequestOptions()
            .override(whImageItemSelected.toInt(), whImageItemSelected.toInt())
            .placeholder(R.drawable.piclist_icon_default)
            .fallback(R.drawable.piclist_icon_default)
            .error(R.drawable.piclist_icon_default)
        Glide.with(this).asBitmap().load(item.getPath())
            .apply(requestOptions)
            .thumbnail(0.1f)
            .transition(GenericTransitionOptions.with(mylibsutil.util.R.anim.anim_fade_in))
            .into(frame)
         // Delete removes this exact view and the first equal item from the list, then refreshes
         // the counter and the Done state.
         btnDelete.setOnClickListener {
             val layoutListItemSelect = findViewById<LinearLayout>(R.id.layoutListItemSelect)
             layoutListItemSelect.removeView(view)
             listItemSelect.remove(item)
             val txtText = findViewById<TextView>(R.id.txtSizeText)
             txtText.text = "" + listItemSelect.size
             updateTxtTotalImage()
         }

        // The view is added through UtilLib's handlerDoWork, then fades in and the tray scrolls to
        // its right end so the new thumbnail is visible.
        UtilLib.getInstance().handlerDoWork(Runnable {
            val layoutListItemSelect = findViewById<LinearLayout>(R.id.layoutListItemSelect)
            layoutListItemSelect.addView(view)
            view.startAnimation(AnimationUtils.loadAnimation(this, mylibsutil.util.R.anim.abc_fade_in))
            sendScroll()
        }
        )

    }

    private fun sendScroll() {
        // Handler() binds to the looper of the thread calling sendScroll; the new thread only
        // posts the scroll back there, so fullScroll runs as a later message rather than
        // immediately.
        val mainHandler = Handler()
        Thread(Runnable {
            mainHandler.post {
                val horizontalScrollView =
                    findViewById<HorizontalScrollView>(R.id.horizontalScrollView)
                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }).start()
    }

    private fun updateTxtTotalImage() {
        val txtMessageSelectImage = findViewById<TextView>(R.id.txtMessageSelectImage)
        // The hint comes back only when the tray is empty and the hint is hidden, mirroring the
        // first-add branch of addItemSelect.
        if (txtMessageSelectImage.visibility == View.GONE && listItemSelect.size == 0) {
            val messageSelectImage = findViewById<TextView>(R.id.txtMessageSelectImage)
            messageSelectImage.visibility = View.VISIBLE
            val btnClearAll = findViewById<TextView>(R.id.txtClearAll)
            btnClearAll.visibility = View.GONE
            val viewPickText = findViewById<RelativeLayout>(R.id.viewPickText)
            viewPickText.visibility = View.VISIBLE
        }
        val btnDone = findViewById<LinearLayout>(R.id.btnDone)
        // Done is disabled and shows its inactive icon while the tray is empty, independent of
        // limitImageMin.
        if (listItemSelect.size == 0) {
            btnDone.isEnabled = false
            val imgDone = findViewById<ImageView>(R.id.imgDone)
             imgDone.setImageResource(R.drawable.ic_done_select_image)
        } else {
            btnDone.isEnabled = true
            val imgDone = findViewById<ImageView>(R.id.imgDone)
            imgDone.setImageResource(R.drawable.ic_select_image)
        }
    }

    /**
     * Single-pick exit for both grid taps and camera captures; it forwards straight to
     * replyActivityScreen.
     */
    private fun pickImageDoneWithADs(path: String) {
        replyActivityScreen(path)
    }

    private fun replyActivityScreen(path: String) {
        val intent = Intent()
        // Returns one path under KEY_PATH_IMAGE_RESULT with RESULT_OK, unlike the list that
        // doneCollage returns.
        intent.putExtra(KEY_PATH_IMAGE_RESULT, path)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun getAllData() {
        // Lists and views are changed inside runOnUiThread, so the work runs on the main thread
        // whichever thread LoadPhoto calls back on.
        LoadPhoto(this) { photoResult ->

            runOnUiThread {
                listAllPhoto.clear()
                listAllPhotoDefault.clear()
                listAlbumPhoto.clear()
                // A null photoResult throws here; the album list then gets an empty PhotoFolder at
                // index 0 ahead of the real folders, which the album callback treats as all
                // photos.
                listAllPhoto.addAll(photoResult!!.items)
                listAlbumPhoto.add(0, PhotoFolder())
                listAlbumPhoto.addAll(photoResult.folders)
                listAllPhotoDefault.addAll(photoResult.items)
                // The update is posted to the grid and then delayed 50 ms before the saved album
                // is applied and both adapters are refreshed.
                findViewById<RecyclerView>(R.id.rcViewAllPhotos)?.post {
                    Handler().postDelayed({
                        // An album saved by an earlier selection under KEY_FOLDER_DETAIL replaces
                        // the grid contents and title; without one the grid shows every photo. The
                        // loading spinner is hidden only here.
                        val folder : PhotoFolder? = Hawk.get(KEY_FOLDER_DETAIL , null)
                        folder?.let {
                            listAllPhoto.clear()
                            listAllPhoto.addAll(it.items)
                            findViewById<TextView>(R.id.albumselection).text = getString(R.string.txt_all_photos)
                            findViewById<TextView>(R.id.albumselection).text = it.name
                        }
                        allPhotoAdapter.notifyDataSetChanged()
                        adapterExtends.notifyDataSetChanged()
                        findViewById<RecyclerView>(R.id.rcViewAllPhotos).requestLayout()
                        findViewById<SpinKitView>(R.id.layoutLoadingCenter).visibility = View.GONE
                    }, 50)
                }

            }
        }.requestImageStore()
    }

    private fun getBuldle() {
        // With no extras every default stays and none of the mode-specific layout changes below
        // are made.
        if (intent.extras != null) {
            isShowAdFull =
                intent.extras!!.getBoolean(KEY_SHOW_FULL_AD_ON_RESULT, false)
            isOnlyShowFullAdmob = intent.extras!!.getBoolean(BUNDLE_SHOW_FULL_ONLY_ADMOB, false)
            limitImageMax =
                intent.extras!!.getInt(KEY_LIMIT_MAX_IMAGE, LIMIT_IMAGE_MAX_DEFAULT)
            limitImageMin =
                intent.extras!!.getInt(KEY_LIMIT_MIN_IMAGE, LIMIT_IMAGE_MIN_DEFAULT)
            actionPick = intent.extras!!.getInt(KEY_ACTION, ACTION_PIC_COLLAGE)
            // A minimum above the maximum or below zero finishes the activity without reading the
            // remaining options.
            if (limitImageMin > limitImageMax) {
                finish()
                return
            } else if (limitImageMin < 0) {
                finish()
                return
            }
            Log.d(TAG, "isShowAdFull = $isShowAdFull")
            Log.d(TAG, "limitImageMin = $limitImageMin")
            Log.d(TAG, "limitImageMax = $limitImageMax")
            var msgFormat = ""
            if (actionPick == ACTION_PIC_COLLAGE) {
                msgFormat = resources.getString(R.string.text_message_select_image)
                // The collage hint is formatted with both bounds, for example 1 and 9 by default;
                // the video hint is shown unformatted.
                msgFormat = String.format(msgFormat, limitImageMin, limitImageMax)
                val text = findViewById<TextView>(R.id.txtMessageSelectImage)
                text.text = msgFormat
            } else if (actionPick == ACTION_PIC_VIDEO) {
                msgFormat = resources.getString(R.string.text_message_select_image_for_video)
                val text = findViewById<TextView>(R.id.txtMessageSelectImage)
                text.text = msgFormat
            }
            // Multi-select modes collapse the camera button to zero height and load the
            // nativeSmall ad; pick-image mode collapses the bottom tray instead and loads
            // native180.
            if (actionPick == ACTION_PIC_COLLAGE || actionPick == ACTION_PIC_VIDEO) {
                val layoutCamera = findViewById<LinearLayout>(R.id.btnPicCamera)
                layoutCamera.layoutParams.height = 0
                InstanceConnectLibWithAds.loadAdsNative(
                    findViewById(R.id.layoutAd),
                    InstanceConnectLibWithAds.nativeSmall
                )
            } else if (actionPick == ACTION_PICK_IMAGE) {
                val layoutBottom = findViewById<RelativeLayout>(R.id.layoutBottom)
                layoutBottom.layoutParams.height = 0
                InstanceConnectLibWithAds.loadAdsNative(
                    findViewById(R.id.layoutAd),
                    InstanceConnectLibWithAds.native180
                )

            }
        }
    }

    private fun toggleDropdown() {
        val dropdown = findViewById<ImageView>(R.id.dropdown)
        dropdown.animate()
            .rotationBy(0f)
            .setDuration(300)
            .setInterpolator(LinearInterpolator())
            .start()
        // The album list toggles only once its adapter exists, otherwise it is forced hidden; the
        // dropdown icon follows whichever state is shown.
        if (::adapterExtends.isInitialized) {
            val mRecyclerViewAlbum = findViewById<RecyclerView>(R.id.recyclerViewAlbum)
            if (mRecyclerViewAlbum.visibility == View.GONE) {
                val dropdown = findViewById<ImageView>(R.id.dropdown)
                dropdown.setImageResource(R.drawable.ic_dropdown_rotate)
                val mRecyclerViewAlbum = findViewById<RecyclerView>(R.id.recyclerViewAlbum)
                mRecyclerViewAlbum.visibility = View.VISIBLE
            } else {
                val dropdown = findViewById<ImageView>(R.id.dropdown)
                dropdown.setImageResource(R.drawable.ic_dropdown)
                val mRecyclerViewAlbum = findViewById<RecyclerView>(R.id.recyclerViewAlbum)
                mRecyclerViewAlbum.visibility = View.GONE
            }
        } else {
            val dropdown = findViewById<ImageView>(R.id.dropdown)
            dropdown.setImageResource(R.drawable.ic_dropdown)
            val mRecyclerViewAlbum = findViewById<RecyclerView>(R.id.recyclerViewAlbum)
            mRecyclerViewAlbum.visibility = View.GONE
        }
    }

    private fun initAdapterAllPhoto() {
        // Grid of 3 columns; a tap on a photo is handled by onItemListAlbumClick.
        val gridLayoutManager = GridLayoutManager(this, 3)

        findViewById<RecyclerView>(R.id.rcViewAllPhotos).itemAnimator = DefaultItemAnimator()
        allPhotoAdapter = AllPhotoAdapter(listAllPhoto) { item ->

            onItemListAlbumClick(item)

        }
        findViewById<RecyclerView>(R.id.rcViewAllPhotos).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rcViewAllPhotos).adapter = allPhotoAdapter
        allPhotoAdapter.notifyDataSetChanged()
    }

    private fun initAdapterAlbum() {
        val linearLayoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.rcViewAllPhotos).itemAnimator = DefaultItemAnimator()
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        // AlbumAdapter receives the album list and the full photo list; its onUpdateSuccess
        // callback swaps the grid contents for the chosen album and then hides the album list.
        adapterExtends = AlbumAdapter(
            listAlbumPhoto, listAllPhotoDefault,
            onUpdateSuccess = { item, pos ->
                run {
                    // Position 0 is the placeholder folder added in getAllData, so it restores
                    // every photo from listAllPhotoDefault and shows the all-photos title.
                    if (pos == 0) {
                        Log.d("AlbumAdapter", "pos = $pos")
                        listAllPhoto.clear()
                        listAllPhoto.addAll(listAllPhotoDefault)
                        findViewById<TextView>(R.id.albumselection).text = getString(R.string.txt_all_photos)
                    } else {
                        listAllPhoto.clear()
                        listAllPhoto.addAll(item.items)
                        findViewById<TextView>(R.id.albumselection).text = getString(R.string.txt_all_photos)
                        findViewById<TextView>(R.id.albumselection).text = item.name
                        // Saving the folder makes getAllData open this album again on the next
                        // load.
                        Hawk.put(KEY_FOLDER_DETAIL, item)
                    }

                    // The grid is refreshed only if its adapter has already been created.
                    if (::allPhotoAdapter.isInitialized) {
                        allPhotoAdapter.notifyDataSetChanged()
                    }

                    val mRecyclerViewAlbum = findViewById<RecyclerView>(R.id.recyclerViewAlbum)
                    mRecyclerViewAlbum.visibility = View.GONE
                }
            }
        )
        findViewById<RecyclerView>(R.id.recyclerViewAlbum).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recyclerViewAlbum).adapter = adapterExtends
        adapterExtends.notifyDataSetChanged()
    }


    /**
     * Back first closes an open album list; only a further press leaves the screen, with no result
     * set.
     */
    override fun onBackPressed() {
        val recyclerViewAlbum = findViewById<RecyclerView>(R.id.recyclerViewAlbum)
        if (recyclerViewAlbum != null && recyclerViewAlbum.visibility == View.VISIBLE) {
            recyclerViewAlbum.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    companion object {
        @JvmField
        val KEY_DATA_RESULT = "KEY_DATA_RESULT"
        @JvmField
        val KEY_PATH_IMAGE_RESULT = "KEY_PATH_IMAGE_RESULT"
        @JvmField
        val KEY_SHOW_FULL_AD_ON_RESULT = "SHOW_FULL_AD_ON_RESULT"
        @JvmField
        val KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE"
        @JvmField
        val KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE"
        @JvmField
        val KEY_ACTION = "KEY_ACTION"
        @JvmField
        val ACTION_PIC_COLLAGE = 0
        @JvmField
        val ACTION_PICK_IMAGE = 1
        @JvmField
        val ACTION_PIC_VIDEO = 2
        @JvmField
        val KEY_FOLDER_CAMERA = "KEY_FOLDER_CAMERA"
        @JvmField
        val KEY_FOLDER_DETAIL = "KEY_FOLDER_DETAIL"
        @JvmField
        val KEY_SAVE_TIME_CACHE_DATA_ALBUM = "KEY_SAVE_TIME_CACHE_DATA_ALBUM"
        /**
         * 120 * 1000 gives 120000, two minutes in milliseconds.
         */
        @JvmField
        val TIME_CACHE_DATA_ALBUM = (120 * 1000).toLong()
        var FACEBOOK_DELAY_TIME = 800
        const val BUNDLE_SHOW_FULL_ONLY_ADMOB = "BUNDLE_SHOW_FULL_ADMOB"
    }

}
