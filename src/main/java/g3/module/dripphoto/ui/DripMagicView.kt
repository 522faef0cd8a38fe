/*
 * setBitmap starts everything: it clears every layer, shows the photo under a loading overlay, and
 * asks CutBodySDK for the subject and CallDataDrip for the drip and background catalogues. A tap
 * in the drip, background or colour list changes one layer. Every change ends in compose, which
 * rebuilds bitmapResult at the photo's size and shows it. Index 0 of the drip and background lists
 * is a fixed empty "none" entry that catalogue updates keep. Save hands out the composed image, or
 * the plain photo while none exists.
 */
package g3.module.dripphoto.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import g3.module.dripphoto.R
import g3.module.dripphoto.adapter.BackgroundReskinAdapter
import g3.module.dripphoto.adapter.ColorReskinAdapter
import g3.module.dripphoto.adapter.DripReskinAdapter
import g3.module.dripphoto.adapter.FolderReskinAdapter
import g3.module.dripphoto.data.entities.BgImage
import g3.module.dripphoto.data.entities.FolderNameHorizontal
import g3.module.dripphoto.data.entities.ImageStorage
import g3.module.dripphoto.data.remote.response.CallDataDrip
import g3.module.dripphoto.utils.UtilViewDrip
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.layout_drip_magic.view.*
import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

/**
 * The editor's Drip tool: the subject cut out of the photo stands over a drip image, which stands
 * over a ground (the photo itself, a served background or a plain colour). Layers are fitted to
 * the photo's size and laid over one another pixel by pixel.
 */
class DripMagicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface DripListener {
        fun onSaveDrip(bitmap: Bitmap)
        fun onCloseDrip()
    }

    private var dripListener: DripListener? = null
    private val compositeDisposable = CompositeDisposable()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Catalogue loads replace only what follows the "none" entry at index 0.
     */
    private val listDrip = arrayListOf(ImageStorage(""))
    /**
     * The blank BgImage stays at index 0, and the images of all folders follow it in one flat
     * list.
     */
    private val listBackground = arrayListOf(BgImage("", ""))
    private val listFolder = ArrayList<FolderNameHorizontal>()
    private val dripAdapter = DripReskinAdapter(listDrip)
    private val backgroundAdapter = BackgroundReskinAdapter(listBackground)
    private val folderAdapter = FolderReskinAdapter(listFolder)
    private val colorAdapter = ColorReskinAdapter()
    private var bitmapOrigin: Bitmap? = null
    private var bitmapSubject: Bitmap? = null
    private var bitmapDrip: Bitmap? = null
    private var bitmapBackground: Bitmap? = null
    /**
     * Set only by a colour tap; while it is non-null it wins over bitmapBackground in compose.
     */
    private var colorBackground: Int? = null
    private var bitmapResult: Bitmap? = null
    /**
     * Counters that tag each Glide load. A result is kept only when no newer tap in the same list
     * started meanwhile, so a slow earlier image cannot replace a later choice.
     */
    private var dripLoad = 0
    private var backgroundLoad = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_drip_magic, this, true)
        Hawk.init(context).build()
        horizontal(rcDrip, dripAdapter)
        horizontal(rcFolderDrip, folderAdapter)
        horizontal(rcBackgroundDrip, backgroundAdapter)
        horizontal(rcColorDrip, colorAdapter)
        dripAdapter.setDripLister(object : DripReskinAdapter.DripListener {
            override fun dripClick(position: Int, uri: String) {
                dripAdapter.checkPosition(position)
                // Example: taps on A then B start loads 1 and 2. If A's image lands last, 1 != 2
                // and it is dropped, though compose still redraws the current layers.
                val load = ++dripLoad
                load(uri) { if (load == dripLoad) bitmapDrip = it }
            }
        })
        backgroundAdapter.setBackgroundLister(object : BackgroundReskinAdapter.BackgroundListener {
            override fun positionDefault(position: Int) {}
            override fun updateTitle(title: String) {}
            override fun backgroundClick(position: Int, uri: String) {
                backgroundAdapter.checkBgPosition(position)
                // Clearing the colour hands the ground back to bitmapBackground, but nothing
                // redraws until the new image loads.
                colorBackground = null
                val load = ++backgroundLoad
                load(uri) { if (load == backgroundLoad) bitmapBackground = it }
            }
        })
        folderAdapter.setOnFolderClick(object : FolderReskinAdapter.FolderAdapterListener {
            override fun scrollPosition(position: Int) {}
            // indexOfFirst matches each BgImage's name against the folder item. With no match it
            // gives -1, which coerceAtLeast turns into 0, the "none" entry.
            override fun folderClick(position: Int, item: String?) {
                folderAdapter.checkFolderPosition(position)
                // The backgrounds of all folders stand in one list: go to the folder's first one.
                rcBackgroundDrip.scrollToPosition(listBackground.indexOfFirst { it.name == item }.coerceAtLeast(0))
            }
        })
        colorAdapter.setOnColorClick(object : ColorReskinAdapter.ColorAdapterListener {
            override fun colorClick(position: Int, color: String) {
                colorAdapter.setItemPlayingPosition(position)
                // A background load still in flight may set bitmapBackground afterwards, but the
                // colour keeps winning in compose while it is set.
                bitmapBackground = null
                colorBackground = Color.parseColor(color)
                compose()
            }
        })
        txtDripTab.setOnClickListener { UtilViewDrip.startView(llBackgroundDrip, rcDrip) }
        txtBackgroundTab.setOnClickListener { UtilViewDrip.startBackground(rcDrip, llBackgroundDrip) }
        txtCloseDrip.setOnClickListener { dripListener?.onCloseDrip() }
        txtSaveDrip.setOnClickListener { (bitmapResult ?: bitmapOrigin)?.let { dripListener?.onSaveDrip(it) } }
    }

    fun setDripListener(callback: DripListener) {
        dripListener = callback
    }

    /**
     * Clears the layers of any earlier photo; the lists' checked positions are left as they are.
     */
    fun setBitmap(bitmap: Bitmap) {
        bitmapOrigin = bitmap
        bitmapSubject = null
        bitmapDrip = null
        bitmapBackground = null
        colorBackground = null
        bitmapResult = null
        imgDripResult.setImageBitmap(bitmap)
        llLoadingDrip.visibility = View.VISIBLE
        // The subject callback composes at once, so a drip or ground picked meanwhile appears with
        // it, and only then hides the overlay.
        CutBodySDK(context) {
            bitmapSubject = it
            compose()
            llLoadingDrip.visibility = View.GONE
        }.onCreate(bitmap)
        // Both catalogue callbacks post to the main thread before touching the lists the adapters
        // read.
        CallDataDrip(context, compositeDisposable, { drips ->
            main.post {
                // subList(1, size).clear() drops everything after the "none" entry, so a repeated
                // load does not pile up duplicates.
                listDrip.subList(1, listDrip.size).clear()
                listDrip.addAll(drips)
                dripAdapter.notifyDataSetChanged()
            }
        }, { folders ->
            main.post {
                listFolder.clear()
                listBackground.subList(1, listBackground.size).clear()
                // Folders and the flat background list are filled in the same order, so each
                // folder's images follow the previous folder's.
                for (folder in folders) {
                    listFolder.add(FolderNameHorizontal(folder.title, folder.nameEn, folder.nameVi))
                    listBackground.addAll(folder.listImage)
                }
                folderAdapter.notifyDataSetChanged()
                backgroundAdapter.notifyDataSetChanged()
            }
        }).checkCache()
    }

    private fun horizontal(list: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
    }

    /** An empty uri (the "none" entry) clears the layer; otherwise the layer is the loaded image. */
    private fun load(uri: String, onLayer: (Bitmap?) -> Unit) {
        if (uri.isEmpty()) {
            onLayer(null)
            compose()
            return
        }
        // CustomTarget's no-argument constructor asks for the image at its original size; pixels
        // later stretches it to the photo.
        Glide.with(context).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLayer(resource)
                compose()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Ground comes first (colour, else background image, else the photo), then drip, then subject,
     * so the subject always ends on top. Every call scales each layer again and allocates a new
     * result.
     */
    private fun compose() {
        val origin = bitmapOrigin ?: return
        val w = origin.width
        val h = origin.height
        val result = IntArray(w * h)
        val color = colorBackground
        when {
            color != null -> result.fill(color)
            bitmapBackground != null -> pixels(bitmapBackground!!, w, h).copyInto(result)
            else -> origin.getPixels(result, 0, w, 0, 0, w, h)
        }
        bitmapDrip?.let { over(result, pixels(it, w, h)) }
        bitmapSubject?.let { over(result, pixels(it, w, h)) }
        bitmapResult = Bitmap.createBitmap(result, w, h, Bitmap.Config.ARGB_8888)
        imgDripResult.setImageBitmap(bitmapResult)
    }

    private fun pixels(bitmap: Bitmap, w: Int, h: Int): IntArray {
        val out = IntArray(w * h)
        // createScaledBitmap stretches to exactly w by h, ignoring aspect, so index y * w + x
        // lines up across all layers.
        Bitmap.createScaledBitmap(bitmap, w, h, true).getPixels(out, 0, w, 0, 0, w, h)
        return out
    }

    /** Lays src over dst: each channel mixes by src's alpha. */
    private fun over(dst: IntArray, src: IntArray) {
        for (i in dst.indices) {
            val a = Color.alpha(src[i])
            if (a == 0) continue
            val s = src[i]
            val d = dst[i]
            // Example: with a = 128, a red of 200 over 100 gives (200 * 128 + 100 * 127) / 255 =
            // 150, the integer division dropping the fraction.
            fun mix(sc: Int, dc: Int) = (sc * a + dc * (255 - a)) / 255
            // The result alpha adds the share of dst's alpha that src leaves: a = 128 over an
            // opaque pixel gives 128 + 255 * 127 / 255 = 255.
            dst[i] = Color.argb(
                a + Color.alpha(d) * (255 - a) / 255,
                mix(Color.red(s), Color.red(d)), mix(Color.green(s), Color.green(d)), mix(Color.blue(s), Color.blue(d))
            )
        }
    }
}
