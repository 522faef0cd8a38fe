// Stands in for com.takusemba.spotlight.OnSpotlightListener (takusemba Spotlight 2.0.x, not served).
package com.takusemba.spotlight

interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}
