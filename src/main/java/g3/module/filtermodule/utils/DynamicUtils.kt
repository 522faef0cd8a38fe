/*
 * Integer codes for image categories, numbered consecutively from 0 to 10 without duplicates.
 */
package g3.module.filtermodule.utils

object DynamicUtils {
    const val BACKGROUND = 0
    const val PEOPLE = 1
    const val OVERLAY = 2
    const val PLANT = 3
    const val FOOD = 4
    const val ANIMAL = 5
    const val ARCHITECTURE = 6
    const val FLOWER = 7
    const val WATER = 8
    const val BEACH = 9
    const val HILL = 10
}
