/*
 * When the alarm broadcast arrives, this receiver makes sure the notification channel exists,
 * builds the notification from the extras LocalNotification attached, and posts it. A missing
 * small icon falls back to the app icon, a missing large icon is left out, and a tap action is
 * added only when the package has a launch intent. Every reminder is posted under the same id.
 */
package g3.magic.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Posts the reminder set by LocalNotification when its alarm fires. Tapping the notification
 * opens the app at its launcher activity.
 */
class LocalNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels are required from Android O on; creating one that already exists again is
        // allowed on every broadcast and does not reset the settings a user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is shown under the app's label.
            val name = context.applicationInfo.loadLabel(context.packageManager)
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(intent.getIntExtra(EXTRA_SMALL_ICON, context.applicationInfo.icon))
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(intent.getStringExtra(EXTRA_CONTENT))
            .setAutoCancel(true)
        // Zero means no large icon was passed, since no resource has id 0.
        val largeIcon = intent.getIntExtra(EXTRA_LARGE_ICON, 0)
        if (largeIcon != 0) builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon))
        // getLaunchIntentForPackage returns null for a package without a launcher activity; the
        // notification then has no tap action, though auto-cancel still applies.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
        }
        // The fixed id means a newer reminder replaces one still showing instead of stacking.
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val EXTRA_TITLE = "LOCAL_NOTIFICATION_TITLE"
        const val EXTRA_CONTENT = "LOCAL_NOTIFICATION_CONTENT"
        const val EXTRA_SMALL_ICON = "LOCAL_NOTIFICATION_SMALL_ICON"
        const val EXTRA_LARGE_ICON = "LOCAL_NOTIFICATION_LARGE_ICON"
        private const val CHANNEL_ID = "local_notification"
        private const val NOTIFICATION_ID = 1001
    }
}
