package g3.testing

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore.Images.Media
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Drives screens in Robolectric as a user does, and fills what the screens read. */
object Ui {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue("condition not reached in time", condition())
    }

    /**
     * Lets the loads that a test left running land first: the next test's setup runs what they
     * post to the main looper before its app exists, and fails on it.
     */
    fun settle() {
        val end = System.currentTimeMillis() + 15_000
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        while (quiet < 20 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            if (looper.isIdle) quiet++ else { quiet = 0; looper.idleFor(Duration.ofMillis(50)) }
        }
    }

    /**
     * On Android, Retrofit hands Call.enqueue's answers to the main thread; it knows Android by the
     * VM's name. A test class with its own instrumented packages (`@Config(instrumentedPackages =
     * ["retrofit2"])`) gets a sandbox of its own, where Retrofit is first loaded here, as on Android.
     */
    fun retrofitAsOnAndroid() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /** A device on Wi-Fi, named as a device names it: the sky, spiral and dust tools read the type name. */
    fun onNamedWifi(context: Context = app) {
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
    }

    /** FileProvider keeps its roots in a static cache, while each test has its own files dir. */
    fun freshFileProvider() = FileProvider::class.java.getDeclaredField("sCache").run {
        isAccessible = true
        (get(null) as HashMap<*, *>).clear()
    }

    /** A finger down and up inside the view (once laid out): the app's touch buttons click on the lift. */
    fun tap(view: View) {
        idleUntil { view.width > 1 }
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger down at the first (x, y) of `points`, moved through the next ones and lifted at the last. */
    fun touch(view: View, vararg points: Float) {
        val t = SystemClock.uptimeMillis()
        for (i in points.indices step 2) {
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 2 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, points[i], points[i + 1], 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The item at position once the list has laid it out. */
    fun item(list: RecyclerView, position: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Puts a small photo for each "folders/name" into the media store (Robolectric's, whose
     * buckets are the first folder), the first as the newest; returns the paths it gives them.
     */
    fun putPhotos(vararg photos: String): List<String> = photos.mapIndexed { index, photo ->
        val folder = photo.substringBefore("/")
        val values = ContentValues().apply {
            put(Media.RELATIVE_PATH, photo.substringBeforeLast("/") + "/")
            put(Media.DISPLAY_NAME, photo.substringAfterLast("/"))
            put(Media.MIME_TYPE, if (photo.endsWith("png")) "image/png" else "image/jpeg")
            put(Media.BUCKET_ID, folder.hashCode())
            put(Media.SIZE, 100)
            put(Media.DATE_MODIFIED, 1000 - index)
        }
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, values)!!
        app.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        app.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
    }
}
