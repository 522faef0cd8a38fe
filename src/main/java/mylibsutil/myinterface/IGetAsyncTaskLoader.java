/*
 * Hands a caller the AsyncTaskLoader created by UtilLib.doBackGround before it is executed.
 */
package mylibsutil.myinterface;

/**
 * Receives the handle of a background task as soon as it is created, so the caller can cancel it.
 */
public interface IGetAsyncTaskLoader {
    void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader);
}
