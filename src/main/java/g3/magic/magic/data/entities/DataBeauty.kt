package g3.magic.magic.data.entities

/** One item of the editor's tool strip: its icon (drawable id), its title (string id) and the tool it opens. */
data class DataBeauty(val res: Int, val title: Int, val key: ItemKey)
