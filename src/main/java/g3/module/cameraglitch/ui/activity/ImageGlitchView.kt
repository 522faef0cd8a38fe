/*
 * Shows the photo, fetches the glitch catalogue through EffectPhotoFactory and builds the list
 * once it answers. A tap on a free item glitches the original photo; a tap on a locked one is
 * remembered, and the host is asked to show the unlock dialog. Glitches always start from
 * bitmapOrigin, so they never stack, and apply hands on the last one shown, or the photo itself
 * when none was picked. After an unlock, updateItemCate applies the remembered item.
 */
package g3.module.cameraglitch.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.module.cameraglitch.R
import g3.module.cameraglitch.data.ConfigData
import g3.module.cameraglitch.data.remote.EffectPhotoFactory
import g3.module.cameraglitch.ui.adapter.ImageFilterAdapter
import g3.module.cameraglitch.util.Utils
import g3.module.dialogmagic.unlock.TimeAdsManage

import kotlin.random.Random

/**
 * The editor's glitch tool: a list of glitch looks (locked past the catalogue's Percent_ads share
 * unless VIP or unlocked by video) applied to the photo pixel by pixel.
 */
class ImageGlitchView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    interface GlitchListener {
        fun saveBitmap(bitmap: Bitmap)
        fun closeGlitch()
        fun onShowDialog()
    }

    private var glitchListener: GlitchListener? = null
    private var bitmapOrigin: Bitmap? = null
    private var bitmapGlitch: Bitmap? = null
    private var adapter: ImageFilterAdapter? = null
    /**
     * -1 while no locked item is waiting; a locked tap sets it, and updateItemCate clears it.
     */
    private var positionLocked = -1
    private val imgPreview: ImageView
    private val rcvGlitch: RecyclerView
    private val loading: View

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_glitch_view, this, true)
        imgPreview = findViewById(R.id.glitchImgPreview)
        rcvGlitch = findViewById(R.id.glitchRcvItem)
        loading = findViewById(R.id.glitchLoading)
        rcvGlitch.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // An empty click listener makes the view consume taps, so they do not fall through to
        // views beneath it.
        setOnClickListener { }
        findViewById<View>(R.id.glitchImgClose).setOnClickListener { glitchListener?.closeGlitch() }
        findViewById<View>(R.id.glitchImgApply).setOnClickListener {
            bitmapGlitch?.let { glitchListener?.saveBitmap(it) }
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        bitmapOrigin = bitmap
        bitmapGlitch = bitmap
        imgPreview.setImageBitmap(bitmap)
        loading.visibility = View.VISIBLE
        EffectPhotoFactory(context) { list ->
            loading.visibility = View.GONE
            // The free share comes from the first catalogue entry only; a missing value counts as
            // 0.
            adapter = ImageFilterAdapter(ConfigData().getDataKey(), list[0].Percent_ads ?: 0,
                { _, position -> applyGlitch(position) },
                { position ->
                    positionLocked = position
                    glitchListener?.onShowDialog()
                })
            rcvGlitch.adapter = adapter
        }.checkCacheSky()
    }

    private fun applyGlitch(position: Int) {
        adapter?.setItemPlayingPosition(position)
        // The adapter marks the item first; with no photo set, the method returns before the
        // preview changes.
        bitmapGlitch = glitch(bitmapOrigin ?: return, position)
        imgPreview.setImageBitmap(bitmapGlitch)
    }

    /**
     * Glitch number [index]: the red channel is taken from the right and the blue one from the
     * left, by 2 to 7 % of the width, and bands of rows slide sideways by up to a tenth of it.
     */
    private fun glitch(source: Bitmap, index: Int): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        // Seeded with the item's index, so the same item always gives the same glitch.
        val random = Random(index)
        // For example, index 3 on a 1000-px-wide photo splits the colours by 1000*5/100 = 50 px;
        // the split is never less than 1 px.
        val split = maxOf(1, w * (2 + index % 6) / 100)
        val slide = IntArray(h)
        var y = 0
        while (y < h) {
            // Band height is h/(4+index%5), divided at random by 1, 2 or 3: with h 1200 and index
            // 1, that gives 240, 120 or 80 rows.
            val band = maxOf(1, h / (4 + index % 5) / (1 + random.nextInt(3)))
            // A band slides only when the coin comes up true, by -w/10..w/10 px; the upper bound
            // of nextInt is exclusive, hence the +1. A 1000-px width gives -100..100.
            val offset = if (random.nextBoolean()) random.nextInt(-w / 10, w / 10 + 1) else 0
            // The last band is cut off at the photo's bottom row.
            for (row in y until minOf(h, y + band)) slide[row] = offset
            y += band
        }
        val out = IntArray(w * h)
        for (row in 0 until h) {
            val line = row * w
            for (x in 0 until w) {
                // Each output pixel reads from x minus its row's slide. Alpha and green come from
                // there, red from split px to the right and blue from split px to the left, each
                // clamped to the row, so the edge pixels repeat.
                val at = x - slide[row]
                val c = pixels[line + at.coerceIn(0, w - 1)]
                val red = pixels[line + (at + split).coerceIn(0, w - 1)] and 0x00FF0000
                val blue = pixels[line + (at - split).coerceIn(0, w - 1)] and 0x000000FF
                out[line + x] = (c and 0xFF00FF00.toInt()) or red or blue
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }

    fun setImageGlitchListener(listener: GlitchListener) {
        glitchListener = listener
    }

    fun unlockVideo(unlock: Boolean) {
        // Sets a flag in Utils that anything reading Utils shares, then asks the adapter to
        // redraw.
        Utils.isUnLockAds = unlock
        adapter?.updateItemCate()
    }

    fun unlockVip(vip: Boolean) {
        Utils.isPremium = vip
        adapter?.updateItemCate()
    }

    /** After a video unlocked the glitch looks: the locked look that was tapped is applied. */
    fun updateItemCate() {
        TimeAdsManage.getInstance().saveCateWithTime(Utils.KEY_SAVE_GLITCH)
        adapter?.updateItemCate()
        // The remembered item is applied with no new lock check, then forgotten, so a later unlock
        // does not apply it again.
        if (positionLocked >= 0) applyGlitch(positionLocked)
        positionLocked = -1
    }
}
