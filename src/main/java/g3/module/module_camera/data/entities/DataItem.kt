package g3.module.module_camera.data.entities

import g3.module.mlkit_vision.demo.java.facedetector.DataIcon

/**
 * Pairs an item's icon link with a mutable list of DataIcon entries.
 */
data class DataItem(val linkIconItem: String,
               val listDataItem: ArrayList<DataIcon>)
