/*
 * Calling getPopular only builds the Single. The request goes out on subscribe and ends with one
 * DataStickerResponse or one error.
 */
package com.example.apiimage.data.remote.api

import g3.crophoto.libsticker.data.entities.DataStickerResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The sticker library's catalogue service: the path or full URL of the sticker catalogue is given
 * per call and resolved against the base URL.
 */
interface TheBrushDBInterface {
    @GET
    fun getPopular(@Url name: String): Single<DataStickerResponse>
}
