/*
 * Static helper that loops over extension strings with the MediaStore DATA column into a local
 * builder; getSelection returns null for every input, null and empty arrays included.
 */
package g3.module.medialoader.utils;

import android.provider.MediaStore;

public class FileLoaderSelection {

    public static String getSelection(String[] exts,String[] args) {
        if(exts != null && exts.length>0) {
            StringBuilder mBuilder=new StringBuilder();
            for (String s:exts){
                mBuilder.append(MediaStore.Files.FileColumns.DATA);
                mBuilder.append(" like ");
                mBuilder.append("%" + s);
            }
        }
        return null;
    }
}
