/*
 * Forwards to whichever IListCropUtil it was built with, so one factory class serves the rectangle
 * list or any other util's list.
 */
package g3.module.cropmagic.object;

import g3.module.cropmagic.bean.CropItem;

import java.util.ArrayList;

/**
 * Gives the list of crop items that the given util builds.
 */
public class CropListItemFactory {
    private final IListCropUtil listCropUtil;

    public CropListItemFactory(IListCropUtil listCropUtil) {
        this.listCropUtil = listCropUtil;
    }

    public ArrayList<CropItem> getListCropItem() {
        return listCropUtil.getListCrop();
    }
}
