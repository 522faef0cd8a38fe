/*
 * Reports a clicked frame by folder name and position.
 */
package g3.module.module_camera.interfaces;

public interface OnListFrame {

    public void OnItemFrameClick(String folderName, int position);
}
