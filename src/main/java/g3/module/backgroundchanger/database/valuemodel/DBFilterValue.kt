/*
 * Holds one nullable name, so a filter value may carry no name.
 */
package g3.module.backgroundchanger.database.valuemodel

data class DBFilterValue (
    val name: String?,
)
