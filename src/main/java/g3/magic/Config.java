/*
 * Fetches a remote JSON config and caches the raw text in shared preferences, through one lazily
 * created instance. getConfigFromAPI skips the network call while a stored request counter is
 * below COUNT, raising the counter by one each time. Otherwise it downloads API_CONFIG, resets the
 * counter and saves a non-empty response under KEY_SAVE_API_CONFIG. getDataAPI parses that cached
 * text with Gson into a Data object.
 */
package g3.magic;

import android.app.Activity;

import com.google.gson.Gson;

import lib.managerstorage.ManagerStorage;
import lib.managerstorage.OnGetStringFromUrlListener;
import lib.mylibutils.MyLog;
import lib.mylibutils.model.Data;

import mylibsutil.util.SharePrefUtils;

public class Config {
    private static Config config;
    private String TAG = "Config";

    /**
     * Number of calls skipped between fetches; at 0, a stored count of 0 fails the check, so every
     * call fetches.
     */
    private final int COUNT = 0;

    public static Config getInstance() {
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    public void getConfigFromAPI(final Activity mainActivity) {
        int countRequestUpdate = SharePrefUtils.getInt("COUNT_REQUEST_API", 0);
        MyLog.d(TAG, "getConfigFromAPI countRequestUpdate = " + countRequestUpdate);
        if (countRequestUpdate < COUNT) {
            SharePrefUtils.putInt("COUNT_REQUEST_API", countRequestUpdate + 1);
            return;
        }
        ManagerStorage.getStringFromUrl(mainActivity, AppConst.API_CONFIG, new OnGetStringFromUrlListener() {
            @Override
            public void OnSuccessListener(String response) {
                SharePrefUtils.putInt("COUNT_REQUEST_API", 0);
                // An empty response keeps the previously cached config; a failed request leaves
                // both the counter and the cache unchanged.
                if (!response.isEmpty()) {
                    SharePrefUtils.putString(AppConst.KEY_SAVE_API_CONFIG, response);
                }
                MyLog.d(TAG, "getConfigFromAPI API_CONFIG = " + response);
            }

            @Override
            public void OnFailListener() {

            }
        });
    }

    /**
     * Returns null when nothing is cached, and Gson throws on malformed JSON.
     */
    private Data getDataAPI() {
        Data data = null;
        String response = SharePrefUtils.getString(AppConst.KEY_SAVE_API_CONFIG, "");
        if (response.isEmpty()) {
            return data;
        }
        Gson gson = new Gson();
        data = gson.fromJson(response, Data.class);
        return data;
    }

}
