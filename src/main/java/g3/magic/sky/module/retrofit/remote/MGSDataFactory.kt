/*
 * Fetches sky, overlay and element catalogues over the network and expands each one into a flat
 * list of picture items, one per numbered file in each folder. A caller first runs a
 * getDataApi…Response method, whose callback receives the parsed model, and then passes that model
 * to the matching create method. The create method calls onSuccess synchronously with the model's
 * folders and the built items. The three item lists are fields reused across calls: each create
 * method clears its own list before refilling it, so a list handed to onSuccess is emptied and
 * refilled by the next call of that same method.
 */
package g3.magic.sky.module.retrofit.remote

import g3.magic.sky.module.entities.MGSElementResponseModel
import g3.magic.sky.module.entities.MGSFolderElementModel
import g3.magic.sky.module.entities.MGSFolderOverlayModel
import g3.magic.sky.module.entities.MGSFolderSkyModel
import g3.magic.sky.module.entities.MGSItemElementModel
import g3.magic.sky.module.entities.MGSItemOverlayModel
import g3.magic.sky.module.entities.MGSItemSkyModel
import g3.magic.sky.module.entities.MGSOverlayResponseModel
import g3.magic.sky.module.entities.MGSSkyResponseModel
import g3.magic.sky.module.retrofit.api.DataClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class MGSDataFactory {
    /**
     * Position flags for the item being built in createData; they are set afresh for each item
     * inside the loop.
     */
    private var mIsEnd: Boolean = false
    private var mIsStart: Boolean = false
    private var mListItemSky: ArrayList<MGSItemSkyModel> = ArrayList()
    private var mListItemOverlay: ArrayList<MGSItemOverlayModel> = ArrayList()
    private var mListItemElement: ArrayList<MGSItemElementModel> = ArrayList()
    /**
     * Adds the subscription to compositeDisposable so the caller can cancel it. The request runs
     * on the IO scheduler and the callbacks run on the Android main thread; exactly one callback
     * is called unless the subscription is disposed first.
     */
    fun getDataApiSkyResponse(compositeDisposable: CompositeDisposable, urlApi: String,
                              parameterName: String, onDataSuccess: (MGSSkyResponseModel) -> Unit,
                              onDataError: (Throwable) -> Unit) {
        compositeDisposable.add(
            DataClient.getClient(urlApi).getApiDataSky(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataSuccess(it) }, { e -> onDataError(e) })
        )
    }

    fun createData(data: MGSSkyResponseModel, onSuccess: (ArrayList<MGSFolderSkyModel>, ArrayList<MGSItemSkyModel>) -> Unit) {
        this@MGSDataFactory.mListItemSky.clear()
        val startLink: String = data.start_link
        val rootFolder: String = data.root_folder
        val typePhoto: String = data.type_photo
        // Files in each folder are numbered from 1 to total_file inclusive, so a folder with
        // total_file 0 or below adds no items. The folder's position in list_folder becomes the
        // item's first constructor argument.
        for (index in 0 until data.list_folder.size) {
            val crrFolder: MGSFolderSkyModel = data.list_folder[index]
            for (indexDetail in 1..crrFolder.total_file) {
                // Example: start_link "S/", root_folder "sky", folder "clouds", file 3 and type
                // "png" give the thumb "S/sky%2Fclouds%2Ficon%2F3.png" and the image
                // "S/sky%2Fclouds%2F3.png". %2F is the URL-encoded slash, so everything after
                // start_link forms one encoded string.
                val crrThumbLink: String = startLink + rootFolder + "%2F" + crrFolder.name_folder + "%2Ficon%2F" + indexDetail + "." + typePhoto
                val crrImgLink: String = startLink + rootFolder + "%2F" + crrFolder.name_folder + "%2F" + indexDetail + "." + typePhoto
                // Marks the first file of a folder as start and the last as end. A folder with a
                // single file only reaches the first branch, so its one item is start but not end.
                if (indexDetail == 1) {
                    this@MGSDataFactory.mIsStart = true
                    this@MGSDataFactory.mIsEnd = false
                } else if (indexDetail == crrFolder.total_file) {
                    this@MGSDataFactory.mIsStart = false
                    this@MGSDataFactory.mIsEnd = true
                } else {
                    this@MGSDataFactory.mIsStart = false
                    this@MGSDataFactory.mIsEnd = false
                }
                // The local id is the folder name's first two characters followed by the file
                // number, so "clouds" and 3 give "cl3". A folder name shorter than two characters
                // throws StringIndexOutOfBoundsException here.
                val crrLocalId = "${crrFolder.name_folder[0]}${crrFolder.name_folder[1]}$indexDetail"
                val crrItemSkyModel = MGSItemSkyModel(index, crrThumbLink, crrImgLink,
                    crrFolder.default_alpha, crrLocalId, this@MGSDataFactory.mIsStart,
                    this@MGSDataFactory.mIsEnd, indexDetail, crrFolder.size_free,
                    crrFolder.name_folder)
                // Copies the same flags into startRadius and endRadius, in addition to passing
                // them as constructor arguments.
                crrItemSkyModel.startRadius = this@MGSDataFactory.mIsStart
                crrItemSkyModel.endRadius = this@MGSDataFactory.mIsEnd
                this@MGSDataFactory.mListItemSky.add(crrItemSkyModel)
            }
        }
        // Passes the folder list unchanged along with the shared item list itself, not a copy.
        onSuccess(data.list_folder, this@MGSDataFactory.mListItemSky)
    }

    fun getDataApiOverlayResponse(compositeDisposable: CompositeDisposable, urlApi: String,
                                  parameterName: String, onDataSuccess: (MGSOverlayResponseModel) -> Unit,
                                  onDataError: (Throwable) -> Unit) {
        compositeDisposable.add(
            DataClient.getClient(urlApi).getApiDataOverlay(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataSuccess(it) }, { e -> onDataError(e) })
        )
    }

    /**
     * Uses the same URL scheme and local-id rule as createData but sets no start or end flags;
     * indexDetail is passed to the item constructor twice.
     */
    fun createDataOverlay(data: MGSOverlayResponseModel, onSuccess: (ArrayList<MGSFolderOverlayModel>, ArrayList<MGSItemOverlayModel>) -> Unit) {
        this@MGSDataFactory.mListItemOverlay.clear()
        val startLink: String = data.start_link
        val rootFolder: String = data.root_folder
        val typePhoto: String = data.type_photo
        for (index in 0 until data.list_folder.size) {
            val crrFolder: MGSFolderOverlayModel = data.list_folder[index]
            for (indexDetail in 1..crrFolder.total_file) {
                val crrThumbLink: String = startLink + rootFolder + "%2F" + crrFolder.name_folder + "%2Ficon%2F" + indexDetail + "." + typePhoto
                val crrImgLink: String = startLink + rootFolder + "%2F" + crrFolder.name_folder + "%2F" + indexDetail + "." + typePhoto
                val crrLocalId = "${crrFolder.name_folder[0]}${crrFolder.name_folder[1]}$indexDetail"
                val crrItemOverlayModel = MGSItemOverlayModel(index, crrThumbLink, crrImgLink,
                    crrFolder.default_alpha, indexDetail, crrLocalId, indexDetail,
                    crrFolder.size_free, (crrFolder.name_folder))
                this@MGSDataFactory.mListItemOverlay.add(crrItemOverlayModel)
            }
        }
        onSuccess(data.list_folder, this@MGSDataFactory.mListItemOverlay)
    }

    fun getDataApiElementResponse(compositeDisposable: CompositeDisposable, urlApi: String,
                                  parameterName: String, onDataSuccess: (MGSElementResponseModel) -> Unit,
                                  onDataError: (Throwable) -> Unit) {
        compositeDisposable.add(
            DataClient.getClient(urlApi).getApiDataElement(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataSuccess(it) }, { e -> onDataError(e) })
        )
    }

    /**
     * Builds element items the same way as createDataOverlay except that no local id is derived,
     * so folder names of any length are accepted here.
     */
    fun createDataElement(data: MGSElementResponseModel, onSuccess: (ArrayList<MGSFolderElementModel>, ArrayList<MGSItemElementModel>) -> Unit) {
        this@MGSDataFactory.mListItemElement.clear()
        val startLink: String = data.start_link
        val rootFolder: String = data.root_folder
        val typePhoto: String = data.type_photo
        for (index in 0 until data.list_folder.size) {
            val crrFolder: MGSFolderElementModel = data.list_folder[index]
            for (indexDetail in 1..crrFolder.total_file) {
                val crrThumbLink: String = startLink + rootFolder + "%2F" + crrFolder.name_folder + "%2Ficon%2F" + indexDetail + "." + typePhoto
                val crrImgLink: String = startLink + rootFolder + "%2F" + crrFolder.name_folder + "%2F" + indexDetail + "." + typePhoto
                val crrItemElementModel = MGSItemElementModel(index, crrThumbLink, crrImgLink,
                    crrFolder.default_alpha, indexDetail, indexDetail, crrFolder.size_free,
                    (crrFolder.name_folder))
                this@MGSDataFactory.mListItemElement.add(crrItemElementModel)
            }
        }
        onSuccess(data.list_folder, this@MGSDataFactory.mListItemElement)
    }
}
