/*
 * Cells reach it through ConfigCollage.insideListenerManagerCollage, so a report goes to whichever
 * manager set that field last. No method returns a value, so cells get no answer back.
 */
package com.telvivo.collageinterface;

import android.view.MotionEvent;
import android.view.View;

import com.telvivo.customview.CollageItemContainer;

/**
 * What the collage cells report to the ManagerCollage that holds them: a touch on a photo, a cell
 * chosen, a touch on a cell's add-photo icon, and a request for a photo for an empty cell.
 */
public interface InsideListenerManagerCollage {
    void OnTouchImageViewCollage(View v, MotionEvent event);

    void OnViewItemCollageIsSelected(CollageItemContainer viewItemCollage);

    void OnTouchDownWithIconAdd(boolean istouch);

    void OnChangePhotoForImageViewCollage();
}
