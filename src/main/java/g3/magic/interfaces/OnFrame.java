package g3.magic.interfaces;

/**
 * Callback that receives the position of a clicked frame item.
 */
public interface OnFrame {
    void onItemFrameClick(int position);
}
