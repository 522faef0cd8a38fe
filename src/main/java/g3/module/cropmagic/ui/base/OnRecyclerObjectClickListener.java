/*
 * Implements the marker BaseRecyclerListener so it can serve as the L type of a BaseViewHolder.
 */
package g3.module.cropmagic.ui.base;

/**
 * Told which item of a list was tapped, and at which position.
 */
public abstract class OnRecyclerObjectClickListener<T> implements BaseRecyclerListener {
    public abstract void onItemClicked(T item, int position);
}
