/*
 * Reports the position of a clicked filter item.
 */
package g3.module.module_camera.interfaces;

public interface OnListFilter {
    public void OnItemFilterClick(int position);
}
