// Stand-in for the TensorFlow Lite runtime's org.tensorflow.lite.Delegate (a hardware delegate,
// named by the support library's GPU option). The stand-in interpreter runs no delegate.
package org.tensorflow.lite;

public interface Delegate {
    long getNativeHandle();
}
