/*
 * File filter that accepts every path, directories included, so nothing gets filtered out.
 */
package g3.module.medialoader.filter;

import java.io.File;
import java.io.FileFilter;

/**
 *描述： 不过滤
 *
 */

public class NullFilter  implements FileFilter{
    @Override
    public boolean accept(File pathname) {
        return true;
    }
}
