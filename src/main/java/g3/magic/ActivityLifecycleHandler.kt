/*
 * Ties the application's push-notification calls to activity visibility: each resume cancels them
 * and each pause starts them, and every transition is logged with the activity's class name.
 */
package g3.magic

import android.app.Activity
import android.app.Application
import android.os.Bundle

import lib.mylibutils.MyLog

class ActivityLifecycleHandler(private val application: GlobalApplication) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, p1: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * When one activity opens another, the old one pauses (starting notifications) before the new
     * one resumes (cancelling them), so cancelled is the state left while the app stays in front.
     */
    override fun onActivityResumed(activity: Activity) {
        application.cancelPushNotification()
        MyLog.e(TAG, "LocalNotification onActivityResumed at " + activity.localClassName)
    }

    override fun onActivityPaused(activity: Activity) {
        application.startPushNotification()
        MyLog.e(TAG, "LocalNotification onActivityPaused at " + activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    companion object {
        private const val TAG = "LifecycleCallbacks"
    }

}
