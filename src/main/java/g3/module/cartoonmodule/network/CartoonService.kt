/*
 * Declares one GET call that fetches a fixed storage JSON file as a CartoonResponse.
 */
package g3.module.cartoonmodule.network

import retrofit2.Call
import retrofit2.http.GET

interface CartoonService {

    @GET("o/Libs%2FTensorflowStyleTransfer%2Ftensorflow_style_transfer_amazon.json?alt=media&token=YOUR_DOWNLOAD_TOKEN")
    fun getDataStyle(): Call<CartoonResponse>
}
