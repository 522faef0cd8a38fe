/*
 * Holds one banner link for each of the four locale codes, each starting empty.
 */
package g3.magic.module.homescreen.entities

class MagicHomePropertyListBanner(){
    var banner_make_link_en = ""
    var banner_make_link_vi = ""
    var banner_make_link_hi = ""
    var banner_make_link_de = ""

}
