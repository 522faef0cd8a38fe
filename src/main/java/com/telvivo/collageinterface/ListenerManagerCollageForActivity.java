/*
 * Callbacks a hosting screen implements to react to collage cell selection, touches, frame
 * transparency, tool refreshes and photo-change requests.
 */
package com.telvivo.collageinterface;

import com.telvivo.customview.CollageItemContainer;

public interface ListenerManagerCollageForActivity {
    void onItemImageSelect(CollageItemContainer collageItem, int indexCollage);

    void OnItemImageViewCollageTouch(boolean flag);

    void OnChangeAlphaLayoutFrame(float alpha);

    void OnRefreshToolsBottom();

    void OnChangePhotoForImageViewCollage();
}
