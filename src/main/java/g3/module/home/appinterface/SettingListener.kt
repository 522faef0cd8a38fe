/*
 * Eleven abstract callbacks; only onLocale, which takes a Locale, and galleryClick, which takes an
 * Int position, pass data.
 */
package g3.module.home.appinterface

import java.util.Locale

interface SettingListener {

    fun onClickVip()
    fun onLocale(locale: Locale)
    fun onClickViewAll()
    fun onClickRestore()
    fun onClickCheckUpdate()
    fun onClickCheckShare()
    fun onClickPolicy()
    fun galleryClick(position: Int)
    fun onClickFeedback()
    fun onClickRate()
    fun onClickAddImage()
}
