/*
 * Describes one feature item by three ids and a type, and keeps its usage count in shared
 * preferences rather than in memory. The preference key is fixed in the constructor from idIcon,
 * idPhoto and typeFeatures. The count therefore persists and is shared by every instance built
 * with the same three values.
 */
package g3.magic.obj;

import android.util.Log;

import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

class ModelListFeatures {
    private int idIcon = 0;
    private int idPhoto = 0;
    private int idTitle = 0;
    private int typeFeatures;
    private int count = 0;
    private String keySaveCount = "ModelListFeatures";

    public ModelListFeatures(int idIcon, int idPhoto, int idTitle,  int typeFeatures, int defaultCount) {
        this.idIcon = idIcon;
        this.idPhoto = idPhoto;
        this.idTitle = idTitle;
        this.typeFeatures = typeFeatures;

        // For example, idIcon 5, idPhoto 7 and type 2 give "ModelListFeatures572" before hashing;
        // idTitle plays no part in the key.
        keySaveCount += idIcon+""+idPhoto+""+typeFeatures;
        keySaveCount = UtilLib.getInstance().md5(keySaveCount);

      // defaultCount is seeded only when the key is absent, so a new instance never resets an
      // existing count.
      if (!SharePrefUtils.getmSharePref().contains(keySaveCount)){
          setCount(defaultCount);
      }
    }

    public int getIdIcon() {
        return idIcon;
    }

    /**
     * Changing ids after construction does not change the key, so the stored count stays where it
     * was.
     */
    public void setIdIcon(int idIcon) {
        this.idIcon = idIcon;
    }

    public int getIdPhoto() {
        return idPhoto;
    }

    public void setIdPhoto(int idPhoto) {
        this.idPhoto = idPhoto;
    }

    public int getTypeFeatures() {
        return typeFeatures;
    }

    public void setTypeFeatures(int typeFeatures) {
        this.typeFeatures = typeFeatures;
    }

    public int getCount() {
        // This always reads the stored value, defaulting to 0, so the field only caches the last
        // read.
        count = SharePrefUtils.getInt(keySaveCount,0);
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        SharePrefUtils.putInt(keySaveCount,count);
    }

    public void countUp(){
        // Reading first means an increment made by another instance with the same key is counted:
        // a stored 3 becomes 4.
        getCount();
        this.count = ++count;
        SharePrefUtils.putInt(keySaveCount,count);
        Log.d("ListFeatures", "countUp = "+count);
    }

    public int getIdTitle() {
        return idTitle;
    }

    public void setIdTitle(int idTitle) {
        this.idTitle = idTitle;
    }
}
