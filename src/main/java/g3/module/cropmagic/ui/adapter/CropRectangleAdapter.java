/*
 * Built the same way as the oval adapter: GenericRecyclerAdapter keeps the items and the listener,
 * and this subclass supplies only the rectangle row layout and holder.
 */
package g3.module.cropmagic.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import g3.module.cropmagic.R;
import g3.module.cropmagic.bean.CropItem;
import g3.module.cropmagic.ui.adapter.viewholder.CropRectangleViewHolder;
import g3.module.cropmagic.ui.base.GenericRecyclerAdapter;
import g3.module.cropmagic.ui.base.OnRecyclerObjectClickListener;

/**
 * The list of rectangle ratios.
 */
public class CropRectangleAdapter extends GenericRecyclerAdapter<CropItem, OnRecyclerObjectClickListener<CropItem>, CropRectangleViewHolder> {

    public CropRectangleAdapter(Context context) {
        super(context);
    }

    @Override
    public CropRectangleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its viewType, uses the rectangle layout wrapped in a
        // CropRectangleViewHolder.
        return new CropRectangleViewHolder(inflate(R.layout.item_crop_rectangle_magic, parent));
    }
}
