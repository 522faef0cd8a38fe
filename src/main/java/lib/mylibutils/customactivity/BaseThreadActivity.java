package lib.mylibutils.customactivity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Activity base that runs heavy work off the main thread while a loading view is shown. Tasks run
 * one after another on a single worker thread.
 */
public abstract class BaseThreadActivity extends AppCompatActivity {
    private static final String TAG = "BaseThreadActivity";
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Shows loadingView, runs background on the worker thread, then on the main thread hides
     * loadingView and runs onDone. If background throws, the error is logged, the loading view is
     * hidden and onDone does not run.
     */
    protected void runInBackground(final Runnable background, final Runnable onDone, final View loadingView) {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        worker.execute(() -> {
            boolean ok = false;
            try {
                background.run();
                ok = true;
            } catch (RuntimeException e) {
                Log.e(TAG, "runInBackground: " + e);
            }
            final boolean done = ok;
            runOnUiThread(() -> {
                if (loadingView != null) loadingView.setVisibility(View.GONE);
                if (done && onDone != null) onDone.run();
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        worker.shutdown();
    }
}
