/*
 * Fetches the font response and flattens it. getDataFont builds a client for urlApi, runs the
 * request on the IO scheduler and delivers the model or the error on the main thread, and
 * readDataFont turns that model into a list. The caller owns the CompositeDisposable, and
 * disposing it cancels the request so no callback fires.
 */
package g3.module.libstickermagic.retrofit.remote

import g3.module.libstickermagic.entities.texton.FontItemModel
import g3.module.libstickermagic.entities.texton.FontResponseModel
import g3.module.libstickermagic.retrofit.api.StickerAndTextDataClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FontDataFactory {
    fun getDataFont(compositeDisposable: CompositeDisposable,urlApi: String,parameterName: String,onDataSuccess: (FontResponseModel)->Unit,onDataError: (Throwable)->Unit){
        compositeDisposable.add(
                StickerAndTextDataClient.getClient(urlApi).getApiDataFont(parameterName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {model->
                                    onDataSuccess(model)
                                },
                                {error->
                                    onDataError(error)
                                }
                        )
        )
    }

    fun readDataFont(data: FontResponseModel, onSuccess: (ArrayList<FontItemModel>) -> Unit) {
        val listFonts = ArrayList<FontItemModel>()
        // Copies into a new list, so the caller can change it without touching the model's
        // arrayFont.
        listFonts.addAll(data.arrayFont)
        onSuccess(listFonts)
    }
}
