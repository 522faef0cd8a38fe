/*
 * Calls the permission result helpers with made-up grant arrays and records which listener
 * callback each one answers. Robolectric's shadow package manager decides whether a rationale
 * should be shown, so the same array can lead to "rationale" or to "denied" depending on that
 * flag. The last tests cover a cancelled prompt (an empty result array) and the home and cartoon
 * helpers, each given a refusal before its grants. The config uses a plain Application instead of
 * the one named in the manifest.
 */
package g3.module.permissionutils.utils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import g3.module.cartoonmodule.permission.ListPermissionApp
import g3.module.cartoonmodule.permission.PermissionUtils
import g3.module.home.utils.ConstantsHome
import g3.module.home.utils.PermissionAppMagic
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionResultTest {
    /**
     * The same value fills both code arguments of handleOnRequestPermissionResult.
     */
    private val code = 2001
    /**
     * Grant arrays line up with this array by index, so the first entry answers for CAMERA.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Callbacks are collected in order, so a list with one entry shows that exactly one answer was
     * given.
     */
    private fun outcome(grantResults: IntArray): List<String> {
        val calls = mutableListOf<String>()
        handleOnRequestPermissionResult(activity, code, code, permissions, grantResults, object : PermissionResultListener {
            override fun onPermissionGranted() { calls += "granted" }
            override fun onPermissionRationaleShouldBeShown() { calls += "rationale" }
            override fun onPermissionPermanentlyDenied() { calls += "denied" }
        })
        return calls
    }

    @Test
    fun allGrantedAnswersGranted() {
        assertEquals(listOf("granted"), outcome(intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED)))
    }

    @Test
    fun refusedWithRationaleAnswersRationale() {
        // The rationale flag is set only for CAMERA, the permission that the array refuses.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        assertEquals(listOf("rationale"), outcome(intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED)))
    }

    @Test
    fun refusedWithoutRationaleAnswersPermanentlyDenied() {
        // Same array as the rationale test, but with no rationale flag, so the refusal is treated
        // as permanent.
        assertEquals(listOf("denied"), outcome(intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED)))
    }

    @Test
    fun aCancelledPromptIsAskedAgainNotSentToSettings() {
        // Collects whatever requestPermissionsActivity answers on each ask.
        val answers = mutableListOf<String>()
        val ask = {
            requestPermissionsActivity(activity, permissions, code, object : RequestPermissionListener {
                override fun onPermissionGranted() { answers += "granted" }
                override fun onPermissionRationaleShouldBeShown(requestPermission: () -> Unit) { answers += "rationale" }
                override fun onPermissionPermanentlyDenied(openAppSetting: () -> Unit) { answers += "denied" }
            })
        }
        ask() // the system prompt opens
        assertEquals(listOf("rationale"), outcome(IntArray(0))) // and is cancelled
        ask() // asked again, as the result said: the prompt opens once more
        // Neither ask answered with "denied" or "rationale": the prompt is opened again instead of
        // sending the user to the settings.
        assertEquals(emptyList<String>(), answers)
    }

    /** The home and cartoon helpers: storage refused in the dialog, the last permission granted, is no success. */
    @Test
    fun aRefusalBeforeALastGrantIsNoSuccessInTheHomeAndCartoonHelpers() {
        // The rationale flag is set for READ_EXTERNAL_STORAGE. Both result arrays below refuse
        // their first entry and grant the rest.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true)
        var successes = 0
        // Three results go to ConstantsHome.PERMISSIONS and two to PermissionUtils.PERMISSIONS.
        // Neither helper may call its success callback.
        PermissionAppMagic(activity) { successes++ }.onRequestPermissionsResult(ConstantsHome.PERMISSION_ALL, ConstantsHome.PERMISSIONS,
            intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED), activity)
        ListPermissionApp(activity) { successes++ }.onRequestPermissionsResult(PermissionUtils.PERMISSION_ALL, PermissionUtils.PERMISSIONS,
            intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED), activity)
        assertEquals(0, successes)
    }
}
