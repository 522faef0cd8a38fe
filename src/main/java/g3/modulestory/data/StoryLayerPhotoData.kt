/*
 * Holds a layer bitmap with its start and end points, all mutable and nullable.
 */
package g3.modulestory.data

import android.graphics.Bitmap
import android.graphics.Point

data class StoryLayerPhotoData(var bmLayer: Bitmap?, var pointStart: Point?, var pointEnd: Point?)
