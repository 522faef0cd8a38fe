/*
 * Serializable holder for one piece of status text. MTSearchContent extends it with a folder and a
 * background count.
 */
package g3.moduletextonphoto.entities;

import java.io.Serializable;

public class MTContentOnline implements Serializable {
    private String textStatus;

    public String getTextStatus() {
        return textStatus;
    }

    public void setTextStatus(String textStatus) {
        this.textStatus = textStatus;
    }
}
