/*
 * Mutable item record like MGSItemElementModel, with an added name field.
 */
package g3.magic.sky.module.entities

class MGSItemOverlayModel(var positionParent:Int,var thumbUrl:String,var priviewUrl:String,var alpha:Int,var posChild:Int,var name:String,var index:Int,var size_free:Int,var nameFolder:String)
