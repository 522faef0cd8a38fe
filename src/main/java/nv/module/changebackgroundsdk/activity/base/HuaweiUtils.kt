/*
 * Defines eleven consecutive integer codes, 0 through 10, each named for a kind of scene content.
 */
package nv.module.changebackgroundsdk.activity.base

object HuaweiUtils {
    const val BACKGROUND = 0
    const val PEOPLE = 1
    const val SKY = 2
    const val PLANT = 3
    const val FOOD = 4
    const val ANIMAL = 5
    const val ARCHITECTURE = 6
    const val FLOWER = 7
    const val WATER = 8
    const val BEACH = 9
    const val HILL = 10
}
