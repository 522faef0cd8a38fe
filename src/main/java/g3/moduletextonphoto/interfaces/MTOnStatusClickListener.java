/*
 * Callback that receives a status string; MTListStatusTextFragment calls it when a grid item is
 * tapped.
 */
package g3.moduletextonphoto.interfaces;

public interface MTOnStatusClickListener {
    void onClickText(String status);
}
