/*
 * Hosts one MagicHomeScreenView. onCreate inflates the layout, gives the view a base URL, a
 * relative URL and a key string, attaches a listener, and then calls createView with all five
 * arguments null. The view is looked up by id for each call, and the calls run in order, so the
 * URLs and the listener are set before createView runs.
 */
package g3.magic.module.homescreen.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import g3.magic.module.homescreen.R
import g3.magic.module.homescreen.appinterface.MagicHomeListener
import g3.magic.module.homescreen.entities.MagicHomeDataModel

class MagicTestHomeActivity : AppCompatActivity() {

    var BASE_URL_HOME = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/"
    /**
     * Passed to setUrl along with BASE_URL_HOME. Its path separators are already percent-encoded
     * as %2F.
     */
    var URL_HOME_ONLINE = "API%2Fg3.imageeditor%2Fmagic_home_v2.json?alt=media&token=YOUR_TOKEN"
    /**
     * Calls finish() instead of super, so back always closes this activity.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity_main)
        findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView).setUrl(BASE_URL_HOME, URL_HOME_ONLINE, "_HAWK_HOME")
        findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView).setMMagicHomeListener(object : MagicHomeListener{
            override fun onClickSetting() {

            }

            override fun onClickVip() {

            }

            override fun onClickViewAll(homeDataModel: MagicHomeDataModel) {

            }

            override fun onClickSlideTop(homeDataModel: MagicHomeDataModel, position: Int) {

            }

            override fun onClickBanner(homeDataModel: MagicHomeDataModel) {

            }

            override fun onClickList(homeDataModel: MagicHomeDataModel, position: Int) {

            }

            override fun onCallApiSuccess() {

            }
        })
        findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView).createView(null, null, null, null, null)
    }
}
