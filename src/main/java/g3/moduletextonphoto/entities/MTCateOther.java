/*
 * Serializable holder for a category's name and folder plus two counts, one of images and one of
 * backgrounds. The counts are public fields that are also reachable through getters and setters.
 */
package g3.moduletextonphoto.entities;

import java.io.Serializable;

public class MTCateOther implements Serializable {
    private String name, folder;
    public int total_image, total_bg;

    public MTCateOther() {
    }

    /**
     * Takes the background count first and the image count second, which is the reverse of the
     * field declaration order.
     */
    public MTCateOther(int totalBg, int totalImage) {
        this.total_bg = totalBg;
        this.total_image = totalImage;
    }

    public int getTotalBg() {
        return total_bg;
    }

    public void setTotal_bg(int total_bg) {
        this.total_bg = total_bg;
    }

    public int getTotalImage() {
        return total_image;
    }

    public void setTotal_image(int total_image) {
        this.total_image = total_image;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
