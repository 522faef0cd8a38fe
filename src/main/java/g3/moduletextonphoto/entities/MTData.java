/*
 * Groups one extra category, a list of status-text categories and a list of sticker categories
 * into a single object. Its accessors store and return the same list references without copying.
 */
package g3.moduletextonphoto.entities;

import java.util.List;

import lib.mylibutils.model.ListSticker;

public class MTData {
    private MTCateOther cateOther;
    private List<MTListStatusText> listStatusText;
    private List<ListSticker> listStickers;

    public MTCateOther getCateOther() {
        return cateOther;
    }

    public void setCateOther(MTCateOther cateOther) {
        this.cateOther = cateOther;
    }

    /**
     * The ListCateSticker getter and setter read and write the listStickers field.
     */
    public List<ListSticker> getListCateSticker() {
        return listStickers;
    }

    public void setListCateSticker(List<ListSticker> listStickers) {
        this.listStickers = listStickers;
    }

    public List<MTListStatusText> getListStatusText() {
        return listStatusText;
    }

    public void setListStatusText(List<MTListStatusText> listStatusText) {
        this.listStatusText = listStatusText;
    }
}
