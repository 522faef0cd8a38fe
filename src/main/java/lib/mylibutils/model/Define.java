package lib.mylibutils.model;

import java.io.Serializable;

/**
 * Collage layout for the frames numbered start..end (inclusive) of a PhotoFrames category: how
 * many photo slots they hold and which collage definition places them.
 */
public class Define implements Serializable {
    private int start;
    private int end;
    private int totalCollageItemContainer;
    private int indexDefineCollage;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    public int getIndexDefineCollage() {
        return indexDefineCollage;
    }
}
