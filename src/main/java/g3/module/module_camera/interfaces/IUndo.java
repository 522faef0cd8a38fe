/*
 * Undo notifications: one when an item is added, one signalling no item.
 */
package g3.module.module_camera.interfaces;

public interface IUndo {

    public void addItem();

    public void noItem();

}
