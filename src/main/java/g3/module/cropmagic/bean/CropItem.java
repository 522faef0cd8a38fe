/*
 * A plain holder filled only through its setters; RectangleUtils sets all four fields for each
 * ratio. The list type is kept as CropType's int value, not as the enum, and this class has no
 * getter for it.
 */
package g3.module.cropmagic.bean;

import android.graphics.Point;

/**
 * One ratio in the crop lists: its icon, its x:y ratio, whether it is the selected one, and which
 * list (rectangle or oval) it belongs to.
 */
public class CropItem {
    private int idResource;
    private Point point;
    private boolean selected;
    private int type;

    /**
     * Each constant's value is the int that setType stores: 0 for rectangle, 1 for oval.
     */
    public enum CropType {
        TYPE_ITEM_RECTANGLE(0), TYPE_ITEM_OVAL(1);

        public final int value;

        CropType(int value) {
            this.value = value;
        }
    }

    public int getIdResource() {
        return idResource;
    }

    public void setIdResource(int idResource) {
        this.idResource = idResource;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }
}
