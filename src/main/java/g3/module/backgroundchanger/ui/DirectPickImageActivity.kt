/*
 * Opens the shared image picker screen with no added setup of its own.
 */
package g3.module.backgroundchanger.ui

import android.os.Bundle

import g3.module.pickimage.activity.PickImageActivity

class DirectPickImageActivity : PickImageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
