/*
 * Binds one rectangle crop-ratio item. The icon comes from its resource id and the label reads "x
 * : y". A selected item gets a select mark, a bold label and selected colors; other items get
 * plain ones. Clicking passes the item and its bound index to the listener.
 */
package g3.module.cropmagic.ui.adapter.viewholder;

import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import g3.module.cropmagic.R;
import g3.module.cropmagic.bean.CropItem;
import g3.module.cropmagic.ui.base.BaseViewHolder;
import g3.module.cropmagic.ui.base.OnRecyclerObjectClickListener;

public class CropRectangleViewHolder extends BaseViewHolder<CropItem, OnRecyclerObjectClickListener<CropItem>> {
    private ImageView imgViewSelect;
    private ImageView imgRatio;
    private TextView txtTitle;
    public CropRectangleViewHolder(View itemView) {
        super(itemView);
        imgViewSelect = itemView.findViewById(R.id.imgViewSelect);
        imgRatio = itemView.findViewById(R.id.imgRatio);
        txtTitle = itemView.findViewById(R.id.txtTitle);
    }

    @Override
    public void onBind(final CropItem cropRatioModel, final int index, final OnRecyclerObjectClickListener<CropItem> listener) {
        Point point = cropRatioModel.getPoint();
        imgRatio.setImageResource(cropRatioModel.getIdResource());
        txtTitle.setText(point.x + " : " + point.y);
        // Every property is set in both branches, so a recycled row fully resets.
        if(cropRatioModel.isSelected()){
            imgViewSelect.setVisibility(View.VISIBLE);
           // The style is applied first, so the color and typeface set after it take effect over
           // it.
           txtTitle.setTextAppearance(itemView.getContext(),R.style.Segoe_Regular);
           txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.c_crop_item_selected));
           txtTitle.setTypeface(txtTitle.getTypeface(), Typeface.BOLD);
           // The one-argument setColorFilter uses SRC_ATOP, unlike the oval holder's explicit
           // SRC_IN, so icon pixels are tinted while their alpha is kept.
           imgRatio.setColorFilter(itemView.getContext().getResources().getColor(R.color.c_crop_item_selected_icon));
        }else {
            imgViewSelect.setVisibility(View.GONE);
            txtTitle.setTextAppearance(itemView.getContext(),R.style.Segoe_Regular);
            txtTitle.setTypeface(txtTitle.getTypeface(), Typeface.NORMAL);
            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.c_crop_item_normal));
            imgRatio.setColorFilter(itemView.getContext().getResources().getColor(R.color.c_crop_item_normal));
        }
        // index is captured when the row is bound, so it can be stale if items move without a
        // rebind.
        itemView.setOnClickListener(v -> listener.onItemClicked(cropRatioModel, index));
    }
}
