/*
 * Item storage, binding and the click listener come from GenericRecyclerAdapter; this subclass
 * only picks the row layout and its holder.
 */
package g3.module.cropmagic.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import g3.module.cropmagic.R;
import g3.module.cropmagic.bean.CropItem;
import g3.module.cropmagic.ui.adapter.viewholder.CropOvalViewHolder;
import g3.module.cropmagic.ui.base.GenericRecyclerAdapter;
import g3.module.cropmagic.ui.base.OnRecyclerObjectClickListener;

/**
 * The list of oval ratios.
 */
public class CropOvalAdapter extends GenericRecyclerAdapter<CropItem, OnRecyclerObjectClickListener<CropItem>, CropOvalViewHolder> {

    public CropOvalAdapter(Context context) {
        super(context);
    }

    @Override
    public CropOvalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is inflated from the same oval layout into a
        // CropOvalViewHolder.
        return new CropOvalViewHolder(inflate(R.layout.item_crop_oval_magic, parent));
    }
}
