package g3.module.mirror.bean

/**
 *  Class name RatioImage
 *  Type  class
 */
data class RatioImage (val id:Int, val ratioHeight:Float,
                  val ratioWith:Float,val background:Int,
                  val title:String, val image:Int, val backgroundSelect:Int)
