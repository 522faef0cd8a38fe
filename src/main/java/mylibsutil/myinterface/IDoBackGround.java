/*
 * Two-step callback driven by AsyncTaskLoader: the background work comes first, then the
 * main-thread completion.
 */
package mylibsutil.myinterface;

/**
 * A task for UtilLib.doBackGround: onDoBackGround runs on a background thread (its argument tells
 * whether the task was already cancelled), then onCompleted runs on the main thread unless the
 * task was cancelled.
 */
public interface IDoBackGround {
    void onDoBackGround(boolean isCancelled);

    void onCompleted();
}
