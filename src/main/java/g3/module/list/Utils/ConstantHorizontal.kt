/*
 * Holds two integer constants, 10 and 0, named as time bounds.
 */
package g3.module.list.Utils

object ConstantHorizontal {
    const val LIMIT_TIME = 10
    const val MIN_TIME = 0
}
