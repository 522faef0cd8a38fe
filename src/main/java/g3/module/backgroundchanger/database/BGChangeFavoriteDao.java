/*
 * Declares the Room queries on the favourites table that MainViewModel uses.
 */
package g3.module.backgroundchanger.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** The favourites table: all of them (kept up to date), add one, remove those of a value. */
@Dao
public interface BGChangeFavoriteDao {
    /**
     * Room reruns this query and updates the LiveData whenever the table changes; rows come in id
     * order.
     */
    @Query("SELECT * FROM bgchange_favorite ORDER BY id")
    LiveData<List<BGChangeFavoriteEntity>> getAll();

    @Insert
    void insert(BGChangeFavoriteEntity entity);

    /**
     * Removes every row with this value, so a value inserted twice goes at once.
     */
    @Query("DELETE FROM bgchange_favorite WHERE value = :value")
    void delete(String value);
}
