/*
 * A mutable pair of a type ordinal and a value string.
 */
package g3.module.backgroundchanger.model

/** The edit a detail screen hands on: its BGChangeType ordinal and the chosen value. */
class DataEditModel {
    var type: Int = 0
    var value: String = ""
}
