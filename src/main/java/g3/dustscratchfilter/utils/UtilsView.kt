/*
 * Groups the view and image helpers of a dust-and-scratch filter app: dp and size math, a network
 * check, Glide bitmap loading, a favorites store kept in Hawk, locale-based names, bitmap
 * compositing and screenshots, press feedback, click animations and saving a JPEG to private
 * storage. The favorites store holds one DataSuccess at index 0 under the key "FAVORITE_FILTER",
 * whose array_url and array_mode lists grow and shrink as pairs at the same index. Each favorite
 * change reads the stored list, edits it and writes it back through setFavorite. initFavorite has
 * to run first, since removeFavorite and setOneFavorite use !! on the stored list. The
 * two-callback setOnCustomTouchView overload builds its background swapping on the listener-based
 * overload.
 */
package g3.dustscratchfilter.utils

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk

import g3.dustscratchfilter.R
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import kotlin.jvm.JvmStatic

object UtilsView {
    //INIT
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        // Only the existing params object is changed, so the view must already have layoutParams,
        // and the new size applies at the view's next layout pass.
        val params = view.layoutParams
        params.width = width
        params.height = height
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Scales by densityDpi over the 160-dpi baseline: at 480 dpi, 10 dp gives 10 × 480 / 160 =
        // 30 px.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Returns true when any network whose type name is WIFI or MOBILE, case ignored, is connected.
     * Any exception, such as a missing permission, is printed and yields false.
     */
    fun haveNetworkConnection(ctx: Context): Boolean {
        var haveConnectedWifi = false
        var haveConnectedMobile = false
        try {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.allNetworkInfo
            for (ni in netInfo) {
                if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) haveConnectedWifi = true
                if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) haveConnectedMobile = true
            }
            return haveConnectedWifi || haveConnectedMobile
        } catch (e: Exception) {
            System.err.println(e.toString())
        }
        return false
    }

    /**
     * Loads the image at full size as a Bitmap and caches both the source and the transformed
     * result on disk. The target does nothing when the load is cleared, and onSuccess runs only
     * when a bitmap is ready.
     */
    fun loadBitmapOrigin(context: Context, path: String, onSuccess: (Bitmap) -> Unit) {
        val mRequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(mRequestOptions)
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        onSuccess.invoke(resource)
                    }
                })
    }

    /**
     * Works like loadBitmapOrigin but requests a size by size result through override and sets the
     * no-image drawable as placeholder, fallback and error image. Those drawables go to target
     * callbacks that are not overridden here, so onSuccess still gets only a loaded bitmap.
     */
    fun loadBitmapFilter(context: Context, path: String, size: Int, onSuccess: (Bitmap) -> Unit) {
        val mRequestOptions: RequestOptions = RequestOptions()
                .placeholder(R.drawable.no_image_pic_photo_lib)
                .fallback(R.drawable.no_image_pic_photo_lib)
                .error(R.drawable.no_image_pic_photo_lib)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(size, size)
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(mRequestOptions)
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        onSuccess.invoke(resource)
                    }
                })
    }

    //END

    //FAVORITE
    fun initFavorite(context: Context) {
        // Seeds storage once. When no list is stored, it writes a single group built from the
        // localized Vietnamese and English names, empty url and mode lists, 70 and two false
        // flags, as passed to the constructor.
        if (getFavorite() == null) {
            val listDataFavorite: ArrayList<DataSuccess> = arrayListOf()
            val name_vi: String = context.resources.getString(R.string.mdsf_favorite_vi)
            val name_en: String = context.resources.getString(R.string.mdsf_favorite_en)
            listDataFavorite.add(DataSuccess(name_vi, name_en, arrayListOf(), arrayListOf(), 70, false, false))
            setFavorite(listDataFavorite)
        }
    }

    /**
     * Hawk returns null here until initFavorite or setFavorite has stored a list under this key.
     */
    fun getFavorite(): ArrayList<DataSuccess>? {
        return Hawk.get("FAVORITE_FILTER")
    }

    fun setFavorite(listDataFavorite: ArrayList<DataSuccess>) {
        Hawk.put("FAVORITE_FILTER", listDataFavorite)
    }

    /**
     * True when the icon link at position in dataSuccess matches, case ignored, the link_icon of
     * any entry in the group at index 0. A missing store, an empty list or an out-of-range
     * position all throw inside the try, get printed, and end as false.
     */
    fun checkFavorite(dataSuccess: DataSuccess, position: Int): Boolean {
        try {
            val favoriteSuccess: DataSuccess = getFavorite()!![0]
            val listDataFavorite: ArrayList<DataUrl> = favoriteSuccess.array_url
            val path: String = dataSuccess.array_url[position].link_icon
            if (listDataFavorite.isNotEmpty()) {
                for (i in listDataFavorite.indices) {
                    if (listDataFavorite[i].link_icon.equals(path, ignoreCase = true)) return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun removeFavorite(dataSuccess: DataSuccess, position: Int) {
        // This method has no try, so a missing store or a bad position throws here. Only the first
        // matching entry is removed, and the list is saved at once.
        val favorite: ArrayList<DataSuccess> = getFavorite()!!
        val favoriteSuccess: DataSuccess = favorite[0]
        val listDataFavorite: ArrayList<DataUrl> = favoriteSuccess.array_url
        val path: String = dataSuccess.array_url[position].link_icon
        if (listDataFavorite.isNotEmpty()) {
            for (i in listDataFavorite.indices) {
                if (listDataFavorite[i].link_icon.equals(path, ignoreCase = true)) {
                    // The url entry and the array_mode entry added with it are removed together,
                    // so the two lists stay in step.
                    listDataFavorite.removeAt(i)
                    favoriteSuccess.array_mode.removeAt(i)
                    setFavorite(favorite)
                    return
                }
            }
        }
    }

    /**
     * Adds the url and its mode as a pair, so the mode of entry i in array_url stays at index i of
     * array_mode. A link that is already present, case ignored, is not added a second time.
     */
    fun setOneFavorite(dataSuccess: DataSuccess, position: Int) {
        val favorite: ArrayList<DataSuccess> = getFavorite()!!
        val favoriteSuccess: DataSuccess = favorite[0]
        val listDataFavorite: ArrayList<DataUrl> = favoriteSuccess.array_url
        val listModeFavorite: ArrayList<PorterDuff.Mode> = favoriteSuccess.array_mode
        if (!checkFavorite(dataSuccess, position)) {
            listDataFavorite.add(dataSuccess.array_url[position])
            listModeFavorite.add(dataSuccess.array_mode[position])
            setFavorite(favorite)
        }
    }

    fun setImageBackgroundFavorite(img: ImageView, dataSuccess: DataSuccess, position: Int,
                                   drawableDefault: Int, drawableSelect: Int) {
        // The background follows the stored state, not any state kept on the view.
        if (checkFavorite(dataSuccess, position)) {
            img.setBackgroundResource(drawableSelect)
        } else {
            img.setBackgroundResource(drawableDefault)
        }
    }

    fun setClickImageFavorite(img: ImageView, dataSuccess: DataSuccess, position: Int, drawableDefault: Int,
                              drawableSelect: Int, onListenerNotifyAdapter: () -> Unit,
                              onChangeFavorite: (Boolean) -> Unit) {
        // Toggles membership on each tap: it reads the current state, removes or adds the item,
        // swaps the background, then reports the new state through onChangeFavorite, with true
        // meaning added.
        img.setOnClickListener {
            scale50(img)
            var check = false
            if (checkFavorite(dataSuccess, position)) {
                val favoriteSuccess: DataSuccess = getFavorite()!![0]
                removeFavorite(dataSuccess, position)
                img.setBackgroundResource(drawableDefault)
                // The group is read before the removal. When the item came from the favorite group
                // itself, matched by name_en with case ignored, onListenerNotifyAdapter runs so
                // the caller can react to the shortened list.
                if (dataSuccess.name_en.equals(favoriteSuccess.name_en, ignoreCase = true)) {
                    onListenerNotifyAdapter.invoke()
                }
                check = false
            } else {
                setOneFavorite(dataSuccess, position)
                img.setBackgroundResource(drawableSelect)
                check = true
            }
            onChangeFavorite.invoke(check)
        }
    }
    //END

    //OTHER
    fun isLocaleVn(): Boolean {
        // Only the language code is compared, so Vietnamese counts in any region.
        val lang = Locale.getDefault().language
        return lang.equals("vi",ignoreCase = true)
    }

    fun setNameFolder(textView: TextView, dataSuccess: DataSuccess) {
        if (isLocaleVn()) textView.text = dataSuccess.name_vi
        else textView.text = dataSuccess.name_en
    }

    fun setNameFilter(dataSuccess: DataSuccess,position: Int) : String {
        val name: String
        // Names longer than two characters are cut to their first two, then a space and the
        // position are added: "Vintage" at 3 gives "Vi 3". A name of two characters or fewer is
        // returned whole, with no position.
        name = if (dataSuccess.name_en.count() > 2) {
            dataSuccess.name_en.substring(0, 2).plus(" ").plus(position)
        } else {
            dataSuccess.name_en
        }
        return name
    }
    //END

    //EDITOR COMMON
    fun takeScreenshotOfView(view: View, takeScreenshotSuccess: (Bitmap) -> Unit) {
        // The bitmap takes the view's current size, so the view must already be laid out. A zero
        // width or height makes createBitmap throw.
        val bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bitmapDrawable = view.background
        // A white fill stands in when the view has no background, so transparent areas of the
        // result come out opaque.
        if (bitmapDrawable != null) bitmapDrawable.draw(canvas)
        else canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        takeScreenshotSuccess.invoke(bitmap)
    }

    fun setBitmapFilterMode(mBitmapOrigin: Bitmap, effectBitmap: Bitmap,
                            mode: PorterDuff.Mode,alphaOpacity: Int): Bitmap {
        // The output has the original's size. The original is drawn at full alpha, then the effect
        // is blended over it with the given mode at alphaOpacity and centered. A 1000×800 original
        // with a 600×600 effect puts the effect at (200, 100). A larger effect gets negative
        // offsets and is cropped on both sides.
        val bitmap = Bitmap.createBitmap(mBitmapOrigin.width, mBitmapOrigin.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.alpha = 255
        canvas.drawBitmap(mBitmapOrigin, 0f, 0f, paint)
        paint.alpha = alphaOpacity//0-255
        paint.xfermode = PorterDuffXfermode(mode)
        canvas.drawBitmap(effectBitmap, (mBitmapOrigin.width - effectBitmap.width) / 2f,
                (mBitmapOrigin.height - effectBitmap.height) / 2f, paint)
        paint.xfermode = null
        return bitmap
    }

    fun getSizeOfBitmapForEditorDialog(bmOrigin: Bitmap,mScreenWidthMax: Float,
                                       mScreenHeightMax: Float, returnValue: (Float,Float) -> Unit ) {
        var mWidthMax = mScreenWidthMax
        var mHeightMax = mScreenHeightMax
        // Fits the bitmap into the box and keeps its aspect ratio. It first scales the bitmap to
        // the full width, and if that height is too tall it shrinks the width by the overflow
        // ratio instead. For example, a 2000×1000 bitmap in a 1000×400 box gives a height of 500,
        // which is more than 400, so the width becomes 1000 × 400 / 500 = 800. In a 1000×800 box
        // the same bitmap gives 1000×500.
        val mHeightNew = bmOrigin.height * (mWidthMax / bmOrigin.width.toFloat())
        if (mHeightNew > mHeightMax) {
            mWidthMax *= mHeightMax / mHeightNew
        } else {
            mHeightMax = mHeightNew
        }
        returnValue.invoke(mWidthMax,mHeightMax)
    }
    /**
     * Shows press feedback on view for touches on layout. A press sets drawableChange and calls
     * onItemClick. Leaving the bounds or lifting the finger restores drawableOrigin and calls
     * onItemOut.
     */
    fun setOnCustomTouchView(layout: LinearLayout, view: ImageView, drawableOrigin: Int,
                             drawableChange: Int, onItemClick: () -> Unit,
                             onItemOut: () -> Unit) {
        setOnCustomTouchView(layout, object : OnCustomTouchListener {
                    override fun OnCustomTouchDown(v: View?, event: MotionEvent?) {
                        view.setBackgroundResource(drawableChange)
                        onItemClick.invoke()
                    }

                    override fun OnCustomTouchMoveOut(v: View?, event: MotionEvent?) {
                        view.setBackgroundResource(drawableOrigin)
                        onItemOut.invoke()
                    }

                    override fun OnCustomTouchUp(v: View?, event: MotionEvent?) {
                        view.setBackgroundResource(drawableOrigin)
                        onItemOut.invoke()
                    }

                    override fun OnCustomTouchOther(v: View?, event: MotionEvent?) {}
                }
        )
    }

    @JvmStatic
    fun setOnCustomTouchView(view: View, onCustomTouchListener: OnCustomTouchListener?) {
        view.setOnTouchListener(object : View.OnTouchListener {
            // Holds the view's bounds from the last ACTION_DOWN, in parent coordinates. It is null
            // until the first press.
            private var rect: Rect? = null
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // With no listener, false hands the touch back to the view's own handling.
                if (onCustomTouchListener == null) return false
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Because the bounds are in parent coordinates, later touch points are shifted
                    // by v.left and v.top before the test. For a view at left 100, a touch at x 20
                    // is tested as 120.
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    onCustomTouchListener.OnCustomTouchDown(v, event)
                } else {
                    // the touch has left the bounds recorded on ACTION_DOWN
                    if (rect != null && !rect!!.contains(v.left + event.x.toInt(),
                                    v.top + event.y.toInt())) {
                        onCustomTouchListener.OnCustomTouchMoveOut(v, event)
                        return false
                    }
                    if (event.action == MotionEvent.ACTION_UP) {
                        onCustomTouchListener.OnCustomTouchUp(v, event)
                    } else {
                        onCustomTouchListener.OnCustomTouchOther(v, event)
                    }
                }
                // Returning true after the down event keeps the rest of the gesture coming to this
                // listener.
                return true
            }
        })
    }

    fun scale(view: View) {
        // Shrinks the view to 95% over 100 ms, then returns it to full size over another 100 ms.
        // Alpha stays at 1.
        view.animate().scaleX(0.95f).scaleY(0.95f).alpha(1f).setDuration(100).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).withEndAction {
            }
        }
    }

    fun scale50(view: View) {
        // Runs the same pulse at 50 ms per half. The favorite tap uses this one.
        view.animate().scaleX(0.95f).scaleY(0.95f).alpha(1f).setDuration(50).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(50).withEndAction {
            }
        }
    }

    fun blockFastClick(view: View, milli: Long) {
        // The view stays disabled for milli ms, so taps in that window are ignored. The re-enable
        // is posted to the view's message queue.
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, milli)
    }
    //END

    //ITEM ADJIUST
    fun saveImageToInternalStorage(mContext: Context?, bitmap: Bitmap): String {
        // The timestamp gives each save a new file name.
        val fileName = "temp_auto_filter" + System.currentTimeMillis() + ".jpg"

        // Every file in the private MDSF_Images folder is deleted before the write, so only the
        // newest image remains and any path returned earlier no longer points to a file.
        val directory: File = ContextWrapper(mContext).getDir("MDSF_Images", Context.MODE_PRIVATE)
        for (file in directory.listFiles()!!) {
            file.delete()
        }
        val path = File(directory, fileName)

        try {
            val fos = FileOutputStream(path, false)
            // Writes a JPEG at quality 100. An IOException is printed and the path is still
            // returned, even though the file may be incomplete.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return path.absolutePath
    }
    //END

    //PERMISSION
    val PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    //END
    fun getSize(width: Int, height: Int): Int {
        // Returns the larger side. When both sides are equal, height is returned, which has the
        // same value.
        return if (width > height) width else height
    }
}
