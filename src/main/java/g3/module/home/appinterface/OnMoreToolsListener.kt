/*
 * Declares fifteen abstract no-argument click callbacks; an implementer must define every one,
 * unlike HomeListener's empty defaults.
 */
package g3.module.home.appinterface

interface OnMoreToolsListener {
    fun onClickSticker()

    fun onClickText()

    fun onClickBrush()

    fun onClickHairColor()

    fun onClickGlitch()

    fun onClickPip()

    fun onClickSky()

    fun onClickSpiral()

    fun onClickChangeBg()

    fun onClickCollage()

    fun onClickStory()

    fun onClickMagic()

    fun onClickFrame()

    fun onClickFilter()

    fun onClickPortrait()
}
