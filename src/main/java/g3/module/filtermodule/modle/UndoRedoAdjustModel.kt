/*
 * Immutable undo/redo snapshot of eleven adjustment values, from brightness through temp, stored
 * as Ints.
 */
package g3.module.filtermodule.modle

/**
 * position is stored beside the eleven values and is never changed, since every field is val.
 */
class UndoRedoAdjustModel(
    val mCurrentBrightnessFilter: Int,
    val mCurrentContrastFilter: Int,
    val mCurrentHueFilter: Int,
    val mCurrentSaturationFilter: Int,
    val mCurrentSharpenFilter: Int,
    val mCurrentExposureFilter: Int,
    val mCurrentVignetteFilter: Int,
    val mCurrentFadeFilters: Int,
    val mCurrentShadowFilter: Int,
    val mCurrentHighlightFilter: Int,
    val mCurrentTempFilter: Int,
    val position: Int
)
