package lib.mylibutils.model;

/**
 * An entry of the background list; a header entry heads the list instead of showing an image.
 */
public class Background {
    private boolean header;

    public void setHeader(boolean header) {
        this.header = header;
    }
}
