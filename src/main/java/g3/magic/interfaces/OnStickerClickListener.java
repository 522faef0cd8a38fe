package g3.magic.interfaces;

/**
 * Sticker click callback that carries the clicked object and an integer indicator.
 */
public interface OnStickerClickListener {
    void onStickerClick(Object obj, int indicator);
}
