// Stands in for com.jiajunhui.xapp.medialoader:medialoader (OnPhotoLoaderCallBack), not served by any registry.
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.PhotoResult;

public interface OnPhotoLoaderCallBack {
    void onResult(PhotoResult result);
}
