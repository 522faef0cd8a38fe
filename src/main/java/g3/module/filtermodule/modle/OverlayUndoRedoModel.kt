/*
 * Undo/redo snapshot of an overlay choice: item, two positions, opacity, and an isNone flag
 * defaulting to false.
 */
package g3.module.filtermodule.modle

class OverlayUndoRedoModel
    (var mItemOverlay: ItemListOverlayModel?,
     var mPositionItemOverlay: Int,
     var mPositionFolderOverlay: Int,
     var mOpacity: Int,
     var isNone : Boolean = false
)
