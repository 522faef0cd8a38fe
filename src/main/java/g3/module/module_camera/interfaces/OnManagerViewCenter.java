/*
 * Single callback asking the implementor to hide the center view.
 */
package g3.module.module_camera.interfaces;

public interface OnManagerViewCenter {
    public void onHideViewCenter();
}
