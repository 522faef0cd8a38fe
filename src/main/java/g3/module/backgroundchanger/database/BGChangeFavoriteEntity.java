/*
 * Maps one row of bgchange_favorite: Room builds rows through the constructor, whose parameter
 * names match the columns, and sets id through setId.
 */
package g3.module.backgroundchanger.database;

import android.graphics.Bitmap;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A favourite of the background changer: its type (a BGChangeType ordinal) and its value (the JSON
 * of the item, which identifies it). The preview bitmap is made at run time and not stored.
 */
@Entity(tableName = "bgchange_favorite")
public class BGChangeFavoriteEntity {
    /**
     * Left at 0 by the constructor, so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int type;
    private String value;
    /**
     * Not a column, so it stays null on every row Room reads until a caller sets it.
     */
    @Ignore
    private Bitmap bitmap;

    public BGChangeFavoriteEntity(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getType() { return type; }
    public String getValue() { return value; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
