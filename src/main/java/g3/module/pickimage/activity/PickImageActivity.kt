/*
 * One picking session binds a folder strip to listFolder and a three-column grid to listPhoto,
 * both refilled from the shared cacheFolder. Loading runs LoadPhoto, fillCache, showFolders, then
 * showFolder, or starts at showFolders when the cache is already filled. Each tap goes to
 * onClickSelect; in multiple mode it edits listSelect and the counter, and Done checks the limits
 * before sendResult returns the paths and finishes.
 */
package g3.module.pickimage.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder
import com.jiajunhui.xapp.medialoader.bean.PhotoResult
import g3.module.loaderphoto.LoadPhoto
import g3.module.loaderphoto.R
import g3.module.loaderphoto.adapter.AlbumAdapter
import g3.module.loaderphoto.adapter.AllPhotoAdapter
import g3.module.pickimage.appinterface.PickImageClickInterface
import g3.module.pickimage.entities.MyImageModel
import g3.module.pickimage.entities.MyPhotoFolderModel

/**
 * The photo picker: the photos of the media store by folder ("All photos" first), answered as
 * paths under KEY_GET_IMAGE. KEY_PICK_IMAGE = PICK_A_PHOTO answers with the tapped photo;
 * PICK_MULTIPLE_PHOTO collects up to KEY_NUMBER_IMAGE photos (9 when not given; a tap past it is
 * refused, a second tap on a chosen photo drops it) and answers on Done, which
 * MUST_PICK_ALL_IMAGE holds back until all of them are chosen. The folders, and the one last
 * chosen, stay cached for the next picker until clearCache().
 */
open class PickImageActivity : AppCompatActivity(), PickImageClickInterface {
    private var isMultiple = false
    /**
     * The limit, and with mustPickAll also the exact count required.
     */
    private var numberImage = MAX_IMAGE_DEFAULT
    private var mustPickAll = false
    private val listFolder = ArrayList<PhotoFolder>()
    private val listAllPhoto = ArrayList<MyImageModel>()
    /**
     * The grid adapter holds this same list, so it is cleared and refilled in place, never
     * replaced.
     */
    private val listPhoto = ArrayList<MyImageModel>()
    /**
     * Chosen photos in tap order, which is the order of the returned paths; removal matches by
     * equals.
     */
    private val listSelect = ArrayList<MyImageModel>()
    private lateinit var albumAdapter: AlbumAdapter
    private lateinit var photoAdapter: AllPhotoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.layout_pick_image)
        // Any other value, or none, means a single pick.
        isMultiple = intent.getStringExtra(KEY_PICK_IMAGE) == PICK_MULTIPLE_PHOTO
        numberImage = intent.getIntExtra(KEY_NUMBER_IMAGE, MAX_IMAGE_DEFAULT)
        mustPickAll = intent.getBooleanExtra(MUST_PICK_ALL_IMAGE, false)
        findViewById<View>(R.id.mgLayoutBottomPick).visibility = if (isMultiple) View.VISIBLE else View.GONE
        // Back finishes without setResult, so the caller gets RESULT_CANCELED.
        findViewById<View>(R.id.mgLayoutBackPick).setOnClickListener { finish() }
        findViewById<View>(R.id.mgLayoutDonePick).setOnClickListener { onClickSelectCollage() }
        albumAdapter = AlbumAdapter(listFolder, listAllPhoto) { _, position -> showFolder(position) }
        findViewById<RecyclerView>(R.id.mgRcvFolderPick).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = albumAdapter
        }
        photoAdapter = AllPhotoAdapter(listPhoto) { onClickSelect(it) }
        findViewById<RecyclerView>(R.id.mgRcvPhotoPick).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = photoAdapter
        }
        updateCount()
        // cacheFolder lives in the companion and outlasts this activity, so only the first picker
        // after process start or clearCache reads the media store.
        if (cacheFolder.isEmpty()) {
            // fillCache runs first, since showFolders reads cacheFolder[0].
            LoadPhoto(this) { fillCache(it); showFolders() }.requestImageStore()
        } else {
            showFolders()
        }
    }

    private fun fillCache(result: PhotoResult) {
        // Cleared so a reload cannot append a second copy.
        cacheFolder.clear()
        // Entry 0 holds every photo; the album list shows it as "All photos".
        cacheFolder.add(MyPhotoFolderModel().apply { items.addAll(result.items); isSelected = true })
        // Folders follow in result order, so the result's folder i sits at index i + 1.
        result.folders.forEach { folder ->
            cacheFolder.add(MyPhotoFolderModel().apply { name = folder.name; items.addAll(folder.items) })
        }
    }

    private fun showFolders() {
        listFolder.clear()
        listAllPhoto.clear()
        // With no photo at all no folder is listed, since the "All photos" row shows the first one.
        if (cacheFolder[0].items.isNotEmpty()) listFolder.addAll(cacheFolder)
        listAllPhoto.addAll(cacheFolder[0].items)
        albumAdapter.notifyDataSetChanged()
        // indexOfFirst gives -1 when nothing is marked and maxOf turns that into 0; a folder
        // marked by an earlier picker opens again.
        showFolder(maxOf(0, cacheFolder.indexOfFirst { it.isSelected }))
    }

    private fun showFolder(position: Int) {
        // Exactly one folder stays marked, which is what the next picker reopens.
        cacheFolder.forEachIndexed { index, folder -> folder.isSelected = index == position }
        listPhoto.clear()
        listPhoto.addAll(cacheFolder[position].items)
        photoAdapter.notifyDataSetChanged()
    }

    override fun onClickSelect(imageModel: MyImageModel) {
        if (!isMultiple) {
            // Single mode answers at once with a one-path list.
            sendResult(arrayListOf(imageModel.path))
        } else if (listSelect.remove(imageModel)) {
            updateCount()
        } else if (listSelect.size >= numberImage) {
            toast(getString(R.string.text_message_limit_pick_image, numberImage))
        } else {
            listSelect.add(imageModel)
            updateCount()
        }
    }

    /** Done: the chosen photos, when there are any and, with MUST_PICK_ALL_IMAGE, all of them. */
    override fun onClickSelectCollage() {
        // Tested first: with numberImage 4 and 3 chosen, Done asks for 4 and sends nothing.
        if (mustPickAll && listSelect.size < numberImage) {
            toast(getString(R.string.text_message_select_image, numberImage, numberImage))
        } else if (listSelect.isEmpty()) {
            toast(getString(R.string.message_click_button_done_not_image))
        } else {
            onClickSelectMultiple(listSelect)
        }
    }

    override fun onClickSelectMultiple(lisPath: ArrayList<MyImageModel>) {
        // putStringArrayListExtra needs an ArrayList, so the paths are copied into a new one in
        // the same order.
        sendResult(ArrayList(lisPath.map { it.path }))
    }

    private fun sendResult(paths: ArrayList<String>) {
        setResult(RESULT_OK, Intent().putStringArrayListExtra(KEY_GET_IMAGE, paths))
        finish()
    }

    private fun updateCount() {
        // 3 chosen of 9 shows 3/9.
        findViewById<TextView>(R.id.mgTvCountPick).text = "${listSelect.size}/$numberImage"
    }

    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    fun hideAds() {
        findViewById<View>(R.id.mgLayoutAds).visibility = View.GONE
    }

    companion object {
        const val KEY_PICK_IMAGE = "KEY_PICK_IMAGE"
        const val PICK_MULTIPLE_PHOTO = "PICK_MULTIPLE_PHOTO"
        const val KEY_NUMBER_IMAGE = "KEY_NUMBER_IMAGE"
        const val MUST_PICK_ALL_IMAGE = "MUST_PICK_ALL_IMAGE"
        const val KEY_GET_IMAGE = "KEY_GET_IMAGE"
        private const val MAX_IMAGE_DEFAULT = 9
        /**
         * Kept for the whole process until clearCache; each MyPhotoFolderModel's isSelected flag
         * carries the last folder across pickers.
         */
        private val cacheFolder = ArrayList<MyPhotoFolderModel>()

        /** The next picker reads the media store again, and starts on "All photos". */
        fun clearCache() = cacheFolder.clear()
    }
}
