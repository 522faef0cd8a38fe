/*
 * Turns a MagicFilterType into what the filter strip shows: a name built from the enum constant's
 * own name, and a thumbnail drawable from a fixed table. lowercase and uppercase here do not
 * depend on the device locale, so names are the same in every language setting.
 */
package g3.module.module_camera.helper

import com.seu.magicfilter.filter.helper.MagicFilterType

import g3.module.module_camera.R

/**
 * The name and the thumbnail shown for each camera filter.
 */
object FilterTypeHelper {
    /** The type's name in title case: AMARO gives "Amaro". */
    fun FilterType2Name(type: MagicFilterType): String =
        type.name.lowercase().replaceFirstChar { it.uppercase() }

    /**
     * The when is used as a value and has no else, so it names every constant of the enum; a
     * constant added there will not compile until it gets a row here. Every drawable is
     * filter_thumb_ followed by the lower-cased constant name.
     */
    fun FilterType2Thumb(type: MagicFilterType): Int = when (type) {
        // NONE gets a thumbnail too, and FilterType2Name shows it as None.
        MagicFilterType.NONE -> R.drawable.filter_thumb_none
        MagicFilterType.AMARO -> R.drawable.filter_thumb_amaro
        MagicFilterType.ANTIQUE -> R.drawable.filter_thumb_antique
        MagicFilterType.BLACKCAT -> R.drawable.filter_thumb_blackcat
        MagicFilterType.BRANNAN -> R.drawable.filter_thumb_brannan
        MagicFilterType.BROOKLYN -> R.drawable.filter_thumb_brooklyn
        MagicFilterType.CALM -> R.drawable.filter_thumb_calm
        MagicFilterType.COOL -> R.drawable.filter_thumb_cool
        MagicFilterType.CRAYON -> R.drawable.filter_thumb_crayon
        MagicFilterType.EARLYBIRD -> R.drawable.filter_thumb_earlybird
        MagicFilterType.EMERALD -> R.drawable.filter_thumb_emerald
        MagicFilterType.EVERGREEN -> R.drawable.filter_thumb_evergreen
        MagicFilterType.FAIRYTALE -> R.drawable.filter_thumb_fairytale
        MagicFilterType.FREUD -> R.drawable.filter_thumb_freud
        MagicFilterType.HEALTHY -> R.drawable.filter_thumb_healthy
        MagicFilterType.HEFE -> R.drawable.filter_thumb_hefe
        MagicFilterType.HUDSON -> R.drawable.filter_thumb_hudson
        MagicFilterType.INKWELL -> R.drawable.filter_thumb_inkwell
        MagicFilterType.KEVIN -> R.drawable.filter_thumb_kevin
        MagicFilterType.LATTE -> R.drawable.filter_thumb_latte
        // FilterType2Name keeps the letter: this one shows as N1977.
        MagicFilterType.N1977 -> R.drawable.filter_thumb_n1977
        MagicFilterType.NASHVILLE -> R.drawable.filter_thumb_nashville
        MagicFilterType.NOSTALGIA -> R.drawable.filter_thumb_nostalgia
        MagicFilterType.PIXAR -> R.drawable.filter_thumb_pixar
        MagicFilterType.RISE -> R.drawable.filter_thumb_rise
        MagicFilterType.ROMANCE -> R.drawable.filter_thumb_romance
        MagicFilterType.SAKURA -> R.drawable.filter_thumb_sakura
        MagicFilterType.SIERRA -> R.drawable.filter_thumb_sierra
        MagicFilterType.SKETCH -> R.drawable.filter_thumb_sketch
        // Its name shows as one word, Skinwhiten.
        MagicFilterType.SKINWHITEN -> R.drawable.filter_thumb_skinwhiten
        MagicFilterType.SUNRISE -> R.drawable.filter_thumb_sunrise
        MagicFilterType.SUNSET -> R.drawable.filter_thumb_sunset
        MagicFilterType.SUTRO -> R.drawable.filter_thumb_sutro
        MagicFilterType.SWEETS -> R.drawable.filter_thumb_sweets
        MagicFilterType.TENDER -> R.drawable.filter_thumb_tender
        // Shown as Toaster2; digits pass through the case change.
        MagicFilterType.TOASTER2 -> R.drawable.filter_thumb_toaster2
        MagicFilterType.VALENCIA -> R.drawable.filter_thumb_valencia
        MagicFilterType.WALDEN -> R.drawable.filter_thumb_walden
        MagicFilterType.WARM -> R.drawable.filter_thumb_warm
        MagicFilterType.WHITECAT -> R.drawable.filter_thumb_whitecat
        // Shown as Xproii, since every letter after the first is lowered.
        MagicFilterType.XPROII -> R.drawable.filter_thumb_xproii
    }
}
