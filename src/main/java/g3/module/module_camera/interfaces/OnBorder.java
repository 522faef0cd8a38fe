/*
 * Receives int progress values for border corner, size and spacing changes.
 */
package g3.module.module_camera.interfaces;

public interface OnBorder {

    public void OnCornerChange(int progress);

    public void OnSizeChange(int progress);

    public void OnSpaceChange(int progress);

}
