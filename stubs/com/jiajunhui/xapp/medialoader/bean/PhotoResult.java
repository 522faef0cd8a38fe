// Stands in for com.jiajunhui.xapp.medialoader:medialoader (PhotoResult), not served by any registry.
package com.jiajunhui.xapp.medialoader.bean;

import java.util.List;

public class PhotoResult {
    private final List<PhotoItem> items;
    private final List<PhotoFolder> folders;

    public PhotoResult(List<PhotoItem> items, List<PhotoFolder> folders) {
        this.items = items;
        this.folders = folders;
    }

    public List<PhotoItem> getItems() {
        return items;
    }

    public List<PhotoFolder> getFolders() {
        return folders;
    }
}
