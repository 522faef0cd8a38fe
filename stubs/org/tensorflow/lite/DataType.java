// Stand-in for the TensorFlow Lite runtime's org.tensorflow.lite.DataType (the runtime aar is not
// used: its interpreter needs native code). The element types the app and the support library
// name, with their size in bytes.
package org.tensorflow.lite;

/**
 * Only FLOAT32 and UINT8 exist here; the runtime's enum also has INT32, INT64, INT8, BOOL and
 * STRING, among others.
 */
public enum DataType {
    FLOAT32(4),
    UINT8(1);

    private final int byteSize;

    DataType(int byteSize) {
        this.byteSize = byteSize;
    }

    public int byteSize() {
        return byteSize;
    }
}
