/*
 * Holds an image's EXIF orientation, degrees and translation values, with value equality over all
 * three.
 */
package g3.module.mirror.bean

/**
 * Class name  ExifInfo
 * Package  g3.module.mirror.bean
 * Type  class
 */
class ExifInfo (
    var exifOrientation: Int,
    var exifDegrees: Int,
    var exifTranslation: Int
) {
    public override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // Exact class comparison means a subclass instance is never equal, even with identical
        // fields.
        if (obj == null || javaClass != obj.javaClass) return false

        val exifInfo: ExifInfo = obj as ExifInfo
        if (exifOrientation != exifInfo.exifOrientation) return false
        if (exifDegrees != exifInfo.exifDegrees) return false
        return if (exifTranslation != exifInfo.exifTranslation) false else true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31, matching equals; e.g. 1, 90, 0 gives
        // (1*31+90)*31+0 = 3751.
        var result: Int = exifOrientation
        result = 31 * result + exifDegrees
        result = 31 * result + exifTranslation
        return result
    }
}
