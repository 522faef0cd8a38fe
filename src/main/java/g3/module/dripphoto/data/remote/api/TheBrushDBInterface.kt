package g3.module.dripphoto.data.remote.api

import g3.module.dripphoto.data.entities.DripResponse

import io.reactivex.Single

import retrofit2.http.GET

/**
 * Paths resolve against the storage base URL. %2F keeps the object path as one encoded segment.
 */
interface TheBrushDBInterface {

    /**
     * Get Popular Data
     * @return Single with the drip response
     */
    @GET("o/API%2Fdrip.json?alt=media&token=YOUR_ACCESS_TOKEN")
    fun getPopularDrip() : Single<DripResponse>
}
