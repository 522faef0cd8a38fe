/*
 * Reuses the color picker library's bottom sheet, changing only its theme to the app's.
 */
package g3.magic.fragment

import g3.magic.R

import net.margaritov.preference.colorpicker.MyBottomSheetFragment

class ColorSheetFragment : MyBottomSheetFragment() {

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

}
