/*
 * Holds the favourites for a screen, and setInstanceOfDb must be called first: until then
 * favoriteList is null, and saves and deletes do nothing. Writes run on the io scheduler, and
 * nothing waits for them or reads their result.
 */
package g3.module.backgroundchanger.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * The favourites of the background changer, read from and written to its database off the main
 * thread; favoriteList follows the table.
 */
class MainViewModel : ViewModel() {
    private var database: BGChangeAppDatabase? = null
    var favoriteList: LiveData<MutableList<BGChangeFavoriteEntity>>? = null

    val allFavorite: LiveData<MutableList<BGChangeFavoriteEntity>>?
        get() = favoriteList

    fun setInstanceOfDb(database: BGChangeAppDatabase) {
        this.database = database
        favoriteList = database.favoriteDao().all
    }

    fun saveDataIntoDb(entity: BGChangeFavoriteEntity) {
        // No error callback is given, so a failed insert goes to RxJava's global error handler.
        database?.let { db -> Completable.fromAction { db.favoriteDao().insert(entity) }.subscribeOn(Schedulers.io()).subscribe() }
    }

    fun deleteFavorite(value: String) {
        database?.let { db -> Completable.fromAction { db.favoriteDao().delete(value) }.subscribeOn(Schedulers.io()).subscribe() }
    }
}
