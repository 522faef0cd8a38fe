/*
 * Schedules and cancels one broadcast alarm that LocalNotificationReceiver turns into a
 * notification. Both methods build their PendingIntent from the same receiver intent and
 * REQUEST_CODE. The system matches pending intents on those and ignores extras, so a new alarm
 * replaces the old one and cancel finds it.
 */
package g3.magic.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * A one-off reminder: startAlarm schedules a notification for a wall-clock time, replacing any
 * reminder already set, and cancelAlarm drops the pending one. LocalNotificationReceiver posts it.
 */
class LocalNotification(context: Context) {
    /**
     * Holding the application context means an Activity passed in is not kept alive by this
     * object.
     */
    private val context = context.applicationContext

    fun startAlarm(timeInMillis: Long, title: String, content: String, smallIcon: Int, largeIcon: Int) {
        val intent = Intent(context, LocalNotificationReceiver::class.java)
            .putExtra(LocalNotificationReceiver.EXTRA_TITLE, title)
            .putExtra(LocalNotificationReceiver.EXTRA_CONTENT, content)
            .putExtra(LocalNotificationReceiver.EXTRA_SMALL_ICON, smallIcon)
            .putExtra(LocalNotificationReceiver.EXTRA_LARGE_ICON, largeIcon)
        // FLAG_UPDATE_CURRENT writes the new extras into the existing PendingIntent, and
        // RTC_WAKEUP fires at wall-clock time even while the device sleeps. The non-null assertion
        // holds because getBroadcast without FLAG_NO_CREATE creates the intent when none exists.
        alarmManager().set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent(intent, PendingIntent.FLAG_UPDATE_CURRENT)!!)
    }

    fun cancelAlarm() {
        // FLAG_NO_CREATE returns null when nothing is scheduled, which makes cancelling then a
        // no-op.
        val pending = pendingIntent(Intent(context, LocalNotificationReceiver::class.java), PendingIntent.FLAG_NO_CREATE)
            ?: return
        alarmManager().cancel(pending)
        // Cancelling the PendingIntent itself as well means a later FLAG_NO_CREATE lookup no
        // longer finds it.
        pending.cancel()
    }

    private fun alarmManager() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun pendingIntent(intent: Intent, flags: Int): PendingIntent? =
        PendingIntent.getBroadcast(context, REQUEST_CODE, intent, flags or PendingIntent.FLAG_IMMUTABLE)

    private companion object {
        const val REQUEST_CODE = 1001
    }
}
