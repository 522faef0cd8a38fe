package g3.module.module_camera.interfaces;

/**
 * Sticker tool callbacks for show, hide, cancel and apply.
 */
public interface OnToolsSticker {

    public void OnHideToolsSticker();

    public void OnShowToolsSticker();

    public void OnCancelToolsSticker();

    public void OnApplyToolsSticker();
}
