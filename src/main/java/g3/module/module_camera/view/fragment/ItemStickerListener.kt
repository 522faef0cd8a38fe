/*
 * Callback through which a sticker tab hands the chosen sticker's icon data to its host.
 */
package g3.module.module_camera.view.fragment

import g3.module.mlkit_vision.demo.java.facedetector.DataIcon

interface ItemStickerListener {
    fun onStickerClick(bitmap: ArrayList<DataIcon>)
}
