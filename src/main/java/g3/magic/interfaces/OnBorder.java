/*
 * Border callbacks, each passing a new integer for size, spacing or corner.
 */
package g3.magic.interfaces;

public interface OnBorder {
    void OnSizeChange(int size);
    void OnSpaceChange(int space);
    void OnCornerChange(int corner);
}
