// Stand-in for the TensorFlow Lite runtime's org.tensorflow.lite.Interpreter, which needs the
// native TFLite library. It reads the model's input and output tensor shapes from the model file
// (through the served metadata library) and runs no graph: each output buffer gets the bytes of
// the input at the same index (or the last input), so an image model gives back its input image
// in the output's shape.
package org.tensorflow.lite;

import org.tensorflow.lite.support.metadata.MetadataExtractor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Interpreter implements AutoCloseable {
    private final List<Tensor> inputs = new ArrayList<>();
    private final List<Tensor> outputs = new ArrayList<>();
    private boolean closed;

    public Interpreter(ByteBuffer model, Options options) {
        try {
            MetadataExtractor extractor = new MetadataExtractor(model.duplicate());
            for (int i = 0; i < extractor.getInputTensorCount(); i++) {
                inputs.add(new Tensor(extractor.getInputTensorShape(i)));
            }
            for (int i = 0; i < extractor.getOutputTensorCount(); i++) {
                outputs.add(new Tensor(extractor.getOutputTensorShape(i)));
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException("Not a TensorFlow Lite model: " + e.getMessage(), e);
        }
    }

    public Tensor getInputTensor(int index) {
        checkNotClosed();
        return inputs.get(index);
    }

    public Tensor getOutputTensor(int index) {
        checkNotClosed();
        return outputs.get(index);
    }

    public void runForMultipleInputsOutputs(Object[] inputValues, Map<Integer, Object> outputValues) {
        checkNotClosed();
        for (Map.Entry<Integer, Object> output : outputValues.entrySet()) {
            Object input = inputValues[Math.min(output.getKey(), inputValues.length - 1)];
            if (!(input instanceof ByteBuffer) || !(output.getValue() instanceof ByteBuffer)) {
                throw new IllegalArgumentException("The stand-in interpreter only copies ByteBuffers.");
            }
            ByteBuffer src = ((ByteBuffer) input).duplicate();
            ByteBuffer dst = ((ByteBuffer) output.getValue()).duplicate();
            src.rewind();
            dst.rewind();
            src.limit(Math.min(src.capacity(), dst.capacity()));
            // Copies the input's bytes into the output, cut to the smaller capacity. The runtime
            // instead runs the model graph and writes its results into each output.
            dst.put(src);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkNotClosed() {
        if (closed) throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
    }

    /**
     * All three setters ignore their argument here, while the runtime's Options records the thread
     * count, NNAPI flag and delegates and uses them when the interpreter is built.
     */
    public static class Options {
        public Options setNumThreads(int numThreads) {
            return this;
        }

        public Options setUseNNAPI(boolean useNNAPI) {
            return this;
        }

        public Options addDelegate(Delegate delegate) {
            return this;
        }
    }
}
