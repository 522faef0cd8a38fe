/*
 * Wraps a TensorFlow Lite image-to-image model loaded from the file
 * whitebox_cartoon_gan_dr.tflite. The constructor loads the model and builds two processors.
 * process resizes the input, scales its pixels to -1..1 and runs the model into a new Outputs
 * holder. The Outputs getters scale the float result back to 0..255 bytes. Create instances
 * through newInstance and call close when finished.
 */
package g3.magic.ml;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.ops.CastOp;
import org.tensorflow.lite.support.common.ops.DequantizeOp;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.common.ops.QuantizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class WhiteboxCartoonGanDr {
    private final Model model;
    private final ImageProcessor sourceImageProcessor;
    private final ImageProcessor cartoonizedImagePostProcessor;

    /**
     * An IOException from loading the model passes through to newInstance.
     */
    private WhiteboxCartoonGanDr(Context context, Model.Options options) throws IOException {
        model = Model.createModel(context, "whitebox_cartoon_gan_dr.tflite", options);
        new MetadataExtractor(model.getData());
        // Resizes to 512x512 with nearest neighbor, then (x - 127.5) / 127.5 maps 0..255 to -1..1,
        // so 255 becomes 1.0 and 0 becomes -1.0; QuantizeOp with zero point 0 and scale 1 leaves
        // the values unchanged.
        sourceImageProcessor = new ImageProcessor.Builder()
                .add(
                        new ResizeOp(
                                512,
                                512,
                                ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
                .add(new NormalizeOp((float) 127.5, (float) 127.5))
                .add(new QuantizeOp(0.0f, 1.0f))
                .add(new CastOp(DataType.FLOAT32))
                .build();
        // Undoes the input scaling: DequantizeOp(0, 1) leaves the values as they are, then (x + 1)
        // / 0.00784313 maps -1..1 back to about 0..255, so 1.0 becomes about 255, before the UINT8
        // cast.
        cartoonizedImagePostProcessor = new ImageProcessor.Builder()
                .add(new DequantizeOp(0.0f, 1.0f))
                .add(new NormalizeOp((float) -1.0, (float) 0.00784313))
                .add(new CastOp(DataType.UINT8))
                .build();
    }

    public static WhiteboxCartoonGanDr newInstance(Context context) throws IOException {
        Model.Options options = new Model.Options.Builder().build();
        return new WhiteboxCartoonGanDr(context, options);
    }

    public static WhiteboxCartoonGanDr newInstance(Context context, Model.Options options) throws IOException {
        return new WhiteboxCartoonGanDr(context, options);
    }

    /**
     * Each call allocates a fresh Outputs, so results from earlier calls are not overwritten.
     */
    public Outputs process(TensorImage sourceImage) {
        TensorImage sourceImageProcessed = sourceImageProcessor.process(sourceImage);
        Outputs outputs = new Outputs(model);
        model.run(new Object[]{sourceImageProcessed.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    @WorkerThread
    public void close() {
        model.close();
    }

    /**
     * Skips sourceImageProcessor, so the buffer must already hold what that processor would
     * produce for the model input.
     */
    public Outputs process(TensorBuffer sourceImageTensorBuffer) {
        Outputs outputs = new Outputs(model);
        model.run(new Object[]{sourceImageTensorBuffer.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    /**
     * Holds the float result of one run, sized from the model's first output tensor; getBuffer
     * hands this buffer to model.run as output index 0.
     */
    public class Outputs {
        private TensorImage cartoonizedImage =
                new TensorImage(DataType.FLOAT32);

        private Outputs(Model model) {
            int[] shape0 = model.getOutputTensorShape(0);
            cartoonizedImage.load(TensorBuffer.createFixedSize(shape0, DataType.FLOAT32));
        }

        /**
         * Runs the post-processor again on every call, so keep the result if you need it more than
         * once.
         */
        public TensorImage getCartoonizedImageAsTensorImage() {
            return cartoonizedImagePostProcessor.process(cartoonizedImage);
        }

        public TensorBuffer getCartoonizedImageAsTensorBuffer() {
            return cartoonizedImagePostProcessor.process(cartoonizedImage).getTensorBuffer();
        }

        private Map<Integer, Object> getBuffer() {
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, cartoonizedImage.getBuffer());
            return outputs;
        }
    }
}
