/*
 * Fetches the quote response and turns it into a list of quote folders. getDataQuote builds a
 * client for urlApi, subscribes on the IO scheduler and calls back on the main thread with the
 * model or the error, and readDataQuote extracts the folders from that model. Each getDataQuote
 * call creates a new Retrofit client.
 */
package g3.module.libstickermagic.retrofit.remote

import g3.module.libstickermagic.entities.texton.QuoteFolderModel
import g3.module.libstickermagic.entities.texton.QuoteResponseModel
import g3.module.libstickermagic.retrofit.api.StickerAndTextDataClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TextOnQuoteDataFactory {
    fun getDataQuote(compositeDisposable: CompositeDisposable,urlApi: String,parameterName: String,onDataSuccess: (QuoteResponseModel)->Unit,onDataError: (Throwable)->Unit){
        compositeDisposable.add(
                StickerAndTextDataClient.getClient(urlApi).getApiDataQuote(parameterName)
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

    fun readDataQuote(data: QuoteResponseModel, onSuccess: (ArrayList<QuoteFolderModel>) -> Unit) {
        val listQuoteFolder = ArrayList<QuoteFolderModel>()
        // The folders sit one level down, under data.data, and are copied into a new list so the
        // caller's list is separate from the model.
        listQuoteFolder.addAll(data.data.arrayQuoteFolder)
        onSuccess(listQuoteFolder)
    }

}
