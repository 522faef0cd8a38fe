/*
 * Base activity that, on creation, initializes Hawk storage and shows the subclass's layout in
 * full screen, with no title and with the action bar hidden.
 */
package g3.libstoryui

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.hawk.Hawk

abstract class BaseActivityStory : AppCompatActivity() {

    protected abstract fun getLayoutResourceId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Hawk.init(this).build()
        // The title feature has to be requested before setContentView runs, so this call comes
        // before the layout is set below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(getLayoutResourceId())
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        if (actionBar != null) actionBar!!.hide()


    }
}
