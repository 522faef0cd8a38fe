/*
 * Singleton that remembers, per category string, a time in milliseconds, stored as one map under a
 * single Hawk key. init must run before getInstance, which otherwise throws NullPointerException.
 * Reads and writes call getLocalDB first, which reloads the whole map from Hawk, and writes then
 * store the whole map back. checkShowUnlockAds returns true when a category has no stored time or
 * when its stored time plus the given minutes has passed, and in the second case it also deletes
 * the entry. Inside that window it returns false.
 */
package g3.module.dialogmagic.unlock;

import android.content.Context;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

public class TimeAdsManage {
    private HashMap<String, Long> mapKeyTimeAds;
    private static boolean hasInit;

    private static final String KEY = "TimeAdsManage";
    /**
     * Minutes used by the one-argument checkShowUnlockAds; it is public and can be changed at
     * runtime.
     */
    public static int timeAdsConfig = 1;
    private static TimeAdsManage instance;


    private TimeAdsManage() {
        mapKeyTimeAds = new HashMap<>();
    }

    public static void init(Context context) {
        // Hawk must be initialised before any get or put, which is why getInstance checks hasInit.
        Hawk.init(context).build();
        hasInit = true;
    }

    public static TimeAdsManage getInstance() throws NullPointerException {
        if (instance == null) {
            instance = new TimeAdsManage();
        }

        if (!hasInit) {
            throw new NullPointerException("Should call init(Context context) first");
        }
        return instance;
    }


    //    save cate and time to local database
    public void saveCateWithTime(String cate, long timeNow) {
        // Reloading first makes the put start from the stored map, so entries saved elsewhere are
        // kept.
        getLocalDB();
        mapKeyTimeAds.put(cate, timeNow);
        Hawk.put(KEY, mapKeyTimeAds);
    }

    public void saveCateWithTime(String cate) {
        long timeNow = System.currentTimeMillis();
        getLocalDB();
        mapKeyTimeAds.put(cate, timeNow);
        Hawk.put(KEY, mapKeyTimeAds);
    }

    public boolean removeCate(String cate) {
        getLocalDB();
        try {
            mapKeyTimeAds.remove(cate);
            Hawk.put(KEY, mapKeyTimeAds);
            Log.d("TTTT", "Remove cate time ads: " + cate);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //    check cate is exist into database
    public boolean hasCate(String cate) {
        getLocalDB();
        return cate != null && mapKeyTimeAds != null && mapKeyTimeAds.get(cate) != null;
    }

    public Long getCate(String cate) {
        getLocalDB();
        return mapKeyTimeAds.get(cate);
    }

    private void getLocalDB() {
        // Falls back to an empty map when nothing is stored, so the field is not null after this
        // call.
        mapKeyTimeAds = Hawk.get(KEY, new HashMap<String, Long>());
    }

    public void clearLocalDBTimeAds() {
        mapKeyTimeAds.clear();
        Hawk.put(KEY, mapKeyTimeAds);
    }

    public boolean checkShowUnlockAds(String cate, int time) {

        // A null category, or one with no stored time, counts as allowed.
        if (!hasCate(cate))return true;

        long timeCateTill = getCate(cate);
        long timeNow = System.currentTimeMillis();
        Log.d("LOC_VP_TIME", "time=" + time);
        // Minutes are converted to milliseconds, and the 1000L makes the product a long. With time
        // 1 and a stored value of 1,000,000, the window ends at 1,060,000, and at exactly
        // 1,060,000 this still returns false because the test is strict.
        if (timeCateTill + (time * 60 * 1000L) < timeNow) {
            removeCate(cate);
            return true;
        } else {
            return false;
        }
    }


    public boolean checkShowUnlockAds(String cate) {
        return checkShowUnlockAds(cate, timeAdsConfig);
    }


}
