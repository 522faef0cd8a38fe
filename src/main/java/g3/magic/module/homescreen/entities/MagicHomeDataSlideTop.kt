/*
 * Mutable holder for one slide's link, empty until set.
 */
package g3.magic.module.homescreen.entities

class MagicHomeDataSlideTop(){
    var linkSlideTop = ""
}
