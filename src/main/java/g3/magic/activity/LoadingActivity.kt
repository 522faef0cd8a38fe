/*
 * Startup screen that quits with a toast when there is no network. Otherwise it goes full screen,
 * binds views, reads the developer email, requests the more-app list update and initialises screen
 * metrics and the API folder. Then it starts MenuActivity and finishes itself.
 */
package g3.magic.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import g3.magic.AppConst
import g3.magic.ControlMoreApp
import g3.magic.R
import g3.magic.magic.utils.ConstantMagic

import mylibsutil.util.SCREEN
import mylibsutil.util.UtilActivity
import mylibsutil.util.UtilLib

class LoadingActivity : AppCompatActivity() {
    private var emailDeveloper = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked first, so with no connection none of the setup below runs.
        if (!UtilLib.getInstance().haveNetworkConnection(this)) {
            Toast.makeText(this, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        UtilActivity.requestFullScreen(this)
        ButterKnife.bind(this)
        emailDeveloper = resources.getString(R.string.email_developer)

        ControlMoreApp.requestUpdateListMoreApp(this)

        // Both initialisations run before nextMenuActivity, so they happen before MenuActivity is
        // started.
        SCREEN.init(this)
        ConstantMagic.setFolder(AppConst.FOLDER_API);

        nextMenuActivity(false)
    }

    private fun nextMenuActivity(isShowFullDialogMyAds: Boolean) {
        val menuActivity = Intent(this@LoadingActivity, MenuActivity::class.java)
        menuActivity.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowFullDialogMyAds)
        startActivity(menuActivity)
        finish()
    }

    /**
     * The empty override ignores the back key while loading.
     */
    override fun onBackPressed() {
    }

    companion object {
        private const val TAG = "LoadingActivity"
    }
}
