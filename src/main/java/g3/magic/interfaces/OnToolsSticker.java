package g3.magic.interfaces;

/**
 * Sticker tool callbacks for cancel, apply, hide and show.
 */
public interface OnToolsSticker {
    void OnCancelToolsSticker();

    void OnApplyToolsSticker();

    void OnHideToolsSticker();

    void OnShowToolsSticker();
}
