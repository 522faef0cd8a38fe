/*
 * Callback that receives the position of a clicked filter item.
 */
package g3.magic.interfaces;

public interface OnListFilter {
    void OnItemFilterClick(int position);
}
