package g3.module.module_camera.data.entities

import com.seu.magicfilter.filter.helper.MagicFilterType

/**
 * Pairs a MagicFilterType with a flag that marks it as a favorite.
 */
data class FilterType(val type: MagicFilterType, val isFavorite: Boolean)
