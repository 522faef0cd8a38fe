/*
 * Adds each AsyncTaskLoader handed back by a background run to the editor's taskLoaderArrayList,
 * so that the editor holds every task it started.
 */
package g3.magic.activity;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IGetAsyncTaskLoader;

class PhotoEditorTaskLoaderCallback implements IGetAsyncTaskLoader {
    final PhotoEditorActivity editor;

    PhotoEditorTaskLoaderCallback(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
        editor.taskLoaderArrayList.add(asyncTaskLoader);
    }
}
