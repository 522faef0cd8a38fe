/*
 * Marks whether an entry is an ad slot or a regular item.
 */
package g3.module.creativeframemagic.data.entities.creativeframe

enum class TypeData {
    TYPE_ADS, TYPE_ITEM
}
