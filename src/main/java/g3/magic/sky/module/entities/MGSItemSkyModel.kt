/*
 * Mutable item record with a name and two Boolean flags, startRadius and endRadius.
 */
package g3.magic.sky.module.entities

class MGSItemSkyModel(var positionParent:Int,var thumbUrl:String,var priviewUrl:String,var alpha:Int,var name:String,var startRadius:Boolean,var endRadius:Boolean,var index:Int,var size_free:Int,var nameFolder:String)
