/*
 * Adds a folder and a background count to the inherited status text, so a single text entry
 * carries values that MTListStatusText otherwise keeps for a whole category.
 */
package g3.moduletextonphoto.entities;

public class MTSearchContent extends MTContentOnline {
    private int totalBg;
    private String folder;

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public int getTotalBg() {
        return totalBg;
    }

    public void setTotalBg(int totalBg) {
        this.totalBg = totalBg;
    }
}
