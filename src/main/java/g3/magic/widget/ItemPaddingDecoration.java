/*
 * RecyclerView decoration that gives every item the same offset on all four sides, so two
 * neighbouring items end up twice the offset apart.
 */
package g3.magic.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemPaddingDecoration extends RecyclerView.ItemDecoration {
    private int mItemOffset;

    public ItemPaddingDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    /**
     * Converts the dimension resource to whole pixels, rounding; for example 8dp at density 2
     * gives 16.
     */
    public ItemPaddingDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This overwrites all four values that the super call wrote.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
