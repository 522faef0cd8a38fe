/*
 * Enum naming the two button actions, share and edit.
 */
package g3.module.backgroundchanger.utils

enum class ETypeButtonClick{
    SHARE,
    EDIT
}
