/*
 * Retrofit service with two GET calls for status data, one for an English file and one for a
 * Vietnamese file on Firebase Storage. The absolute URLs override any base URL, and each call
 * yields a NetResponse wrapping MTData.
 */
package g3.moduletextonphoto.interfaces;

import com.bazooka.networklibs.core.network.NetResponse;

import g3.moduletextonphoto.entities.MTData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MTStatusService {
    @GET("https://firebasestorage.googleapis.com/v0/b/storage-bucket.example/o/API%2FTextOnPhoto%2Fdata_en.json?alt=media&token=YOUR_DOWNLOAD_TOKEN")
    Call<NetResponse<MTData>> getListStatusEng();

    @GET("https://firebasestorage.googleapis.com/v0/b/storage-bucket.example/o/API%2FTextOnPhoto%2Fdata_vi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN")
    Call<NetResponse<MTData>> getListStatusVi();

}
