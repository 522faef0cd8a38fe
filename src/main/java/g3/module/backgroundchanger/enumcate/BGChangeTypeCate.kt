/*
 * Lists background-change categories with integers from -1 to 7, which are passed in but not
 * stored as properties.
 */
package g3.module.backgroundchanger.enumcate

enum class BGChangeTypeCate(value: Int) {
    TYPE_NONE       (-1),
    TYPE_FAVORITE   (0),
    TYPE_OVERLAY    (1),
    TYPE_BLUR       (2),
    TYPE_EMOJI      (3),
    TYPE_BACKGROUND (4),
    TYPE_FILTER     (5),
    TYPE_COLOR      (6),
    TYPE_EFFECT     (7)
}
