/*
 * Main-thread work item that is also a Runnable, with run delegating to doWork.
 */
package mylibsutil.myinterface;

/**
 * Work to run on the main thread through UtilLib.handlerDoWork. It is a Runnable whose run() calls
 * doWork(), so handlerDoWork also takes a plain Runnable or a Kotlin lambda.
 */
public interface IHandler extends Runnable {
    void doWork();

    @Override
    default void run() {
        doWork();
    }
}
