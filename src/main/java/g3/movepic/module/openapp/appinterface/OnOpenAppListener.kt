package g3.movepic.module.openapp.appinterface

/** Held by MainOpenAppActivity for its host; the activity calls none of it. */
interface OnOpenAppListener
