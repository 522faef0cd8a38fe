package g3.dustscratchfilter.event

/** Asks the dust-scratch screen to hand the saved photo at path back to its caller for sharing. */
data class ShareEvent(val path: String)
