package g3.module.dripphoto.data.entities

/**
 * One drip image of the catalogue, by its download link; an empty uri is the "none" entry.
 */
data class ImageStorage(val uri: String)
