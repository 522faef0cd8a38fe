/*
 * Mutable list item record: title, link and parent function, each starting empty.
 */
package g3.magic.module.homescreen.entities

class MagicHomeDataListFunction() {

    var titleFunction = ""
    var linkList = ""
    var functionParent = ""
}
