/*
 * Callbacks for a folder walk: start, each added file with a size, and finish with the collected
 * list.
 */
package g3.module.medialoader.inter;

import java.io.File;
import java.util.List;

/**
 *描述： 遍历文件夹操作
 *
 */

public interface OnRecursionListener {
    void onStart();

    void onItemAdd(File file, int fileSize);

    void onFinish(List<File> files);
}
