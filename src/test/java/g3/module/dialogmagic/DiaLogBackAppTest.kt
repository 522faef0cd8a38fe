/*
 * Shows the back-app exit dialog twice on one activity and checks how it reports the answer. The
 * callback records every result and clears the Hawk flag only on true, so the two buttons can be
 * told apart by both the list of answers and the stored flag.
 */
package g3.module.dialogmagic

import android.app.Activity
import android.view.View
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The exit dialog as MenuActivity.onBackPressed shows it (before its exitProcess). */
@RunWith(RobolectricTestRunner::class)
class DiaLogBackAppTest {
    @Test
    fun leavingClearsTheGoToHomeFlagAndStayingKeepsIt() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The flag starts as true, so only a leave answer can turn it false.
        Hawk.put("FOLDER_GO_TO_HOME", true)
        val answers = ArrayList<Boolean>()
        // Every call builds and shows a new dialog with the same callback.
        val exit = {
            DiaLogBackApp(home) { result ->
                answers.add(result)
                if (result) Hawk.put("FOLDER_GO_TO_HOME", false)
            }.apply { show() }
        }

        val stay = exit()
        // Staying closes the dialog without calling back, as the single answer asserted later
        // shows. The flag is therefore kept.
        stay.findViewById<View>(R.id.dialogMagicBtnBackStay).performClick()
        assertFalse(stay.isShowing)
        assertEquals(true, Hawk.get("FOLDER_GO_TO_HOME", true))

        // Leaving reports true once, and the callback clears the flag.
        exit().findViewById<View>(R.id.dialogMagicBtnBackLeave).performClick()
        assertEquals(listOf(true), answers)
        assertEquals(false, Hawk.get("FOLDER_GO_TO_HOME", true))
    }
}
