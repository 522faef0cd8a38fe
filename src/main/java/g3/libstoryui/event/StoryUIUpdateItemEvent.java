/*
 * Plain holder for an int type plus a DataPhotoObject and a PhotoObject, all filled through
 * setters; nothing here checks type values or links the three fields, and unset fields stay 0 or
 * null.
 */
package g3.libstoryui.event;

import g3.libstoryui.network.DataPhotoObject;
import g3.libstoryui.network.PhotoObject;

public class StoryUIUpdateItemEvent {

    private int type ;
    private DataPhotoObject dataPhotoObject ;
    private PhotoObject photoObject ;

    public PhotoObject getPhotoObject() {
        return photoObject;
    }

    public void setPhotoObject(PhotoObject photoObject) {
        this.photoObject = photoObject;
    }

    public DataPhotoObject getDataPhotoObject() {
        return dataPhotoObject;
    }

    public void setDataPhotoObject(DataPhotoObject dataPhotoObject) {
        this.dataPhotoObject = dataPhotoObject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
