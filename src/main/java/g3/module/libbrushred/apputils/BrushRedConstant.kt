/*
 * Two brush modes, each constructed with a string code.
 */
package g3.module.libbrushred.apputils

enum class BrushRedConstant(value: String) {
    BRUSH("1"),
    ERASE("2")
}
