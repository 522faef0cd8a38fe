package com.example.libhaircolor.data.entities

import com.google.gson.annotations.SerializedName

/**
 * One colour of the hair colour catalogue: its name (also the folder a watched video unlocks),
 * its list thumbnail, the colour image laid over the hair, whether it is locked, and how many
 * colours the catalogue holds.
 */
data class DataHair(
    @SerializedName("name") val name: String,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("link") val link: String,
    @SerializedName("lock") val isLock: Boolean,
    @SerializedName("total_filter") val totalFilter: Int?
)
