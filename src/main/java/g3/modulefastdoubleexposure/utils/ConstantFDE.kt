/*
 * Holds the shared constants for the double-exposure screens: the photo-selection bounds, opacity
 * values, notification and request codes, saved-state keys and the PorterDuff modes for blending
 * two photos.
 */
package g3.modulefastdoubleexposure.utils

import android.graphics.PorterDuff

object ConstantFDE {

    /**
     * Minimum and maximum are equal, so a selection is valid only with exactly two photos.
     */
    const val MIN_SIZE_SELECT_PHOTO = 2
    const val MAX_SIZE_SELECT_PHOTO = 2

    @JvmField
    val FOLDER_IMAGE_BACKGROUND = ".g3Background"
    const val NAME_BITMAP_DRAW = "g3_image"

    @JvmField
    val MODE_DEFAULT = "MODE_DEFAULT"
    @JvmField
    val MODE_CUT = "MODE_CUT"

    const val FDE_MAX_ALPHA = 255
    /**
     * Alpha uses the 0–255 Paint scale, so 178 leaves an overlay at about 70% opacity (178 / 255 ≈
     * 0.70).
     */
    const val FDE_DEFAULT_ALPHA = 178

    // check permission
    const val N_PERMISSION = "notify_permission"
    const val N_EXIT = "notify_exit"
    /**
     * Scheme for the package URI that FDEPermissionApp.gotoDetailSettings builds to open this
     * app's settings page.
     */
    const val SCHEME_PACKAGE = "package"
    const val REQUEST_CODE_FDE = 1001
    const val REQUEST_CODE_PICK_IMAGE = 1002
    const val PERMISSION_ALL = 1000

    // SAVE STATE
    const val FDE_PATH_ORIGIN = "FDE_PATH_ORIGIN"
    const val FDE_PATH_OVERLAY = "FDE_PATH_OVERLAY"
    const val FDE_PATH_EDITOR = "FDE_PATH_EDITOR"
    const val FDE_PATH_SHARE = "MDSF_PATH_SHARE"


    // blend modes for combining photos
    val SCREEN: PorterDuff.Mode = PorterDuff.Mode.SCREEN
    val OVERLAY: PorterDuff.Mode = PorterDuff.Mode.OVERLAY
    val LIGHTEN: PorterDuff.Mode = PorterDuff.Mode.LIGHTEN
    val ADD: PorterDuff.Mode = PorterDuff.Mode.ADD
    val MULTIPLY: PorterDuff.Mode = PorterDuff.Mode.MULTIPLY
    val DARKEN: PorterDuff.Mode = PorterDuff.Mode.DARKEN
}
