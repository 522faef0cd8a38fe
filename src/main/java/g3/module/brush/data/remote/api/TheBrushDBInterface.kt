/*
 * Declares one GET call that downloads brush.json and parses it into a BrushResponse inside a
 * Single.
 */
package g3.module.brush.data.remote.api

import g3.module.brush.data.entities.BrushResponse

import io.reactivex.Single

import retrofit2.http.GET

interface TheBrushDBInterface {
    @GET("o/API%2Fbrush.json?alt=media&token=YOUR_ACCESS_TOKEN")
    fun getPopularMovie(): Single<BrushResponse>
}
