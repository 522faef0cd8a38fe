/*
 * Shows a full-screen gallery of the .jpg and .png files in parentDirectory, which the subclass's
 * getPathFolder must set before initView reads it. Tapping an item opens a preview overlay with
 * delete, edit, wallpaper and share actions. A long press starts a selection mode: further taps
 * toggle items in and out of mListSave, and a bottom bar offers delete, edit, collage and
 * make-video. Edit, share, collage and video requests go out through mGalleryListener, while
 * deletes go through HomeUtils callbacks and then reload or trim the list. The back button and the
 * on-screen back view act in the same order: close the preview, then leave selection mode, then
 * finish.
 */
package g3.module.home.activity

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.florent37.viewanimator.ViewAnimator

import g3.module.home.R
import g3.module.home.adapter.GalleryAdapter
import g3.module.home.appinterface.GalleryListener
import g3.module.home.dialog.DialogDeleteImage
import g3.module.home.model.GalleryModel
import g3.module.home.model.SaveGalleryModel
import g3.module.home.utils.HomeUtils
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import java.io.File

abstract class GalleryActivity : AppCompatActivity() {

    /**
     * Built once in onCreate. Its confirm action deletes the previewed image when nothing is
     * selected, and otherwise deletes every selected image.
     */
    var mDialogDeleteImage: DialogDeleteImage? = null

    /**
     * Written by visibleViewGallery together with mPositionSelect. The dialog's single-delete
     * branch unwraps both with !!, so that branch relies on a preview having been opened first.
     */
    var mPathSelect: String? = null

    var mPositionSelect: Int? = null

    var mClickDeleteView = false

    /**
     * Selection-mode flag. A long press turns it on; back, the back view and multi-delete turn it
     * off.
     */
    var mCheckSelectLongClick = false

    /**
     * This same list instance is handed to every adapter that initView creates. getData clears and
     * refills it in place, so the adapter sees the new contents.
     */
    var mListImage: ArrayList<GalleryModel> = ArrayList()

    /**
     * Selected items, with the most recently selected first because each one is added at index 0.
     * Each entry stores the adapter position used to find it again when it is deselected.
     */
    var mListSave: ArrayList<SaveGalleryModel> = ArrayList()

    var mGalleryAdapter: GalleryAdapter? = null

    var parentDirectory = ""

    var mGalleryListener: GalleryListener? = null

    /**
     * One buffer is reused for collage and video requests. It is cleared and refilled each time,
     * so the listener receives the same list instance on every call.
     */
    var mListImageConvert: ArrayList<String> = ArrayList()

    /**
     * Index into the reversed image list. When it is 0 or more, getData opens the preview for that
     * item after loading.
     */
    var positionSelectItem = -1


    /**
     * requestWindowFeature has to run before setContentView. getPathFolder has to run before
     * initView, because getData reads parentDirectory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.layout_gallery_activity)

        createDialog()

        getPathFolder()

        initView()

        onClick()

    }

    fun hideAds() {
        this.findViewById<LinearLayout>(R.id.mgLayoutAds).visibility = View.GONE
        this.findViewById<LinearLayout>(R.id.ViewAds).visibility = View.GONE
    }

    /**
     * Must assign parentDirectory. getData lists that folder as soon as initView runs.
     */
    abstract fun getPathFolder()


    private fun createDialog() {
        // The first lambda only closes the dialog. The second is the confirm action.
        mDialogDeleteImage = DialogDeleteImage(this, {
            mDialogDeleteImage?.dismiss()
        }, {
            // With an empty selection the delete came from the preview overlay, so only the
            // previewed file is removed.
            if (mListSave.size == 0) {
                actionDeleteGallery(mPathSelect!!, mPositionSelect!!)
            } else {
                actionDeleteMultiImage()
            }
        })
    }


    private fun onClick() {
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<RelativeLayout>(R.id.mgLayoutBackGallery),
            object : OnCustomClickListener {
                override fun onCustomClick(view: View?, event: MotionEvent?) {
                    // Same three stages as onBackPressed. Leaving selection mode resets the
                    // adapter's marks, clears the selection and hides the bottom bar. The screen
                    // finishes when the list is empty or selection mode is off.
                    if (findViewById<View>(R.id.mgLayoutViewGallery).visibility == View.VISIBLE) {
                        findViewById<View>(R.id.mgLayoutViewGallery).visibility = View.GONE
                    } else {
                        if (mCheckSelectLongClick) {
                            if (mListImage.size > 0) {
                                mGalleryAdapter?.updateViewLongClick()
                                mGalleryAdapter?.notifyDataSetChanged()
                                mListSave.clear()
                                mCheckSelectLongClick = false
                                checkVisibleViewBottom()
                            } else {
                                finish()
                            }
                        } else {
                            finish()
                        }
                    }
                }
            })

        findViewById<View>(R.id.mgGalleryDelete).setOnClickListener {
            // Delete needs at least one selected image. The dialog's confirm action then takes the
            // multi-delete branch.
            if (mListSave.size == 0) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.please_choose_photo),
                    Toast.LENGTH_SHORT
                ).show()

            } else {
                mDialogDeleteImage?.show()
            }
        }

        findViewById<View>(R.id.mgGalleryEdit).setOnClickListener {
            // Edit accepts exactly one selection. For example, 2 selected shows the warning, and 1
            // selected passes that single path.
            if (mListSave.size == 0) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.please_choose_photo),
                    Toast.LENGTH_SHORT
                ).show()

            } else if (mListSave.size > 1) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.warning_select_image_edit),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                mGalleryListener?.onClickEditGallery(mListSave[0].path)
            }
        }

        findViewById<LinearLayout>(R.id.mgGalleryCollage).setOnClickListener {
            // Collage accepts 1 to 9 images. For example, 10 selected shows the warning.
            if (mListSave.size == 0) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.please_choose_photo),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (mListSave.size > 9) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.warning_select_image),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Paths are copied in selection order, most recent first, because mListSave is
                // built by inserting at the front.
                mListImageConvert.clear()
                for (i in 0 until mListSave.size) {
                    mListImageConvert.add(mListSave[i].path)
                }
                mGalleryListener?.onClickCollageGallery(mListImageConvert)
            }
        }

        findViewById<LinearLayout>(R.id.mgGalleryMakeVideo).setOnClickListener {
            // Same 1-to-9 rule and path order as collage.
            if (mListSave.size == 0) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.please_choose_photo),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (mListSave.size > 9) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.warning_select_image),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                mListImageConvert.clear()
                for (i in 0 until mListSave.size) {
                    mListImageConvert.add(mListSave[i].path)
                }
                mGalleryListener?.onClickMakeVideoGallery(mListImageConvert)
            }
        }
    }

    /**
     * Tries to delete every selected file. An exception on one file is logged and the loop moves
     * on to the next, and any failure callback sets isFalse. The screen is then rebuilt from disk,
     * and one toast reports either any failure or full success.
     */
    private fun actionDeleteMultiImage() {
        // set when any of the selected files fails to delete
        var isFalse = false
        try {
            for (i in 0 until mListSave.size) {
                try {
                    var file = File(mListSave[i].path)
                    HomeUtils().deleteFile(file, this, {
                        Log.d("TAG", "actionDeleteMultiImage onSuccess")
                    }, {
                        isFalse = true
                        Log.d("TAG", "actionDeleteMultiImage false")
                    })
                } catch (ex: Exception) {
                    Log.d("Tag", "actionDeleteMultiImage ex:$ex")
                }
            }
            // initView clears both lists and reloads the folder, so the grid shows only files
            // still present. Selection mode ends and the bottom bar is hidden.
            runOnUiThread {
                initView()
                mCheckSelectLongClick = false
                checkNoImage()

                checkVisibleViewBottom()

                if (isFalse) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.error_delete_file_android_Q),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.string_delete_succses),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (ex: Exception) {
            Log.d("Tag", "actionDeleteMultiImage ex:$ex")
            Toast.makeText(
                this,
                resources.getString(R.string.error_delete_file_android_Q),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Clears both lists, builds a new adapter around mListImage, attaches it to the RecyclerView
     * and loads the folder. Any previous selection is dropped.
     */
    private fun initView() {
        mListSave.clear()
        mListImage.clear()

        mGalleryAdapter = GalleryAdapter(mListImage, { path, position ->
            if (!mCheckSelectLongClick) {
                visibleViewGallery(path, position)
                mClickDeleteView = true
            } else {
                mListImage[position].mSelectItemClick = !mListImage[position].mSelectItemClick
                if (!mListImage[position].mSelectItemClick) {
                    // Removes the first saved entry whose stored position matches the tapped
                    // position, then stops.
                    for (i in 0 until mListSave.size) {
                        if (mListSave[i].postion == position) {
                            mListSave.remove(mListSave[i])
                            break
                        }
                    }
                } else {
                    mListSave.add(0, SaveGalleryModel(position, path))
                }
                mGalleryAdapter?.notifyItemChanged(position)
            }

        }, { check, position, path ->
            mListSave.add(0, SaveGalleryModel(position, path))
            // The long-pressed item joins the selection before the mode flag is set. The bottom
            // bar is then shown.
            mCheckSelectLongClick = true
            checkVisibleViewBottom()
        })

        val mgRecyclerViewImageGallery = this.findViewById<RecyclerView>(R.id.mgRcvGallery)
        mgRecyclerViewImageGallery.adapter = mGalleryAdapter
        getData()
    }


    /**
     * Keeps names ending in .jpg or .png in any letter case. For example, "A.PNG" is kept and
     * "b.jpeg" is skipped. Each full path is the directory, "/" and the name joined together.
     */
    private fun getData() {
        mListImage.clear()
        val file = File(parentDirectory)
        val imageList = file.list()
        if (file.exists()) {
            for (path in imageList) {
                if (path.lowercase().endsWith(".jpg") || path.lowercase().endsWith(".png")) {
                    mListImage.add(GalleryModel("" + file + "/" + path, false))
                }
            }
            // Reverses the order that File.list returned.
            mListImage.reverse()
            if (positionSelectItem >= 0) {
                visibleViewGallery(mListImage[positionSelectItem].mPath, positionSelectItem)
            }
            // The adapter holds mListImage itself, so one full refresh shows the reloaded
            // contents.
            mGalleryAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * When selection mode is on and images exist, the bar is made visible, then slides up 80dp and
     * fades in over 250 ms. Otherwise it slides down and fades out, and is set to GONE after 280
     * ms, just after the 250 ms animation ends.
     */
    fun checkVisibleViewBottom() {
        if (mCheckSelectLongClick && mListImage.size > 0) {
            this.findViewById<RelativeLayout>(R.id.mgLayoutBottomGallery).visibility = View.VISIBLE
            ViewAnimator.animate(this.findViewById<RelativeLayout>(R.id.mgLayoutBottomGallery))
                .translationY(80f, 0f)
                .dp()
                .alpha(0f, 1f)
                .duration(250)
                .start()
        } else {
            ViewAnimator.animate(this.findViewById<RelativeLayout>(R.id.mgLayoutBottomGallery))
                .translationY(0f, 80f)
                .dp()
                .alpha(1f, 0f)
                .duration(250)
                .start()
            Handler().postDelayed({
                this.findViewById<RelativeLayout>(R.id.mgLayoutBottomGallery).visibility = View.GONE
            }, 280)
        }
    }

    /**
     * Shows the overlay and loads the file with Glide, caching on disk, skipping the memory cache
     * and cross-fading in. It stores path and position for the delete dialog, then rebinds the
     * action buttons.
     */
    fun visibleViewGallery(path: String, pos: Int) {
        this.findViewById<View>(R.id.mgLayoutViewGallery).visibility = View.VISIBLE
        this.findViewById<View>(R.id.mgLayoutViewGallery).isClickable = true
        Glide.with(this)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this.findViewById<ImageView>(R.id.mgImgLoadImageViewGallery))

        mPathSelect = path
        mPositionSelect = pos

        // The listeners are replaced on every preview, so each one captures the path currently
        // shown.
        onClickViewGallery(path, pos)
    }

    private fun onClickViewGallery(path: String, pos: Int) {
        this.findViewById<View>(R.id.mgLayoutViewDelete).setOnClickListener {
            mDialogDeleteImage?.show()
        }

        this.findViewById<View>(R.id.mgLayoutViewEdit).setOnClickListener {
            mGalleryListener?.onClickViewEditGallery(path)
        }
        this.findViewById<View>(R.id.mgLayoutViewWallpaper).setOnClickListener {
            val wallpaperManager = WallpaperManager.getInstance(this)
            // The whole file is decoded at full size. Any exception from setBitmap is caught and
            // ignored, so a failure shows no toast.
            val bm = BitmapFactory.decodeFile(path)
            try {
                wallpaperManager.setBitmap(bm)
                Toast.makeText(
                    this,
                    resources.getString(R.string.string_toast_successful_wallpaer),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (ex: Exception) {
            }

        }
        this.findViewById<View>(R.id.mgLayoutViewShare).setOnClickListener {
            mGalleryListener?.onClickViewShareGallery(path)
        }

    }

    /**
     * pos is the mListImage index recorded when the preview opened. On success the folder is
     * rescanned, that entry is removed, the empty-state text is updated and the overlay closes. On
     * failure or an exception, only an error toast appears.
     */
    private fun actionDeleteGallery(path: String, pos: Int) {
        try {
            Log.e("TAG", "actionDeleteGallery path = $path")
            val file = File(path)
            HomeUtils().deleteFile(file, this, {
                Log.d("TAG", "onSuccess")

                HomeUtils().scanMediaStore(this, parentDirectory)

                mListImage.removeAt(pos)
                mGalleryAdapter?.notifyDataSetChanged()

                checkNoImage()
                findViewById<View>(R.id.mgLayoutViewGallery).visibility = View.GONE
                mClickDeleteView = false
                Toast.makeText(
                    this,
                    resources.getString(R.string.string_delete_succses),
                    Toast.LENGTH_SHORT
                ).show()
            }, {
                Log.d("TAG", "false")
                Toast.makeText(
                    this,
                    resources.getString(R.string.error_delete_file_android_Q),
                    Toast.LENGTH_SHORT
                ).show()
            })
        } catch (ex: Exception) {
            Toast.makeText(
                this,
                resources.getString(R.string.error_delete_file_android_Q),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows the empty-state text only when the image list has no entries.
     */
    private fun checkNoImage() {
        if (mListImage.size == 0) {
            findViewById<TextView>(R.id.mgTvNoImageGallery).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.mgTvNoImageGallery).visibility = View.GONE
        }
    }


    /**
     * Mirrors the back view's handler. super.onBackPressed is never called, so leaving the screen
     * happens only through finish.
     */
    override fun onBackPressed() {
        if (findViewById<View>(R.id.mgLayoutViewGallery).visibility == View.VISIBLE) {
            this.findViewById<View>(R.id.mgLayoutViewGallery).visibility = View.GONE
        } else {
            if (mCheckSelectLongClick) {
                if (mListImage.size > 0) {
                    mGalleryAdapter?.updateViewLongClick()
                    mGalleryAdapter?.notifyDataSetChanged()
                    mListSave.clear()
                    mCheckSelectLongClick = false
                    checkVisibleViewBottom()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

}
