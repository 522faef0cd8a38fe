/*
 * Pairs the two CropUtils tables by index and builds a fresh list of new CropItem objects on every
 * call.
 */
package g3.module.cropmagic.object;

import g3.module.cropmagic.bean.CropItem;
import g3.module.cropmagic.utils.CropUtils;

import java.util.ArrayList;

/**
 * The rectangle ratios: icon i of ID_RATIO_RECTANGLE with ratio i of DEFINE_RATIO, none selected.
 */
public class RectangleUtils implements IListCropUtil {

    @Override
    public ArrayList<CropItem> getListCrop() {
        ArrayList<CropItem> listCrop = new ArrayList<>();
        // The bound comes from the icon table, so DEFINE_RATIO needs at least as many entries or
        // the read at index i throws.
        for (int i = 0; i < CropUtils.ID_RATIO_RECTANGLE.length; i++) {
            CropItem cropItem = new CropItem();
            cropItem.setIdResource(CropUtils.ID_RATIO_RECTANGLE[i]);
            cropItem.setPoint(CropUtils.DEFINE_RATIO[i]);
            cropItem.setSelected(false);
            cropItem.setType(CropItem.CropType.TYPE_ITEM_RECTANGLE.value);
            listCrop.add(cropItem);
        }
        return listCrop;
    }
}
