package g3.dustscratchfilter.event

import g3.dustscratchfilter.entities.DataSuccess

// Data classes for event bus
data class EditEvent(
    val mDataSuccess: DataSuccess,
    val mPositionFilter: Int,
    val filePath: String
)
