/*
 * Plain static fields, one copy per process with no locking. Their values outlive any single
 * screen until reassigned, and isLock starts true.
 */
package com.telvivo;

import com.telvivo.collageinterface.InsideListenerManagerCollage;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;

/**
 * State shared by the collage engine's views: the mode of the collage being edited, the callback of
 * the ManagerCollage that was set up last, and whether a cell's photo is kept covering its cell
 * while it is moved and zoomed.
 */
public class ConfigCollage {
    public static TYPE_PHOTO_EDITOR typePhotoEditor = TYPE_PHOTO_EDITOR.PHOTO_COLLAGE;
    public static InsideListenerManagerCollage insideListenerManagerCollage;
    public static boolean isLock = true;
}
