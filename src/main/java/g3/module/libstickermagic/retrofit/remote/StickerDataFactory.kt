/*
 * Fetches the sticker response and expands it into folder models with full image URLs.
 * getDataSticker delivers the model or the error on the main thread, and readDataSticker then
 * builds one FolderStickerModel per entry of listStickers, each holding one ItemStickerModel per
 * image. mListFolder is cleared and refilled on every read and handed to onSuccess as is, so a
 * caller keeping it sees it emptied by the next read.
 */
package g3.module.libstickermagic.retrofit.remote

import android.util.Log

import g3.module.libstickermagic.entities.sticker.FolderStickerModel
import g3.module.libstickermagic.entities.sticker.ItemStickerModel
import g3.module.libstickermagic.entities.sticker.ResponseStickerModel
import g3.module.libstickermagic.retrofit.api.StickerAndTextDataClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class StickerDataFactory {
    private var mIsEnd = false
    private var mIsStart = false
    private val mListFolder = ArrayList<FolderStickerModel>()

    fun getDataSticker(
        compositeDisposable: CompositeDisposable,
        urlApi: String,
        parameterName: String,
        onDataSuccess: (ResponseStickerModel) -> Unit,
        onDataError: (Throwable) -> Unit
    ) {
        compositeDisposable.add(
            StickerAndTextDataClient.getClient(urlApi).getApiDataFrame(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model ->
                        onDataSuccess(model)
                    },
                    { error ->
                        onDataError(error)
                    }
                )
        )
    }

    fun readDataSticker(data: ResponseStickerModel, onSuccess: (ArrayList<FolderStickerModel>) -> Unit) {

        mListFolder.clear()
        var mURL_Start = data.start_url
        var mURL_Root = data.root_folder
        var position = 0
        // Without this return the loop below would index position 0 of an empty list; the callback
        // still gets the empty list.
        if (data.listStickers.isEmpty()) {
            onSuccess(mListFolder)
            return
        }
        do {
            var arrayStickerImage = ArrayList<ItemStickerModel>()

            // listStickers is not empty here, so the first pass of the do-while has a folder to
            // read.
            val folder = data.listStickers[position]
            // Icon URL of the folder; the parts are joined with %2F, the encoded form of '/'.
            val urlFolder = mURL_Start + mURL_Root + "%2F" + folder.folder + "%2F" + folder.icon

            // A folder with totalImage 0 skips this loop and is completed by the check after it.
            for (i in 1..folder.totalImage) {
                // Example: start_url S, root_folder R, folder f, prefix_ p and totalImage 3 give
                // SR%2Ff%2Fp1.png through SR%2Ff%2Fp3.png.
                val urlEachSticker =
                    mURL_Start + mURL_Root + "%2F" + folder.folder + "%2F" + data.prefix_ + i + ".png"
                val item = ItemStickerModel(
                    3, position, urlEachSticker, folder
                )
                Log.d("LOC_VP_STICKER", "position=" + folder.size_free)
                arrayStickerImage.add(item)
            }

            // Checked after the loop, so the folder is added once with all its
            // images, or with none when totalImage is 0.
            if (arrayStickerImage.size == folder.totalImage) {
                val itemFolder = FolderStickerModel(
                    folder.folder,
                    folder.icon,
                    folder.name_en,
                    folder.name_vi,
                    folder.locked,
                    folder.totalImage,
                    folder.size_free,
                    urlFolder,
                    arrayStickerImage,
                    position
                )
                mListFolder.add(
                    itemFolder
                )
                // the folder is complete, continue with the next one
                position++
            }

            // Folders are added in ascending position, so the sort keeps the same order; it only
            // runs once the last folder is done.
            if (position == data.listStickers.size && mListFolder.size > 1) mListFolder.sortBy { it.pos }
            // onSuccess runs once, after the last folder, with every folder in listStickers.
            if (position == data.listStickers.size)
                onSuccess(mListFolder)

        } while (position < data.listStickers.size)

    }

}
