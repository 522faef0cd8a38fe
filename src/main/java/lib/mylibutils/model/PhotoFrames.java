/*
 * Holds one frame category's data plus one value the caller may change: every field has a getter,
 * but only photoFramePosition has a setter. The picked frame is therefore recorded on the same
 * object that carries the category's images and layouts.
 */
package lib.mylibutils.model;

import java.io.Serializable;
import java.util.List;

/**
 * A frame category: frame images numbered 1..totalImage under startLink + folder, with defines
 * giving the collage layout for each range of frame numbers. photoFramePosition is the frame the
 * user picked (1-based); it travels with the category in an Intent, hence Serializable.
 */
public class PhotoFrames implements Serializable {
    private String startLink;
    private String folder;
    private int totalImage;
    /**
     * getDefines hands out this list itself, not a copy, so changes made through the returned list
     * change the category.
     */
    private List<Define> defines;
    private int photoFramePosition;

    public String getStartLink() {
        return startLink;
    }

    public String getFolder() {
        return folder;
    }

    public int getTotalImage() {
        return totalImage;
    }

    public List<Define> getDefines() {
        return defines;
    }

    public int getPhotoFramePosition() {
        return photoFramePosition;
    }

    public void setPhotoFramePosition(int photoFramePosition) {
        this.photoFramePosition = photoFramePosition;
    }
}
