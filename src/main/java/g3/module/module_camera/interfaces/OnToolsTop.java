package g3.module.module_camera.interfaces;

/**
 * Top bar callbacks for back and save clicks.
 */
public interface OnToolsTop {

    public void OnBackClick();

    public void OnSaveClick();
}
