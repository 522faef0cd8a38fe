/*
 * Wraps one download link that readDataShape builds for a single numbered shape file.
 */
package g3.magic.module.focus.entities

class FocusItemModel(link_download: String) {
    var link_download: String = ""

    init {
        this.link_download = link_download
    }
}
