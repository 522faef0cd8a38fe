/*
 * Binds one oval crop-ratio item in a recycler list. It shows the item's icon, labels it "x : y"
 * from its ratio point, and styles the icon, the label and the check mark by the item's selected
 * flag. Clicks go to the listener with the item and the position it was bound at.
 */
package g3.module.cropmagic.ui.adapter.viewholder;

import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import g3.module.cropmagic.R;
import g3.module.cropmagic.bean.CropItem;
import g3.module.cropmagic.ui.base.BaseViewHolder;
import g3.module.cropmagic.ui.base.OnRecyclerObjectClickListener;

public class CropOvalViewHolder extends BaseViewHolder<CropItem, OnRecyclerObjectClickListener<CropItem>> {
    private ImageView imgViewSelectOval;
    private ImageView imgRatio;
    private TextView txtTitle;
    public CropOvalViewHolder(View itemView) {
        super(itemView);
        imgViewSelectOval = itemView.findViewById(R.id.imgViewSelectOval);
        imgRatio = itemView.findViewById(R.id.imgRatioOval);
        txtTitle = itemView.findViewById(R.id.txtTitle);
    }

    @Override
    public void onBind(final CropItem cropRatioModel, final int index, final OnRecyclerObjectClickListener<CropItem> listener) {
        Point point = cropRatioModel.getPoint();
        imgRatio.setImageResource(cropRatioModel.getIdResource());
        // A point of (3,4) shows the label "3 : 4".
        txtTitle.setText(point.x + " : " + point.y);
        // Both branches set every styled property, so a recycled view never keeps the look of the
        // item it showed before.
        if(cropRatioModel.isSelected()){
            // SRC_IN keeps the icon's alpha and paints its pixels in the tint color.
            imgRatio.setColorFilter(itemView.getContext().getResources().getColor(R.color.c_crop_item_selected_icon),PorterDuff.Mode.SRC_IN);
            imgViewSelectOval.setVisibility(View.VISIBLE);
            // The style is applied first, so the typeface and color lines after it override what
            // it sets.
            txtTitle.setTextAppearance(itemView.getContext(),R.style.Segoe_Regular);
            txtTitle.setTypeface(txtTitle.getTypeface(), Typeface.BOLD);
            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.c_crop_item_selected));
        }else {
            imgViewSelectOval.setVisibility(View.GONE);
            imgRatio.setColorFilter(itemView.getContext().getResources().getColor(R.color.c_crop_item_normal),PorterDuff.Mode.SRC_IN);
            txtTitle.setTextAppearance(itemView.getContext(),R.style.Segoe_Regular);
            txtTitle.setTypeface(txtTitle.getTypeface(), Typeface.NORMAL);
            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.c_crop_item_normal));
        }
        // The lambda captures index at bind time, so the listener gets that value, not the
        // adapter's current position if items move later.
        itemView.setOnClickListener(v -> listener.onItemClicked(cropRatioModel, index));
    }
}
