/*
 * Reports the position of a clicked layout item.
 */
package g3.module.module_camera.interfaces;

public interface OnListLayout {

    public void OnItemLayoutClick(int position);
}
