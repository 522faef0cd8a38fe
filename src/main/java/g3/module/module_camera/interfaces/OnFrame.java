/*
 * Reports the position of a clicked frame item.
 */
package g3.module.module_camera.interfaces;

public interface OnFrame {

    public void onItemFrameClick(int position);
}
