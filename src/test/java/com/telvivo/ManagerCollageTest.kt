/*
 * Builds the collage in a 600 px square activity with the two tagged children. It loads three
 * single-colour PNG photos through init on a background thread, then taps the third cell, swaps
 * its photo and flips it. Cells are read back from the tagged container, and each photo's colour
 * is sampled from its bitmap. Listener selections are kept in selected; the other callbacks do
 * nothing.
 */
package com.telvivo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvivo.collageinterface.ListenerManagerCollageForActivity
import com.telvivo.customview.CollageItemContainer
import com.telvivo.customview.ViewBorder
import com.telvivo.enums.TYPE_PHOTO_EDITOR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The collage engine set up as PhotoEditorActivity.initPhotoCollage does it (init on a background
 * thread with the picked photos; the layouts and spacing are tested from the start in
 * g3.magic.activity.PhotoEditorActivityTest): a tapped cell is chosen, takes the picker's photo
 * and flips. The collage's children are the two tagged views the editor's layout gives it.
 */
@RunWith(RobolectricTestRunner::class)
class ManagerCollageTest {
    private val side = 600
    private val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * cells() looks up the container by this same tag.
     */
    private val collage = ManagerCollage(activity).apply {
        addView(FrameLayout(activity).apply { tag = "LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER" })
        addView(ViewBorder(activity).apply { tag = "LIB_COLLAGE_TAG_LAYOUT_BORDER" })
        // 600 x 600 layout params, matching the side that init is given.
        activity.setContentView(this, ViewGroup.LayoutParams(side, side))
    }
    /**
     * Cell indexes in the order onItemImageSelect reported them.
     */
    private val selected = ArrayList<Int>()
    private val listener = object : ListenerManagerCollageForActivity {
        override fun onItemImageSelect(collageItem: CollageItemContainer, indexCollage: Int) {
            selected.add(indexCollage)
        }
        override fun OnItemImageViewCollageTouch(flag: Boolean) {}
        override fun OnChangeAlphaLayoutFrame(alpha: Float) {}
        override fun OnRefreshToolsBottom() {}
        override fun OnChangePhotoForImageViewCollage() {}
    }

    /** A 120 x 90 photo in one colour, or with its right half in a second one. */
    private fun photo(name: String, color: Int, right: Int = color): String {
        val bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // Columns 60 to 119 are the right half; when right equals color, this rewrites the same
        // colour.
        for (x in 60 until 120) for (y in 0 until 90) bitmap.setPixel(x, y, right)
        val file = File(activity.cacheDir, "$name.png")
        // Written as a PNG in the cache, because init and changePhoto take file paths.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /**
     * Runs the work on its own thread while idling the main looper, so tasks it posts to the main
     * thread run and a thread waiting on them doesn't hang; join(10) caps each wait.
     */
    private fun onBackground(work: () -> Unit) {
        val thread = Thread(work).apply { start() }
        while (thread.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            thread.join(10)
        }
        // A last idle runs tasks posted just before the thread ended.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun cells(): List<CollageItemContainer> {
        val group = collage.findViewWithTag<FrameLayout>("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER")
        // Every child of the tagged container is taken as a cell; any other child type would throw
        // ClassCastException.
        return (0 until group.childCount).map { group.getChildAt(it) as CollageItemContainer }
    }

    /** Each cell's left, top, width and height, and the colour in the middle of its photo. */
    private fun layout() = cells().map {
        val bitmap = (it.imageViewCollage.drawable as BitmapDrawable).bitmap
        // Five entries per cell: x, y, width, height and the photo's centre pixel, so index 4 is
        // the colour of that cell's photo.
        listOf(it.x.toInt(), it.y.toInt(), it.layoutParams.width, it.layoutParams.height, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }

    @Test
    fun aTappedCellIsChosenTakesThePickersPhotoAndFlips() {
        val paths = arrayListOf(photo("a", colors[0]), photo("b", colors[1]), photo("c", colors[2]))
        onBackground { collage.init(activity, side, paths, 0, 1, TYPE_PHOTO_EDITOR.PHOTO_COLLAGE, listener) }
        // Each cell's centre shows its photo's colour in pick order: red, green, blue.
        assertEquals(colors.toList(), layout().map { it[4] })

        // A tap on the third photo chooses its cell; the picker's photo replaces it there, and the
        // flip button mirrors it.
        val third = cells()[2].imageViewCollage
        // Down then up at (100, 100), in the image view's own coordinates, makes a tap.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            third.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100f, 100f, 0))
        }
        // Only the third cell, index 2, was reported.
        assertEquals(listOf(2), selected)
        // The new photo is yellow on the left and magenta on the right, so a mirror would swap the
        // two.
        collage.changePhoto(photo("d", Color.YELLOW, Color.MAGENTA), false)
        // Runs whatever the photo change posted.
        shadowOf(Looper.getMainLooper()).idle()
        val swapped = (third.drawable as BitmapDrawable).bitmap
        // Sampled 10 px in from each edge: yellow on the left and magenta on the right, so the
        // photo is not yet mirrored.
        assertEquals(listOf(Color.YELLOW, Color.MAGENTA), listOf(swapped.getPixel(10, 10), swapped.getPixel(swapped.width - 10, 10)))
        // Legacy graphics leave a bitmap made through a Matrix blank, so the flip is read from the
        // matrix the new bitmap was made with.
        collage.flipH()
        val flipped = (third.drawable as BitmapDrawable).bitmap
        // Reads the nine matrix values; MSCALE_X of -1 with MSCALE_Y of 1 is a horizontal mirror
        // alone.
        val values = FloatArray(9).also { shadowOf(flipped).createdFromMatrix.getValues(it) }
        assertEquals(listOf(-1f, 1f), listOf(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]))
    }
}
