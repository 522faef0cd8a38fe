/*
 * Host-side hooks for attaching and for loading resources.
 */
package g3.module.module_camera.interfaces;

public interface OnBaseObjectMainActivity {

    public void onAttach();

    public void onLoadResource();
}
