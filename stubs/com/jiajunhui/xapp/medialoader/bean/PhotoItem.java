// Stands in for com.jiajunhui.xapp.medialoader:medialoader (PhotoItem), not served by any registry.
package com.jiajunhui.xapp.medialoader.bean;

public class PhotoItem {
    private int id;
    private String path;

    public PhotoItem(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }
}
