/*
 * Holds one ListPipFrame with its thumbnail link, folder name, index and position.
 */
package g3.module.pipframemagic.data.entities

data class DataAllFrame(
        val linkThumb: String,
        val nameFolder: String,
        val index: Int,
        val position: Int,
        val itemFrame: ListPipFrame
)
