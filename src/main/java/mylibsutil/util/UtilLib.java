/*
 * Process-wide singleton whose only state is two dialog slots, a main-thread Handler and a Random.
 * Each show method first dismisses the dialog in its slot, so at most one loading dialog and one
 * progress dialog exist at a time, and the hide methods empty the slot. updateDialogProgress posts
 * to the main thread and writes into whichever progress dialog is current when the post runs.
 * Background work goes through AsyncTaskLoader; the click animations and several checks delegate
 * to MTAppUtils and ExtraUtils.
 */
package mylibsutil.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import g3.moduletextonphoto.utils.MTAppUtils;
import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.myinterface.OnCustomTouchListener;

/**
 * Shared helpers behind getInstance(): loading dialogs, background work, click animations,
 * network and app checks, md5, sharing, bitmap resizing and permissions.
 */
public class UtilLib {
    private static UtilLib instance;

    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * The dialog currently shown in each slot, or null. A dialog held here keeps the context it
     * was created with referenced until it is hidden.
     */
    private Dialog loadingDialog;
    private Dialog progressDialog;

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized UtilLib getInstance() {
        if (instance == null) instance = new UtilLib();
        return instance;
    }

    // ---------- loading dialogs ----------

    /** Shows a modal spinner until hideLoading(). */
    public void showLoading(Context context) {
        showLoadingWithMessage(context, null);
    }

    /** Shows a modal spinner with the message (none when null) until hideLoading(). */
    public void showLoadingWithMessage(Context context, String message) {
        // The current spinner is dismissed first, so a second show never leaves the first one on
        // screen with nothing left to close it.
        hideLoading();
        loadingDialog = createDialog(context, R.layout.mylibsutil_dialog_loading);
        // createDialog gives null for a finishing activity, and the slot then stays empty.
        if (loadingDialog == null) return;
        TextView text = loadingDialog.findViewById(R.id.mylibsutil_loading_message);
        // A null message sets empty text, and the view is hidden in that case anyway.
        text.setText(message);
        text.setVisibility(message == null ? View.GONE : View.VISIBLE);
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog = dismiss(loadingDialog);
    }

    /** Shows a modal download bar from 0 to 100 %, moved by updateDialogProgress, until hideLoadingDownload(). */
    public void showLoadingProgress(Context context) {
        hideLoadingDownload();
        progressDialog = createDialog(context, R.layout.mylibsutil_dialog_progress);
        if (progressDialog == null) return;
        // The 0% goes through a posted update, so it is applied only after show() returns.
        updateDialogProgress(0);
        progressDialog.show();
    }

    /** Sets the download bar to progress percent; may be called from any thread. */
    public void updateDialogProgress(final int progress) {
        // Posted even on the main thread, so updates apply in call order. The null check runs when
        // the post executes, so an update arriving after hideLoadingDownload does nothing.
        mainHandler.post(() -> {
            if (progressDialog == null) return;
            ((ProgressBar) progressDialog.findViewById(R.id.mylibsutil_progress_bar)).setProgress(progress);
            ((TextView) progressDialog.findViewById(R.id.mylibsutil_progress_text)).setText(progress + "%");
        });
    }

    public void hideLoadingDownload() {
        progressDialog = dismiss(progressDialog);
    }

    private Dialog createDialog(Context context, int layout) {
        // A finishing activity gets no dialog; any other context is used as it is.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return null;
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, since window features have to be requested before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Not cancelable, so only the matching hide method closes it.
        dialog.setCancelable(false);
        // A transparent window, so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    private Dialog dismiss(Dialog dialog) {
        // Only a showing dialog is dismissed. null is always returned so callers clear their slot
        // in the same assignment.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        return null;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // ---------- threads ----------

    /** Runs the work on the main thread (posted, also when called from it). */
    public void handlerDoWork(Runnable work) {
        // Posted even when already on the main thread, so the work runs after the current call
        // returns.
        mainHandler.post(work);
    }

    /** Runs task.onDoBackGround on a background thread, then task.onCompleted on the main thread. */
    public void doBackGround(IDoBackGround task) {
        doBackGround(task, null);
    }

    /** As doBackGround(task); the task's handle goes to onReady before the task starts, for cancel(). */
    public void doBackGround(IDoBackGround task, IGetAsyncTaskLoader onReady) {
        AsyncTaskLoader loader = new AsyncTaskLoader(task);
        // The handle is handed out before execute, so the caller can cancel even before the work
        // starts.
        if (onReady != null) onReady.OnAsyncCallBackReady(loader);
        // THREAD_POOL_EXECUTOR lets tasks run in parallel instead of one after another on
        // AsyncTask's default serial executor.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // ---------- click animations ----------

    /** Shrinks the view while pressed; the click fires on release inside it. */
    public void setOnCustomTouchViewScale(View view, OnCustomClickListener listener) {
        MTAppUtils.setOnCustomTouchViewScale(view, listener);
    }

    /** As setOnCustomTouchViewScale, but moving inside the view keeps it pressed. */
    public void setOnCustomTouchViewScaleNotOther(View view, OnCustomClickListener listener) {
        MTAppUtils.setOnCustomTouchViewScaleNotOther(view, listener);
    }

    /** Fades the view to half while pressed (moving inside keeps it so); the click fires on release inside it. */
    public void setOnCustomTouchViewAlphaNotOther(final View view, final OnCustomClickListener listener) {
        MTAppUtils.setOnCustomTouchView(view, new OnCustomTouchListener() {
            @Override
            public void OnCustomTouchDown(View v, MotionEvent event) {
                // The outer view is the one faded; the v the helper passes in is what goes on to
                // the click listener.
                view.setAlpha(0.5f);
            }

            @Override
            public void OnCustomTouchMoveOut(View v, MotionEvent event) {
                // Full opacity comes back as soon as the finger leaves the view.
                view.setAlpha(1f);
            }

            @Override
            public void OnCustomTouchUp(View v, MotionEvent event) {
                view.setAlpha(1f);
                if (listener != null) listener.OnCustomClick(v, event);
            }

            // Left empty so any other event, including a move inside the view, keeps it faded.
            @Override
            public void OnCustomTouchOther(View v, MotionEvent event) {
            }
        });
    }

    // ---------- device, apps, data ----------

    /** True when the active network is connected. */
    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false. This only means a
        // network is connected, not that the internet is reachable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean appInstalledOrNot(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's page in the store. */
    public void showDetailApp(Context context, String packageName) {
        ExtraUtils.openMarket(context, packageName);
    }

    /** Random number from min to max, both included. */
    public int getRandomIndex(int min, int max) {
        // The bound is max - min + 1: min 3 and max 5 give 3 + nextInt(3), so 3, 4 or 5. When max
        // is less than min the bound is 0 or less, and nextInt throws IllegalArgumentException.
        return min + random.nextInt(max - min + 1);
    }

    /** Lower-case hex MD5 of the UTF-8 text (32 characters). */
    public String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number, and %032x restores the leading zeros
            // that a plain hex conversion would drop.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        // The argument order differs: this method takes height before width, while
        // createScaledBitmap takes width before height.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    public boolean isPermissionAllow(Context context, String permission) {
        return ExtraUtils.isPermissionAllow(context, permission);
    }

    public void requestPermission(Activity activity, String permission, int requestCode) {
        ExtraUtils.requestPermission(activity, permission, requestCode);
    }

    /**
     * Offers the image file with the text (subject: title) to any app that takes a shared image.
     * The file goes through the app's FileProvider (authority package + ".fileprovider"); a file
     * outside the provider's paths is shared as a file:// Uri.
     */
    public void shareImageAndText(Activity activity, String filePath, String title, String text) {
        File file = new File(filePath);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser always appears, so no default app is picked silently; it is titled with the
        // same title as the subject.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
