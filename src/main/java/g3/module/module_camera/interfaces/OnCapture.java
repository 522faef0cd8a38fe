/*
 * Capture result callback that gets a path string on success and no data on failure.
 */
package g3.module.module_camera.interfaces;

public interface OnCapture {
    public void onSuccess(String capturePath);

    public void onFail();
}
