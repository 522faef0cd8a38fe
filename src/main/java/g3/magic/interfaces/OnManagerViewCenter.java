package g3.magic.interfaces;

/**
 * Single callback that asks the holder to hide its center view.
 */
public interface OnManagerViewCenter {
    void onHideViewCenter();
}
