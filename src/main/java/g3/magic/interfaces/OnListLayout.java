package g3.magic.interfaces;

/**
 * Callback that receives the position of a clicked layout item.
 */
public interface OnListLayout {
    void OnItemLayoutClick(int position);
}
