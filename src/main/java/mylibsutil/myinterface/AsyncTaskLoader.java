/*
 * Runs an IDoBackGround as an AsyncTask. doInBackground hands the task its cancelled flag, and
 * onPostExecute forwards to onCompleted on the main thread.
 */
package mylibsutil.myinterface;

import android.os.AsyncTask;

/**
 * Handle of one UtilLib.doBackGround task. cancel(true) stops it: onCompleted is then never called.
 */
public class AsyncTaskLoader extends AsyncTask<Void, Void, Void> {
    private final IDoBackGround task;

    public AsyncTaskLoader(IDoBackGround task) {
        this.task = task;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // isCancelled is read once, before the work starts, so a cancel that arrives during the
        // work is not seen through this argument.
        task.onDoBackGround(isCancelled());
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        task.onCompleted();
    }
}
