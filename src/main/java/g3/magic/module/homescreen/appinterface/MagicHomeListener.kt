/*
 * Callbacks for taps on home screen controls and sections; section taps hand back that section's
 * data model and, where given, a position.
 */
package g3.magic.module.homescreen.appinterface

import g3.magic.module.homescreen.entities.MagicHomeDataModel

interface MagicHomeListener {
    fun onClickVip()
    fun onClickSetting()
    fun onClickSlideTop(homeDataModel: MagicHomeDataModel, position: Int)
    fun onClickViewAll(homeDataModel: MagicHomeDataModel)
    fun onClickList(homeDataModel: MagicHomeDataModel, position: Int)
    fun onClickBanner(homeDataModel: MagicHomeDataModel)
    fun onCallApiSuccess()
}
