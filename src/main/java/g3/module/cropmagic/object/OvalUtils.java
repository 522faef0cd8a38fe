/*
 * Builds the oval crop choices: one unselected CropItem per entry in CropUtils.ID_RATIO_OVAL,
 * pairing each icon with the ratio at the same index in DEFINE_RATIO, so DEFINE_RATIO must be at
 * least as long.
 */
package g3.module.cropmagic.object;

import g3.module.cropmagic.bean.CropItem;
import g3.module.cropmagic.utils.CropUtils;

import java.util.ArrayList;

public class OvalUtils implements IListCropUtil {

    @Override
    public ArrayList<CropItem> getListCrop() {
        ArrayList<CropItem> listCrop = new ArrayList<>();
        for (int i = 0; i < CropUtils.ID_RATIO_OVAL.length; i++) {
            CropItem cropItem = new CropItem();
            cropItem.setIdResource(CropUtils.ID_RATIO_OVAL[i]);
            cropItem.setPoint(CropUtils.DEFINE_RATIO[i]);
            cropItem.setSelected(false);
            cropItem.setType(CropItem.CropType.TYPE_ITEM_OVAL.value);
            listCrop.add(cropItem);
        }

        return listCrop;
    }

}
