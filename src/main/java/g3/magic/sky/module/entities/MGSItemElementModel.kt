/*
 * Mutable item record without JSON key annotations; positionChild alone is read-only.
 */
package g3.magic.sky.module.entities

class MGSItemElementModel(var positionParent:Int,var thumbUrl:String,var priviewUrl:String,var alpha:Int,val positionChild:Int,var index:Int,var size_free:Int,var nameFolder:String)
