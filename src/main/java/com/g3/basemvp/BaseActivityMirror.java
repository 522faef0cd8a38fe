/*
 * Abstract base activity for a screen driven by a presenter. onCreate records the activity and
 * initialises Screen. It then sets the layout from getIdLayout unless that returns -1, and only
 * then calls initData, so subclasses have their view in place when initData runs. Subclasses
 * assign the presenter field themselves. onStart subscribes it and onDestroy unsubscribes it, and
 * both skip a null presenter. The permission helpers show a rationale dialog before the system
 * request when the platform asks for one, and check grants according to the app's target SDK.
 */
package com.g3.basemvp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.g3.basemvp.utils.Screen;

/**
 * K is the presenter type, and mPresenter may stay null for the whole life of the activity.
 */
public abstract class BaseActivityMirror<K extends BasePresenter> extends AppCompatActivity {
    /**
     * These are request codes for subclasses to pass to requestPermission and to match in the
     * permission result callback.
     */
    protected static final int PERMISSION_READ_EXTERNAL_STORAGE = 1;
    protected static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 2;
    protected K mPresenter;

    /**
     * Resolves the string resource id to text and delegates to the String overload.
     */
    protected void requestPermission(final String permission, final int msg, final int requestCode) {
        requestPermission(permission, getString(msg), requestCode);
    }

    protected void requestPermission(final String permission, String msg, final int requestCode) {
        // The dialog appears only when the system says a rationale should be shown. Cancel just
        // dismisses it and makes no request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_request)
                    .setMessage(msg)
                    .setPositiveButton(R.string.txt_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(BaseActivityMirror.this, new String[]{permission}, requestCode);
                        }
                    }).setNegativeButton(R.string.txt_cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(BaseActivityMirror.this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Below API level M this returns true without any check.
     */
    public boolean checkSelfPermission(final Context context, final String permission) {
        boolean hasPermisstion = true;
        // Runtime permissions only exist from Android M on; older versions grant at install time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int targetSdkVersion;
            try {
                final PackageInfo info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                targetSdkVersion = info.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package lookup fails, the target falls back to 1, so the
                // PermissionChecker branch is taken.
                targetSdkVersion = 1;
            }
            // Apps targeting 23 or higher use the platform check directly, and lower targets go
            // through the support library's PermissionChecker.
            if (targetSdkVersion >= 23) {
                hasPermisstion = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermisstion = PermissionChecker.checkSelfPermission(context,
                        permission) == PermissionChecker.PERMISSION_GRANTED;
            }
        }
        return hasPermisstion;
    }

    private Activity mCurrentActivity;

    protected abstract int getIdLayout();

    protected abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that getCurrentActivity can return this activity.
        mCurrentActivity = this;
        // Screen is initialised before the layout is inflated and before initData runs.
        Screen.init(this);
        initDataBinder();

        initData();
    }

    protected void initDataBinder() {
        // A return of -1 skips setContentView, so the subclass must set its view some other way.
        // getIdLayout is called twice here, so it should return the same value each time.
        if (getIdLayout() != -1) {
            setContentView(getIdLayout());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from unSubscribe are caught and printed, so onDestroy still completes.
        try {
            if (mPresenter != null) {
                mPresenter.unSubscribe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including a return from the background. So subscribe can be
        // called many times, while unSubscribe runs only once, in onDestroy.
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Does nothing here, so a subclass overrides it to display the message.
     */
    public void showToast(String mes) {
    }
}
