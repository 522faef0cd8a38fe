package g3.module.mirror.bean

/**
 * Class name  MirrorEffect
 * Package  g3.module.mirror.bean
 * Type  class
 */
class MirrorEffect(
    var id: Int, var title: String,
    var idResourceImage: Int, isSleected: Boolean){

    /**
     * Defaults: no mask resource, a single frame, no direction set, and watching an ad is needed.
     */
    var typeNumer =0
    var idResourceMask =0
    var numberFrame =1

    /**
     * Zero is neither DIRECTION_VERTICAL nor DIRECTION_HORIZOTAL, so it means no mirror direction.
     */
    var direction = 0
    var isHasWatchAds = true

    var  isSleected = isSleected
    /**
    * Bên chiều dọc bạn sẽ lấy phần trên của ảnh gốc rồi dọc-ngược-nó-lên-để-tạo-thành phần sau của ảnh gốc.
    * Bên chiều ngang bạn sẽ lấy phần trái của ảnh gốc rồi ngang-ngược-nó-qua-để-tạo-thành phần sau của ảnh gốc.
    */

    companion object{
        const val DIRECTION_VERTICAL = 1
        const val DIRECTION_HORIZOTAL = 2
    }
}
