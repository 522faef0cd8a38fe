/*
 * Holds an icon URL and a frames URL as plain strings.
 */
package g3.module.libpotrait.data.entities

data class DataPortraitDetail(
        val urlIcon : String,
        val urlFrames : String
)
