/*
 * Builds the colour palettes for a background changer screen and supplies helpers that turn
 * colours into drawables or bitmaps and swap fragments. The companion object holds mutable shared
 * state: the two labels, which init replaces from string resources, and percentFree and timeAds,
 * which are copied into each ColorItemModel when it is built. init and any change to these values
 * must therefore happen before the list getters run. The single-colour list has one item per
 * KEY_SINGLE_COLORS entry, and the gradient list has ten fixed pairs followed by one random pair
 * per key colour. The rendering helpers draw an item as a linear gradient, a radial PaintDrawable
 * backed by RadialShaderFactory, or a hue- and saturation-filtered bitmap.
 */
package g3.module.backgroundchanger.reskin.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.DisplayMetrics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.dialogmagic.DiaLogCutPeople

import java.util.Locale
import java.util.Random

class BgChangeUtils {
    companion object {
        var isPremium = false
        var COLOR_SINGLE = "ColorSingle"
        var GRADIENT_COLOR = "GradientColor"
        var percentFree = 10
        var timeAds = 60

        /**
         * Items built before this call keep the old labels, because each item's name is copied
         * when the item is created.
         */
        fun init(context: Context){
            GRADIENT_COLOR = context.resources.getString(R.string.txt_bgchange_gradient_color_en)
            COLOR_SINGLE = context.resources.getString(R.string.txt_bgchange_single_color_en)
        }

        /**
         * Holds 40 entries, and the array's size also sets how many random gradients
         * getListGradientColor appends.
         */
        val KEY_SINGLE_COLORS = arrayOf(
            Color.parseColor("#ffafbe"),
            Color.parseColor("#95bedc"),
            Color.parseColor("#fbc6d0"),
            Color.parseColor("#c2d1e6"),
            Color.parseColor("#eec597"),
            Color.parseColor("#ea9ded"),
            Color.parseColor("#bcc8ba"),
            Color.parseColor("#546747"),
            Color.parseColor("#fd9a7d"),
            Color.parseColor("#f9df57"),
            Color.parseColor("#fe793e"),
            Color.parseColor("#fb4c1f"),
            Color.parseColor("#fdf3b5"),
            Color.parseColor("#c33124"),
            Color.parseColor("#c53d17"),
            Color.parseColor("#fcb501"),
            Color.parseColor("#dc6d02"),
            Color.parseColor("#f0c67c"),
            Color.parseColor("#2b331e"),
            Color.parseColor("#ff99f5"),
            Color.parseColor("#e499f4"),
            Color.parseColor("#c5b39f"),
            Color.parseColor("#cbb796"),
            Color.parseColor("#f8a73e"),
            Color.parseColor("#dc5c01"),
            Color.parseColor("#d58d77"),
            Color.parseColor("#a55348"),
            Color.parseColor("#73250e"),
            Color.parseColor("#29090a"),
            Color.parseColor("#6e9a43"),
            Color.parseColor("#bbd073"),
            Color.parseColor("#d5e1ed"),
            Color.parseColor("#3d9690"),
            Color.parseColor("#023026"),
            Color.parseColor("#ba83c4"),
            Color.parseColor("#917898"),
            Color.parseColor("#bcb9ce"),
            Color.parseColor("#d6ddef"),
            Color.parseColor("#fddca6"),
            Color.parseColor("#f9b73d")
        )
        /**
         * Returns a new list on every call, and each item's index is its position in
         * KEY_SINGLE_COLORS, so index 0 is the first entry.
         */
        fun getListSingleColor(): List<ColorItemModel> {
            val listSingleColor: MutableList<ColorItemModel> = ArrayList()

            for (i in KEY_SINGLE_COLORS.indices) {
                val color = KEY_SINGLE_COLORS[i]
                val item = ColorItemModel(color, 0, color)
                item.type = "SINGLE_COLOR"
                item.name = COLOR_SINGLE
                item.index = i
                item.percent_random_free = percentFree
                item.time_ads = timeAds
                listSingleColor.add(item)
            }

            return listSingleColor
        }
        /**
         * Returns 10 fixed gradients plus 40 random ones, 50 items in all. The fixed items use
         * indexes 0 to 9 and the random ones restart at 0, so index is not unique across the list.
         * The random colours differ on every call.
         */
        fun getListGradientColor(): List<ColorItemModel> {
            val listGradient: MutableList<ColorItemModel> = ArrayList()

            val listTenColor = getTenColorGradient()
            listGradient.addAll(listTenColor)

            for (i in KEY_SINGLE_COLORS.indices) {
                val r: Random = Random()

                // nextInt(256) gives each channel a value from 0 to 255, and alpha is fixed at
                // 255, so every random colour is opaque.
                val colorRandom: Int =
                    Color.argb(255, r.nextInt(256), r.nextInt(256), r.nextInt(256))
                val colorRandom2: Int =
                    Color.argb(255, r.nextInt(256), r.nextInt(256), r.nextInt(256))
                val item = ColorItemModel(colorRandom, colorRandom2)
                item.type = "GRADIENT_COLOR"
                item.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
                item.name = GRADIENT_COLOR
                item.index = i
                item.percent_random_free = percentFree
                item.time_ads = timeAds
                listGradient.add(item)
            }

            return listGradient
        }
        /**
         * Each fixed pair's index matches its position in the returned list, from 0 to 9.
         */
        private fun getTenColorGradient(): Collection<ColorItemModel> {
            val listGradient: MutableList<ColorItemModel> = ArrayList()

            listGradient.add(
                getColorGradientObject(0, "#d5ebf5", "#7288b9")
            )
            listGradient.add(getColorGradientObject(1, "#6975dd", "#7355b0"))
            listGradient.add(getColorGradientObject(2, "#f8c7d5", "#9995ef"))
            listGradient.add(getColorGradientObject(3, "#85f4bb", "#8cd9e8"))
            listGradient.add(getColorGradientObject(4, "#e1afcc", "#7530e3"))
            listGradient.add(getColorGradientObject(5, "#f5eded", "#feb0ab"))
            listGradient.add(getColorGradientObject(6, "#972ae6", "#626fbf"))
            listGradient.add(getColorGradientObject(7, "#fad126", "#ff544f"))
            listGradient.add(getColorGradientObject(8, "#f6bf75", "#4150b1"))
            listGradient.add(getColorGradientObject(9, "#fbd6e3", "#a9ede9"))

            return listGradient
        }

        /**
         * Color.parseColor throws IllegalArgumentException if either hex string is malformed.
         */
        private fun getColorGradientObject(index:Int, startColor: String, endColor: String): ColorItemModel {
            val item = ColorItemModel(
                Color.parseColor(startColor), Color.parseColor(endColor)
            )
            item.type = "GRADIENT_COLOR"
            item.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
            item.name = GRADIENT_COLOR
            item.index = index
            item.percent_random_free = percentFree
            item.time_ads = timeAds
            return item
        }
        /**
         * When context is null, no dialog is created or shown.
         */
        fun showDialogPeople(context: Context?, onButtonClick: () -> Unit) {
            context?.let {
                val dialogPeople = DiaLogCutPeople(it, onButtonClick)
                dialogPeople.show()
            }
        }
        /**
         * For a BitmapDrawable that has a bitmap, the drawable's own bitmap is returned rather
         * than a copy, so recycling it also affects the drawable.
         */
        fun drawableToBitmap(drawable: Drawable): Bitmap? {
            if (drawable is BitmapDrawable) {
                val bitmapDrawable: BitmapDrawable = drawable
                if (bitmapDrawable.bitmap != null) {
                    return bitmapDrawable.bitmap
                }
            }
            val bitmap: Bitmap
            // Drawables with no intrinsic size, such as ColorDrawable, which reports -1, are
            // rendered into a 1x1 bitmap.
            if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                bitmap = Bitmap.createBitmap(
                    1,
                    1,
                    Bitmap.Config.ARGB_8888
                ) // Single color bitmap will be created of 1x1 pixel
            } else {
                bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            }
            val canvas: Canvas = Canvas(bitmap)
            // The drawable draws only inside its bounds, so they must cover the canvas. This
            // changes the bounds of the drawable the caller passed in.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
        fun getDisplayInfo(): DisplayMetrics {
            // Reads the system resources, so the metrics ignore any configuration override on an
            // app Context.
            return Resources.getSystem().displayMetrics
        }
        fun convertDpToPixel(dp: Float, context: Context): Float {
            val resources = context.resources
            val metrics = resources.displayMetrics
            // The scale factor is densityDpi over 160. For example, at 480 dpi the factor is 3, so
            // 16 dp becomes 48 px.
            return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }
        fun isLocaleVn(): Boolean {
            return Locale.getDefault().language.equals("vi", true)
        }
        /**
         * The parameters come in height-then-width order. A non-positive target size returns the
         * input unchanged. For example, scaling 200x100 to newWidth 400 and newHeight 50 gives
         * scales of 2 and 0.5.
         */
        fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
            if(newWidth <= 0 || newHeight <= 0) return bm
            if (bm == null) return null
            val width = bm.width
            val height = bm.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            // create a matrix for the manipulation
            val matrix: Matrix = Matrix()
            // resize the bit map
            matrix.postScale(scaleWidth, scaleHeight)
            // recreate the new Bitmap
            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }



        /**
         * Returns a new ARGB_8888 bitmap of the same size and leaves the source untouched.
         * hueColor is passed to setRotate, which takes degrees, and satuationColor is passed to
         * setSaturation, where 0 gives grayscale and 1 keeps the original saturation.
         */
        fun handleImageEffect(detailItem: ColorItemModel, bitmapObject: Bitmap): Bitmap {
            val satuationColor = detailItem.satuationColor
            val original = bitmapObject

            val bm: ColorMatrix = ColorMatrix()
            bm.setRotate(0, detailItem.hueColor.toFloat())
            bm.setRotate(1, detailItem.hueColor.toFloat())
            bm.setRotate(2, detailItem.hueColor.toFloat())

        val cm1 = ColorMatrix()
        cm1.setSaturation(satuationColor.toFloat())

        val cm2 = ColorMatrix()
        // postConcat applies matrices in call order, so the hue rotation is applied to the pixels
        // before the saturation change.
        cm2.postConcat(bm)
        cm2.postConcat(cm1)

        val paint = Paint()
        paint.setColorFilter(ColorMatrixColorFilter(cm2))

        val bitmap = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(original, 0F, 0F, paint)

            return  bitmap
        }
        /**
         * A zero corner radius keeps the corners square, so the gradient fills a rectangular
         * background edge to edge.
         */
        fun getGradientColor(startColor: Int, endColor: Int, gradientOrientation: GradientDrawable.Orientation) : GradientDrawable{
            val gd = GradientDrawable(
                gradientOrientation, intArrayOf(startColor, endColor)
            )
            gd.cornerRadius = 0f
            return gd
        }

        /**
         * A shader factory lets the PaintDrawable rebuild the gradient whenever its bounds change,
         * so the centre and radius follow the view size. With the defaults, the gradient is
         * centred and its radius equals the shorter side.
         */
        fun getRadialGradientBackground(
            colors: IntArray,
            positionX: Float = 0.5f,
            positionY: Float = 0.5f,
            size: Float = 1.0f
        ): PaintDrawable {
            val radialBackground = PaintDrawable()
            radialBackground.setShape(RectShape())
            radialBackground.setShaderFactory(
                RadialShaderFactory(
                    colors,
                    positionX,
                    positionY,
                    size
                )
            )
            return radialBackground
        }

        /**
         * Replaces the fragment in the container and, when isBackStack is set, records the
         * transaction under the fragment's simple class name so that back navigation restores the
         * previous screen. commit runs asynchronously and throws IllegalStateException if it is
         * called after the manager has saved its state.
         */
        fun showScreenFragmentWithBackStack(
            fragmentManager: FragmentManager,
            nextFragment: Fragment,
            idResContainer: Int = R.id.bgchangeContainer,
            hasAnimation: Boolean = false,
            isBackStack: Boolean = true
        ) {
            val transaction = fragmentManager.beginTransaction()
            if(hasAnimation) {
                transaction.setCustomAnimations(R.anim.slide_in,  // enter
                    R.anim.fade_out,  // exit
                    R.anim.fade_in,   // popEnter
                    R.anim.slide_out);  // popExit
            }
            // A container id of 0 falls back to the default bgchangeContainer.
            if(idResContainer != 0) {
                transaction.replace(idResContainer, nextFragment)
            }else {
                transaction.replace(R.id.bgchangeContainer, nextFragment)
            }
            if(isBackStack) {
                transaction.addToBackStack(nextFragment.javaClass.simpleName)
            }
            transaction.commit()
        }
    }

    /**
     * positionX and positionY are fractions of the drawable's width and height, and size is a
     * fraction of its shorter side.
     */
    class RadialShaderFactory(
        private val colors: IntArray,
        val positionX: Float,
        val positionY: Float,
        val size: Float
    ) : ShapeDrawable.ShaderFactory() {

        /**
         * Called with the drawable's current bounds size. For example, 1080x1920 with the defaults
         * gives a centre of (540, 960) and a radius of 1080. RadialGradient throws if the radius
         * is not positive or if there are fewer than two colours.
         */
        override fun resize(width: Int, height: Int): Shader {
            val centerX = width * positionX
            val centerY = height * positionY
            val radius = minOf(width, height).toFloat() * size
            // A null positions array spaces the colours evenly from the centre to the radius, and
            // CLAMP repeats the last colour beyond the radius.
            val positions = null
            return RadialGradient(
                centerX,
                centerY,
                radius,
                colors,
                positions,
                Shader.TileMode.CLAMP
            )
        }
    }
}
