/*
 * Lets callers show or hide a loading state on the mirror screen.
 */
package g3.module.mirror.ui

import com.g3.basemvp.MvpView

interface MirrorView : MvpView {
    fun showLoading()

    fun hideLoading()
}
