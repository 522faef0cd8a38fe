/*
 * RectangleUtils implements it, and CropListItemFactory only forwards calls to it.
 */
package g3.module.cropmagic.object;

import g3.module.cropmagic.bean.CropItem;

import java.util.ArrayList;

/**
 * Builds one list of crop ratio items (rectangle or oval).
 */
public interface IListCropUtil {
    ArrayList<CropItem> getListCrop();
}
