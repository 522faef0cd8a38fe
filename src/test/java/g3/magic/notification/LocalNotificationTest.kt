/*
 * Tests that LocalNotification schedules a reminder alarm and cancels it, using Robolectric's
 * shadow AlarmManager. Both tests schedule the same fixed time, one day ahead; the second test
 * then cancels and expects no alarm left.
 */
package g3.magic.notification

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalNotificationTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * 86,400,000 ms is 24 hours, so the trigger time is one day after the test starts and always
     * in the future.
     */
    private val time = System.currentTimeMillis() + 86_400_000L

    @Test
    fun startAlarmSchedulesTheReminderBroadcast() {
        LocalNotification(context).startAlarm(time, "Title", "Content", android.R.drawable.ic_dialog_info, 0)

        // peekNextScheduledAlarm gives the earliest pending alarm; the !! fails the test if none
        // was set.
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(time, alarm.triggerAtTime)
        // The saved intent of the PendingIntent names the receiver class and carries the title as
        // an extra.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(LocalNotificationReceiver::class.java.name, intent.component!!.className)
        assertEquals("Title", intent.getStringExtra(LocalNotificationReceiver.EXTRA_TITLE))
    }

    @Test
    fun cancelAlarmRemovesTheScheduledReminder() {
        val notification = LocalNotification(context)
        notification.startAlarm(time, "Title", "Content", android.R.drawable.ic_dialog_info, 0)

        notification.cancelAlarm()

        // No alarm may remain scheduled after cancelAlarm.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
