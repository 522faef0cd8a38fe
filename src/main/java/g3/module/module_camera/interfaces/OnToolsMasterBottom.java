package g3.module.module_camera.interfaces;

/**
 * Bottom toolbar click callbacks. Methods with a boolean get an isShow flag, and the others are
 * plain clicks with no argument. Every listener must implement all of them.
 */
public interface OnToolsMasterBottom {

    public void OnFilterNewClick();

    public void OnAddPhotoClick();

    public void OnLayoutClick(boolean isShow);

    public void OnBorderLayoutClick();

    public void OnStickerClick(boolean isShow);

    public void OnTextClick();

    public void OnFrameClick(boolean isShow);

    public void OnBlurClick();

    public void OnEffectClick();

    public void OnColorClick(boolean isShow);

    public void OnBorderClick(boolean isShow);

    public void OnCropClick();

    public void OnOverlayClick(boolean isShow);

    public void OnShareClick();

}
