/*
 * Declares Retrofit GET endpoints that each take their path as the @Url argument, resolved against
 * the base URL of the client that created the service. The client's converter parses responses
 * into the named model types, and each endpoint returns them as an RxJava stream.
 */
package g3.module.libstickermagic.retrofit.api

import g3.module.libstickermagic.entities.sticker.ResponseStickerModel
import g3.module.libstickermagic.entities.texton.AdsTextTemplate
import g3.module.libstickermagic.entities.texton.FontResponseModel
import g3.module.libstickermagic.entities.texton.QuoteResponseModel

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import retrofit2.http.GET
import retrofit2.http.Url

interface StickerAndTextApiService {

    @GET
    fun <T> getApiData(@Url name: String): SingleSubject<T>

    @GET
    fun getApiDataQuote(@Url name: String): Single<QuoteResponseModel>

    @GET
    fun getApiDataFont(@Url name: String): Single<FontResponseModel>

    @GET
    fun getApiDataFrame(@Url name: String): Single<ResponseStickerModel>

    @GET
    fun getAdsText(@Url name: String): Single<AdsTextTemplate>

}
