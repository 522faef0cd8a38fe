/*
 * Keeps a Hawk flag for the text intro: textOnIntro runs its callback until pushStatus stores
 * true.
 */
package g3.moduletextonphoto.utils

import com.orhanobut.hawk.Hawk

object UtilsViewText {

    const val FOLDER_INTRO_TEXT_STATUS = "FOLDER_INTRO_TEXT_STATUS"

    @JvmStatic
    fun textOnIntro(showView: () -> Unit) {
        val status = Hawk.get(FOLDER_INTRO_TEXT_STATUS, false)
        if (!status) {
            showView()
        }
    }

    @JvmStatic
    fun pushStatus() {
        Hawk.put(FOLDER_INTRO_TEXT_STATUS, true)
    }
}
