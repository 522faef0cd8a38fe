package g3.module.home.activity

import android.content.Intent
import android.view.View
import g3.module.home.R
import g3.module.home.appinterface.OnMoreToolsListener
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The More Tools grid (JOBS 2.2): each tile tells the listener DirectMoreToolsActivity sets. */
@RunWith(RobolectricTestRunner::class)
class MoreToolsActivityTest {
    @Test
    fun eachToolTellsItsListenerAndTheCrossCloses() {
        val screen = Robolectric.buildActivity(MoreToolsActivity::class.java, Intent(Ui.app, MoreToolsActivity::class.java)).setup().get()
        val calls = ArrayList<String>()
        screen.mOnMoreToolsListener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnMoreToolsListener::class.java)) { _, method, _ ->
            calls.add(method.name)
        } as OnMoreToolsListener
        // Each square is a quarter of the screen wide.
        assertEquals(Ui.app.resources.displayMetrics.widthPixels / 4, screen.findViewById<View>(R.id.viewGroupSky).layoutParams.width)

        listOf(R.id.mgLayoutChange, R.id.mgLayoutHair, R.id.mgLayoutFrameMoreTool, R.id.mgLayoutCollage)
            .forEach { Ui.tap(screen.findViewById(it)) }
        assertEquals(listOf("onClickChangeBg", "onClickHairColor", "onClickFrame", "onClickCollage"), calls)
        Ui.tap(screen.findViewById(R.id.mgLayoutX))
        assertTrue(screen.isFinishing)
    }
}
