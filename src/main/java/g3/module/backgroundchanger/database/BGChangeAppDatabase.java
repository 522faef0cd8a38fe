/*
 * Builds the favourites Room database on first request and hands that same instance to every later
 * caller; favoriteDao gives the table's queries.
 */
package g3.module.backgroundchanger.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The background changer's favourites store, one per process. */
@Database(entities = {BGChangeFavoriteEntity.class}, version = 1, exportSchema = false)
public abstract class BGChangeAppDatabase extends RoomDatabase {
    private static BGChangeAppDatabase instance;

    public abstract BGChangeFavoriteDao favoriteDao();

    // Synchronized so that two threads asking at once cannot build two databases.
    public static synchronized BGChangeAppDatabase getAppDataBase(Context context) {
        if (instance == null) {
            // The application context is used so that the kept instance never holds on to an
            // activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), BGChangeAppDatabase.class,
                    "bgchange_favorite.db").build();
        }
        return instance;
    }
}
