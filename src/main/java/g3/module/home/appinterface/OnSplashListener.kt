/*
 * A single abstract no-argument callback that implementers must provide.
 */
package g3.module.home.appinterface

interface OnSplashListener {
    fun onSelectSelectAfterSplashApp()
}
