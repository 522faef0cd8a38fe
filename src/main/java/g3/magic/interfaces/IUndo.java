package g3.magic.interfaces;

/**
 * Two no-argument undo signals, addItem and noItem, with no payload.
 */
public interface IUndo {
    void addItem();
    void noItem();
}
