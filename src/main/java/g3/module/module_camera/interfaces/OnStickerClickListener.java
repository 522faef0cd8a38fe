package g3.module.module_camera.interfaces;

/**
 * Sticker click callback that carries an untyped object and an int origin code.
 */
public interface OnStickerClickListener {

    public void onStickerClick(Object object, int from);
}
