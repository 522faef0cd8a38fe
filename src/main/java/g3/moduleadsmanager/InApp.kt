/*
 * Holds two replacement flags, a countdown and two percentages. All start at false or zero.
 */
package g3.moduleadsmanager

class InApp {
    var isReplace_inter_with_inapp = false
    var isReplace_native_with_inapp = false
    var time_countdown = 0
    var percent_inter = 0
    var percent_native = 0
}
