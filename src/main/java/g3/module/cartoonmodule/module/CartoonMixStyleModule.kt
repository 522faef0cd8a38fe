/*
 * execute runs the predict model twice, once on the style and once on the content, both at the
 * predict model's input size. It mixes the two bottlenecks and feeds the content, at the transfer
 * model's input size, plus the mix into the transfer model. All tensors travel as direct
 * native-order float buffers: toBuffer packs pixels as RGB floats, and toBitmap unpacks the output
 * to opaque ARGB. Interpreters are created lazily from memory-mapped files, so the first execute
 * pays the load cost and throws if a file is absent.
 */
package g3.module.cartoonmodule.module

import android.content.Context
import android.graphics.Bitmap
import g3.module.cartoonmodule.`object`.CartoonObjectMixed
import g3.module.cartoonmodule.utils.CartoonConfig
import org.tensorflow.lite.Interpreter
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

/**
 * Arbitrary style transfer with the two models CartoonModule downloads into the cache's
 * modelStyle folder: the predict model turns a style image into a style bottleneck, the transfer
 * model paints the content image with a bottleneck. The content's own bottleneck is blended in by
 * contentBlendingRatio (1 keeps the photo's look, 0 takes the style's). Image sizes and the
 * bottleneck length are read from the models' tensors; pixels go in and come out as 0..1 floats.
 * The models are loaded on first use (useGpu asks the runtime for hardware acceleration).
 */
class CartoonMixStyleModule(context: Context, private val useGpu: Boolean) {
    /**
     * Model files are read from this folder in the app's cache directory.
     */
    private val dir = File(context.cacheDir, CartoonConfig.FOLDER_CACHE_MODEL_STYLE)
    private val predict by lazy { load("style_predict_f16_256.tflite") }
    private val transfer by lazy { load("style_transfer_f16_384.tflite") }

    private fun load(name: String): Interpreter {
        // The mapping stays valid after use closes the file, so the interpreter keeps reading the
        // mapped model.
        val buffer = RandomAccessFile(File(dir, name), "r").use {
            it.channel.map(FileChannel.MapMode.READ_ONLY, 0, it.length())
        }
        // Four CPU threads are used, and useGpu is passed to setUseNNAPI.
        return Interpreter(buffer, Interpreter.Options().setNumThreads(4).setUseNNAPI(useGpu))
    }

    fun execute(contentImage: Bitmap, styleImage: Bitmap, contentBlendingRatio: Float): CartoonObjectMixed {
        val contentShape = transfer.getInputTensor(0).shape()
        val styleShape = predict.getInputTensor(0).shape()
        val styleBottleneck = bottleneck(toBuffer(styleImage, styleShape))
        // The content is also scaled to the style input size here, because the predict model has a
        // single input shape.
        val contentBottleneck = bottleneck(toBuffer(contentImage, styleShape))
        // capacity is in bytes, so dividing by 4 gives the float count, and floatBuffer multiplies
        // it back. A 100-float bottleneck is 400 bytes, so the loop writes floats 0..99 at byte
        // offsets 0..396.
        val blended = floatBuffer(styleBottleneck.capacity() / 4)
        for (i in 0 until blended.capacity() / 4) {
            // Absolute puts and gets leave the positions at zero, where the interpreter reads.
            // With a ratio of 0.25, a content value of 0.8 and a style value of 0.4 give 0.25*0.8
            // + 0.75*0.4 = 0.5.
            blended.putFloat(i * 4, contentBlendingRatio * contentBottleneck.getFloat(i * 4) +
                    (1 - contentBlendingRatio) * styleBottleneck.getFloat(i * 4))
        }
        val outShape = transfer.getOutputTensor(0).shape()
        // The float count is the product of the shape, e.g. [1, h, w, 3] gives h*w*3.
        val output = floatBuffer(outShape.fold(1) { a, b -> a * b })
        transfer.runForMultipleInputsOutputs(arrayOf(toBuffer(contentImage, contentShape), blended), mapOf(0 to output))
        // Index 2 of the shape is the width and index 1 the height, matching the [1, height,
        // width, 3] layout.
        return CartoonObjectMixed(toBitmap(output, outShape[2], outShape[1]))
    }

    private fun bottleneck(styleInput: ByteBuffer): ByteBuffer {
        // Sized from the predict model's output shape, so the buffer matches whatever bottleneck
        // length that model declares.
        val out = floatBuffer(predict.getOutputTensor(0).shape().fold(1) { a, b -> a * b })
        predict.runForMultipleInputsOutputs(arrayOf(styleInput), mapOf(0 to out))
        return out
    }

    private fun floatBuffer(count: Int) = ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder())

    /** The bitmap scaled to the tensor's [1, height, width, 3] shape, as RGB floats. */
    private fun toBuffer(bitmap: Bitmap, shape: IntArray): ByteBuffer {
        val height = shape[1]
        val width = shape[2]
        // Scaling ignores the bitmap's ratio, so an image of another shape is stretched to the
        // tensor size.
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = floatBuffer(width * height * 3)
        // Pixels go row by row, three floats each, and alpha is dropped. For example, 0xFF804020
        // becomes 128/255, 64/255 and 32/255, about 0.502, 0.251 and 0.125.
        for (p in pixels) {
            buffer.putFloat((p shr 16 and 0xFF) / 255f)
            buffer.putFloat((p shr 8 and 0xFF) / 255f)
            buffer.putFloat((p and 0xFF) / 255f)
        }
        // Rewinding after the relative puts lets the interpreter read from the first float.
        buffer.rewind()
        return buffer
    }

    private fun toBitmap(buffer: ByteBuffer, width: Int, height: Int): Bitmap {
        // Rewinding makes the relative reads below start at the first float, whatever position the
        // buffer was left at.
        buffer.rewind()
        // The array initializer runs in index order, so each pixel takes the next three floats as
        // R, G and B, with full alpha.
        val pixels = IntArray(width * height) {
            val r = channel(buffer.float)
            val g = channel(buffer.float)
            val b = channel(buffer.float)
            (0xFF shl 24) or (r shl 16) or (g shl 8) or b
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Scales 0..1 to 0..255 and clamps: 0.5 gives 128, 1.2 gives 306 and becomes 255, and -0.2
     * gives -51 and becomes 0.
     */
    private fun channel(value: Float) = Math.round(value * 255).coerceIn(0, 255)
}
