/*
 * Checks that the status text picker hands the chosen text back as its result, both when the text
 * is picked from a category grid and when it is found through the search screen, and that this
 * still works after the screen is recreated. The rule starts the catalogue server before each
 * test, so the picker's categories and texts come from served data. waitFor pumps the main looper
 * until those loads fill the views. result checks the result code before reading the returned
 * text.
 */
package g3.moduletextonphoto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import g3.moduletextonphoto.activity.MTPickTextStatusActivity
import g3.moduletextonphoto.activity.MTSearchStatusActivity
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The status text picker started by MTInputText's "pick" button, reading the served texts: a text
 * picked in a category, or found by the search screen, goes back to the editor as the result.
 */
@RunWith(RobolectricTestRunner::class)
class MTPickTextStatusActivityTest {
    /**
     * The server must already run when the activity loads, and after each test the rule detaches
     * the windows of every activity created during it.
     */
    @get:Rule
    val catalogue = CatalogueServerRule()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 20 seconds, idling the main looper each round so posted callbacks run
        // and sleeping so background loads can progress. The final assert fails the test if the
        // condition never held.
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun result(activity: Activity): String? {
        // Asserting RESULT_OK first makes a cancelled or unset result fail here instead of
        // surfacing as a null text.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getStringExtra("KEY_STATUS_RESULT")
    }

    @Test
    fun aPickedOrSearchedTextIsReturned() {
        val app = RuntimeEnvironment.getApplication()
        val pick = Robolectric.buildActivity(MTPickTextStatusActivity::class.java, Intent(app, MTPickTextStatusActivity::class.java)).setup().get()
        val pager = pick.findViewById<ViewPager>(R.id.pager_list_status)
        waitFor { pager.adapter != null }
        // The pager's page titles must match the served categories in this order.
        assertEquals(listOf("Love", "Life", "Friends"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })

        // The search screen, from the search button, finds a text of another category.
        val search = pick.findViewById<android.view.View>(R.id.image_search)
        // A down followed by an up at (1,1) makes one complete tap on the search button.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            search.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        // The picker starts the search screen for a result, and the test builds that screen from
        // the same intent.
        val searchIntent = shadowOf(pick).nextStartedActivityForResult
        assertEquals(MTSearchStatusActivity::class.java.name, searchIntent.intent.component!!.className)
        val finder = Robolectric.buildActivity(MTSearchStatusActivity::class.java, searchIntent.intent).setup().get()
        finder.findViewById<EditText>(R.id.edt_search_status).setText("vibes")
        val found = finder.findViewById<ListView>(R.id.list_view_status)
        // Waits until the typed query "vibes" leaves exactly one matching row.
        waitFor { found.adapter.count == 1 }
        found.performItemClick(found.adapter.getView(0, null, found), 0, 0)
        assertEquals("Good vibes only", result(finder))

        // A text picked in the first category.
        val grid = pick.findViewById<GridView>(R.id.grid_status)
        // Position 1 in the first category's grid is its second text.
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 0)
        assertEquals("Love you to the moon and back", result(pick))
        // Picking a text also finishes the picker.
        assertTrue(pick.isFinishing)
    }

    @Test
    fun aTextIsPickedAfterTheScreenIsRecreated() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(MTPickTextStatusActivity::class.java, Intent(app, MTPickTextStatusActivity::class.java)).setup()
        waitFor { screen.get().findViewById<ViewPager>(R.id.pager_list_status).adapter != null }
        // Destroys and rebuilds the activity, so the new instance must load its pager adapter
        // again.
        screen.recreate()
        val pick = screen.get()
        waitFor { pick.findViewById<ViewPager>(R.id.pager_list_status).adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        val grid = pick.findViewById<GridView>(R.id.grid_status)
        // The hidden error image shows that the reload after recreation succeeded.
        assertEquals(android.view.View.GONE, pick.findViewById<android.view.View>(R.id.image_load_error).visibility)
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 0)
        assertEquals("Love you to the moon and back", result(pick))
    }
}
