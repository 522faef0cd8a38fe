// Stand-in for the TensorFlow Lite runtime's org.tensorflow.lite.Tensor: a model tensor's shape.
package org.tensorflow.lite;

public final class Tensor {
    private final int[] shape;

    Tensor(int[] shape) {
        this.shape = shape;
    }

    /**
     * Only the shape is offered here; the runtime's Tensor also gives dataType(), numBytes(),
     * numElements() and more.
     */
    public int[] shape() {
        return shape.clone();
    }
}
