package g3.magic.interfaces;

/**
 * Bottom toolbar callbacks, one per tool; the frame, color, overlay, sticker, border and layout
 * callbacks also receive a boolean flag from the caller.
 */
public interface OnToolsMasterBottom {
    void OnCropClick();

    void OnFrameClick(boolean is);

    void OnColorClick(boolean is);

    void OnFilterNewClick();

    void OnOverlayClick(boolean is);

    void OnStickerClick(boolean is);

    void OnEffectClick();

    void OnBlurClick();

    void OnBorderLayoutClick();

    void OnBorderClick(boolean is);

    void OnShareClick();

    void OnLayoutClick(boolean is);

    void OnAddPhotoClick();

    void OnTextClick();
}
