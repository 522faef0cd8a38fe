package g3.module.cropmagic.ui.base;

/**
 * Marker for the listener a GenericRecyclerAdapter hands to each row.
 */
public interface BaseRecyclerListener {
}
