package g3.module.dialogmagic.unlock

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import g3.magic.GlobalApplication
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.module.dialogmagic.R
import g3.module.home.dialog.HDPhotoVipDialog
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * J22: a locked item's dialog, made as the Beauty editor makes it (listenerDialogLock): the video
 * never fills, so the app's no-video path runs and nothing unlocks; VIP opens the purchase
 * dialog and stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class DiaLogUnlockAdsTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Test
    fun theVideoNeverFillsSoNothingUnlocksAndVipStaysUnpaid() {
        AdsManager.reset()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Ui.idleUntil { (Ui.app as GlobalApplication).isSetupForAds && AdsManager.getInstance1().adsControl != null }

        val vipUtils = VipUtils(screen) {}.apply { creative(null) }
        var unlocked = false
        var dialog: DiaLogUnlockAds? = null
        dialog = DiaLogUnlockAds(screen, {
            InstanceConnectLibWithAds.showVideo { dialog?.dismiss(); unlocked = true }
        }, {}, {
            vipUtils.showVip()
        }).creative("Glitch")
        dialog.show()
        assertEquals("Unlock Glitch", dialog.findViewById<TextView>(R.id.txtTitleView).text)

        Ui.tap(dialog.findViewById(R.id.llViewWatchVideo))
        Ui.idleUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.message_video_load_fail) }
        assertFalse(unlocked)
        assertTrue(dialog.isShowing)

        Ui.tap(dialog.findViewById(R.id.llBecomeVip))
        assertTrue(ShadowDialog.getLatestDialog() is HDPhotoVipDialog)
        assertFalse(InApp.isVip())
        dialog.findViewById<View>(R.id.imgCloseUnlock).performClick()
        assertFalse(dialog.isShowing)
    }
}
