// Stands in for com.jiajunhui.xapp.medialoader:medialoader (PhotoFolder), not served by any registry.
// A media store bucket and its photos; plain fields so Hawk/Gson can store it.
package com.jiajunhui.xapp.medialoader.bean;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolder {
    private String name;
    private List<PhotoItem> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PhotoItem> getItems() {
        return items;
    }
}
