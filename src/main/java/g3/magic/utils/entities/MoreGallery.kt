/*
 * Pairs a position index with a File.
 */
package g3.magic.utils.entities

import java.io.File

data class MoreGallery(val position: Int, val file: File)
