/*
 * Serializable description of one status-text category: its name, folder, background count and
 * list of MTContentOnline entries. MTDialogCate receives a list of these and hands it to its
 * adapter.
 */
package g3.moduletextonphoto.entities;

import java.io.Serializable;
import java.util.List;

public class MTListStatusText implements Serializable {
    private String name;
    private String folder;
    /**
     * Stays zero until setTotalBg is called.
     */
    private int totalBg = 0;
    private List<MTContentOnline> contentOnline;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public List<MTContentOnline> getContentOnline() {
        return contentOnline;
    }

    public void setContentOnline(List<MTContentOnline> contentOnline) {
        this.contentOnline = contentOnline;
    }

    public int getTotalBg() {
        return totalBg;
    }

    public void setTotalBg(int totalBg) {
        this.totalBg = totalBg;
    }

    @Override
    public String toString() {
        // The printed label is ListStatusOnline rather than the class name, and contentOnline is
        // printed through the list's own toString, which shows each entry's toString.
        return "ListStatusOnline{" +
                "name='" + name + '\'' +
                ", folder='" + folder + '\'' +
                ", totalBg=" + totalBg +
                ", contentOnline=" + contentOnline +
                '}';
    }
}
