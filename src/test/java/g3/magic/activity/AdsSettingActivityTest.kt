/*
 * Tests AdsSettingActivity started directly from an intent. A tap on rate shows a confirm dialog,
 * and its yes button opens a store link naming the app's package. A tap on next waits for an
 * interstitial that never fills, then opens MenuActivity and finishes. AdsManager is reset first,
 * and the test waits for isSetupForAds because the next action waits behind the interstitial.
 */
package g3.magic.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import g3.magic.GlobalApplication
import g3.magic.R
import g3.moduleadsmanager.AdsManager
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate screen that nothing in the app starts, started by intent (it is in the manifest). */
@RunWith(RobolectricTestRunner::class)
class AdsSettingActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Test
    fun rateAsksThenOpensTheStoreAndNextGoesHomeAfterTheInterstitial() {
        AdsManager.reset()
        val screen = Robolectric.buildActivity(AdsSettingActivity::class.java,
            Intent(Ui.app, AdsSettingActivity::class.java)).setup().get()
        Ui.idleUntil { (Ui.app as GlobalApplication).isSetupForAds }

        screen.findViewById<View>(R.id.txtRateOpen).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing)
        Ui.tap(confirm.findViewById(R.id.dialog_sure_btn_yes))
        val store = shadowOf(screen).nextStartedActivity
        assertTrue(store.data.toString(), store.data.toString().contains(screen.packageName))

        screen.findViewById<View>(R.id.rlNextRate).performClick()
        var next: Intent? = null
        // The interstitial never fills; the home screen opens once it gives up.
        Ui.idleUntil { next = next ?: shadowOf(screen).nextStartedActivity; next != null }
        // Idling once more lets finish run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MenuActivity::class.java.name, next!!.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
