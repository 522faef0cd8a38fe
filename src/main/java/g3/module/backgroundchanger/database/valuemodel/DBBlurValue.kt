/*
 * Immutable single-integer holder, compared and copied by value as a data class.
 */
package g3.module.backgroundchanger.database.valuemodel

data class DBBlurValue(
    val value:Int
)
