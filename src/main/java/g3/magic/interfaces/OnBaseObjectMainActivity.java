/*
 * Main-activity hooks: one that loads resources and one that runs on attach.
 */
package g3.magic.interfaces;

public interface OnBaseObjectMainActivity {
    /**
     * tải resource
     */
    void onLoadResource();

    void onAttach();
}
