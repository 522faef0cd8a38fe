/*
 * Subclasses implement onBind; L is bounded by BaseRecyclerListener so each adapter can pass its
 * own click interface to its rows.
 */
package g3.module.cropmagic.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a GenericRecyclerAdapter: binds its item, position and the adapter's listener.
 */
public abstract class BaseViewHolder<T, L extends BaseRecyclerListener> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(T item, int index, L listener);
}
