/*
 * File filter that keeps non-empty files ending in .jpg, .jpeg or .png, in any letter case.
 */
package g3.module.medialoader.filter;

import java.io.File;
import java.io.FileFilter;

/**
 *描述： 图片过滤
 *
 */

public class PhotoFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        // A length of 0 rejects the file; File also reports 0 for a path that does not exist.
        long mFileLe = pathname.length();
        if (mFileLe <= 0)
            return false;
        String name = pathname.getName();
        // Only the text from the last dot on is compared, so a.png.txt fails and a name with no
        // dot is rejected.
        int i = name.lastIndexOf('.');
        if (i != -1) {
            name = name.substring(i);
            if (name.equalsIgnoreCase(".jpg")
                    || name.equalsIgnoreCase(".jpeg")
                    || name.equalsIgnoreCase(".png")) {
                return true;
            }
        }
        return false;
    }
}
