package g3.magic.interfaces;

/**
 * Top bar callbacks for the back and save buttons.
 */
public interface OnToolsTop {
    void OnBackClick();

    void OnSaveClick();
}
