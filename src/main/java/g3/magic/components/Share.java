package g3.magic.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.provider.Telephony;

import java.lang.reflect.Method;

import g3.magic.R;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class Share {
    /**
     * Log tag passed to L.e; it is an instance constant, not a static one.
     */
    public final String TAG = "Share";


    /**
     * The EXTRA_TEXT here is a fixed sentence, unlike the SMS, Twitter, Google+ and Messenger
     * methods, which send the app name and store link.
     */
    public void shareFacebook(Activity mainActivity, String filePhoto) {
        disableExposure();
        Intent shareIntent;
        try {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // Uri.parse does no checking, so the string becomes the uri exactly as given, with or
            // without a scheme.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePhoto));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            // setPackage limits matching to this one package, so only that app's activities can be
            // offered in the chooser.
            shareIntent.setPackage("com.facebook.katana");
            mainActivity.startActivity(Intent.createChooser(shareIntent, "Share photo to Facebook"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            T.show("Please install Facebook app to use this function!");
        }
    }

    public void sharePinterest(Activity mainActivity, String filePhoto) {
        disableExposure();
        Intent shareIntent;
        try {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePhoto));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            // Same flow as shareFacebook, with only the package, the chooser title and the toast
            // text changed.
            shareIntent.setPackage("com.pinterest");
            mainActivity.startActivity(Intent.createChooser(shareIntent, "Share photo to Pinterest"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            T.show("Please install Pinterest app to use this function!");
        }

    }

    public void shareInstagram(Activity mainActivity, String filePhoto) {
        disableExposure();
        Intent shareIntent;
        try {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePhoto));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            // Same flow as shareFacebook, with only the package, the chooser title and the toast
            // text changed.
            shareIntent.setPackage("com.instagram.android");
            mainActivity.startActivity(Intent.createChooser(shareIntent, "Share photo to Instagram"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            T.show("Please install Instagram app to use this function!");
        }
    }

    /**
     * Returns the package of the default SMS app, or null if none can be found. Below KitKat it
     * reads the secure setting and resolves that package's launch activity. From KitKat on it asks
     * the Telephony API.
     */
    private String getDefaultSmsPackage(Context context) {
        String SMS_MANAGER;
        if (ExtraUtils.getCurrentSdkVersion() < Build.VERSION_CODES.KITKAT) {
            String smsApplication = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
            PackageManager pm = context.getApplicationContext().getPackageManager();
            // If no default SMS app is stored or it has no launch activity, null is returned and
            // the share is not limited to one package.
            Intent smsIntent = smsApplication == null ? null : pm.getLaunchIntentForPackage(smsApplication);
            ResolveInfo resolveInfo = smsIntent == null ? null : pm.resolveActivity(smsIntent, 0);
            // The package name is taken from the activity that resolves the launch intent, not
            // from the raw setting.
            SMS_MANAGER = resolveInfo == null ? null : resolveInfo.activityInfo.packageName;
        } else {
            // Returns null when no default SMS app is set.
            SMS_MANAGER = Telephony.Sms.getDefaultSmsPackage(context);
        }
        return SMS_MANAGER;
    }

    // Allows sharing file:// uris on API 24+ without FileUriExposedException
    public void disableExposure() {
        if (ExtraUtils.getCurrentSdkVersion() >= 24) {
            try {
                // Found by reflection and invoked with a null receiver because the method is
                // static. Any failure is only printed, and the share goes on.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void shareSMS(Activity mainActivity, String filePhoto) {
        disableExposure();
        Intent shareIntent;
        try {
            L.e(TAG, "PATH FILE: " + filePhoto);
            shareIntent = new Intent(Intent.ACTION_SEND);
            String smsReceiver;
            smsReceiver = getDefaultSmsPackage(mainActivity);
            shareIntent.setPackage(smsReceiver);
            String appName = mainActivity.getString(R.string.app_name);
            // The store link is built from this app's own package id.
            String linkApp = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
            // The same text goes into both "sms_body" and EXTRA_TEXT, so it reaches messaging apps
            // that read either extra.
            shareIntent.putExtra("sms_body", "Created by " + appName + " :" + linkApp);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkApp);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePhoto));
            shareIntent.setType("image/*");
            // setFlags replaces any flags already on the intent instead of adding to them.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.startActivity(Intent.createChooser(shareIntent, "Share photo to SMS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            T.show("Please install SMS app to use this function!");
        }

    }

    /**
     * Same flow as shareSMS, but fixed to the Twitter package and without the sms_body extra.
     */
    public void shareTwitter(Activity mainActivity, String filePhoto) {
        disableExposure();
        Intent shareIntent;
        try {
            L.e(TAG, "PATH FILE: " + filePhoto);
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.twitter.android");
            String appName = mainActivity.getString(R.string.app_name);
            String linkApp = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkApp);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePhoto));
            shareIntent.setType("image/*");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.startActivity(Intent.createChooser(shareIntent, "Share Photo to Twitter"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            T.show("Please install Twitter to use this function!");
        }
    }

    /**
     * Same flow as shareTwitter, but fixed to the Google+ package.
     */
    public void shareGooglePlus(Activity mainActivity, String filePhoto) {
        disableExposure();

        Intent shareIntent;
        try {
            L.e(TAG, "PATH FILE: " + filePhoto);
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.google.android.apps.plus");
            String appName = mainActivity.getString(R.string.app_name);
            String linkApp = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkApp);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePhoto));
            shareIntent.setType("image/*");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.startActivity(Intent.createChooser(shareIntent, "Share photo to Google+"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            T.show("Please install Google+ to use this function!");
        }

    }

    /**
     * Same flow as shareTwitter, but fixed to the com.facebook.orca package.
     */
    public void shareMessages(Activity mainActivity, String filePhoto) {
        disableExposure();
        Intent shareIntent;
        try {
            L.e(TAG, "PATH FILE: " + filePhoto);
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.orca");
            String appName = mainActivity.getString(R.string.app_name);
            String linkApp = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkApp);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePhoto));
            shareIntent.setType("image/*");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.startActivity(Intent.createChooser(shareIntent, "Share photo to Facebook Messenger"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            T.show("Please install FB Messenger to use this function!");
        }

    }

    /**
     * Adds the store link straight after the message_share string, with no separator, and passes
     * the path, app name and text to UtilLib.shareImageAndText. It makes no disableExposure call
     * of its own.
     */
    public void shareMore(Activity mainActivity, String filePhoto) {
        String appName = mainActivity.getString(R.string.app_name);
        String linkApp = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
        String textShare = mainActivity.getResources().getString(R.string.message_share) + linkApp;
        UtilLib.getInstance().shareImageAndText(mainActivity,
                filePhoto, appName, textShare);
    }
}
