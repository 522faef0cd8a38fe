// Stand-in for MagicCamera's com.seu.magicfilter.filter.helper.MagicFilterType: the names of the
// GL camera filters.
package com.seu.magicfilter.filter.helper;

public enum MagicFilterType {
    NONE, AMARO, ANTIQUE, BLACKCAT, BRANNAN, BROOKLYN, CALM, COOL, CRAYON, EARLYBIRD, EMERALD,
    EVERGREEN, FAIRYTALE, FREUD, HEALTHY, HEFE, HUDSON, INKWELL, KEVIN, LATTE, N1977, NASHVILLE,
    NOSTALGIA, PIXAR, RISE, ROMANCE, SAKURA, SIERRA, SKETCH, SKINWHITEN, SUNRISE, SUNSET, SUTRO,
    SWEETS, TENDER, TOASTER2, VALENCIA, WALDEN, WARM, WHITECAT, XPROII
}
