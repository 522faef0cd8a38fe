/*
 * Resolves an explicit intent for SplashActivity through the package manager, then builds the
 * activity from that same intent and checks its first frame: the logo is visible while the splash
 * text still sits at zero alpha.
 */
package g3.module.home.activity

import android.content.Intent
import android.view.View
import g3.module.home.R
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** SplashActivity, which nothing starts, opens from its manifest entry by intent. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun opensByIntent() {
        val intent = Intent(Ui.app, SplashActivity::class.java)
        // The non-null assertion makes the check fail with a null pointer if no manifest entry
        // answers the intent.
        assertEquals(SplashActivity::class.java.name, Ui.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.imgLogoTest).visibility)
        assertEquals(0f, splash.findViewById<View>(R.id.imgTextSplash).alpha)
    }
}
