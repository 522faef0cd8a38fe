// Stand-in for MagicCamera's com.seu.magicfilter.helper.SavePictureTask; the app only implements
// its listener.
package com.seu.magicfilter.helper;

public class SavePictureTask {
    public interface OnPictureSaveListener {
        void onSaved(String path);
    }
}
