/*
 * Declares one GET request whose URL is supplied on each call.
 */
package g3.module.backgroundchanger.emoji

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheEmojiDBInterface {
    @GET
    fun getPopular(@Url name: String): Single<DataResponseEmoji>
}
