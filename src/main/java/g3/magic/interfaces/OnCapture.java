/*
 * Capture result callback that gives a path string on success or a bare failure.
 */
package g3.magic.interfaces;

public interface OnCapture {
    void onSuccess(String path);
    void onFail();
}
