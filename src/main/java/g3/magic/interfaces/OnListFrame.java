package g3.magic.interfaces;

/**
 * Frame list callbacks: edit, pick a frame by name and id, create from an id, and toggle loading.
 */
public interface OnListFrame {
    void onEditFrame();

    void OnItemFrameClick(String frame, int idFrame);

    void OnItemCreateFrameClick(String idFrame);

    void showLoading(boolean b);
}
