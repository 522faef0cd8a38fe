/*
 * Shows a two-column grid of font packs that can still be downloaded, built from a JSON list
 * fetched from a per-package API path and cached in shared preferences. Packs whose zip already
 * sits in the download folder are left out. Tapping a pack checks storage permission and network,
 * then streams its zip while a blocking progress overlay updates, writes it to disk, extracts it
 * into the unzip folder, and broadcasts a reload action. The fields outZipPath, currentZipUrl and
 * md5Code carry one download's state between these asynchronous callbacks, so only one download is
 * tracked at a time. The overlay's visibility also blocks the back button until the download ends.
 */
package com.calvomex;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.calvomex.adapter.FontPackReskinAdapter;
import com.calvomex.listener.OnItemFontClick;

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import lib.managerstorage.ManagerStorage;
import lib.managerstorage.OnGetStringFromUrlListener;
import lib.mylibutils.DownloadProgress;
import lib.mylibutils.OnContinueListener;
import lib.mylibutils.model.Data;
import lib.mylibutils.model.FontPacks;

import mylibsutil.dialog.CommonDialog;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import okhttp3.ResponseBody;

/**
 * Implements OnItemFontClick so the grid adapter's taps reach onFontItemClick.
 */
public class FontsManagerReskinActivity extends BaseActivityLibFontPacks implements OnItemFontClick {
    private static final String TAG = "FontsManagerActivity12";
    /**
     * Passed to the permission request and matched again in onRequestPermissionsResult to resume
     * the download.
     */
    private static final int REQUEST_CODE_DOWNLOAD_FONT = 1232;
    /**
     * Pack last tapped, kept so the download can start after the permission result arrives.
     */
    private FontPacks currentPack;
    /**
     * Path of the zip being downloaded; the save step may replace it with the path where the file
     * actually landed.
     */
    private String outZipPath;
    private String currentZipUrl;
    /**
     * The fields outZipPath, currentZipUrl and md5Code are read by the download listener and the
     * retry dialog after the method that set them has returned.
     */
    private String md5Code;
    private RecyclerView listFontPacks;
    private LinearLayout imgBack, rootEmptyFonts;
    private RelativeLayout layoutDownload;
    private SeekBar progressDownload;
    private TextView txtPercent;
    private LinearLayout llViewAds;
    /**
     * Pack name without extension, used with md5Code to build the downloaded-flag key.
     */
    private String zipFileName;
    /**
     * Cleared before each extraction and set true only after extractAll returns, then read right
     * away to pick success or cleanup.
     */
    private boolean zipExtracted;

    /**
     * Filled in onCreate from FontManagerUtils once the folders have been set up.
     */
    private String PATH_EXTRACT_FONT = "";
    private String PATH_SAVE_ZIP = "";
    /**
     * Delay handed to the adapter; the 1000 ms default is replaced in onCreate by a value taken
     * from the item animator.
     */
    private long removeDuration = 1000;
    private String urlAPI = "";
    /**
     * Zip name with extension, e.g. "Retro.zip", passed to the Q-and-later saving path.
     */
    private String fileNameZip = "";

    Data data;
    private String mJsonCached;
    /**
     * Appended to the pack name to form the download URL.
     */
    String TYPE_ZIP = ".zip";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_font_packs);
        // Relative list path; for package com.calvomex this gives
        // "/API/com.calvomex/v2/font.json".
        urlAPI = "/API/" + getPackageName() + "/" + "v2" + "/" + "font.json";
        // The folders are set before getFolderUnZip and getFolderDownloadZip read them on the next
        // lines.
        FontManagerUtils.setFolderUnZip(this);
        FontManagerUtils.setFolderDownload(this);
        PATH_EXTRACT_FONT = FontManagerUtils.getFolderUnZip();
        PATH_SAVE_ZIP = FontManagerUtils.getFolderDownloadZip();
        listFontPacks = findViewById(R.id.list_font_packs);
        rootEmptyFonts = findViewById(R.id.linear_empty_fonts);
        imgBack = findViewById(R.id.btnBackTitleTextOnPhoto);
        llViewAds = findViewById(R.id.llViewAds);
        layoutDownload = findViewById(R.id.layoutDownload);
        // Hidden until a download starts; onBackPressed reads this visibility to block leaving
        // mid-download.
        layoutDownload.setVisibility(View.GONE);
        // An empty click listener still consumes taps, so the grid under the overlay can't be
        // tapped during a download.
        layoutDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        progressDownload = findViewById(R.id.progressDownload);
        txtPercent = findViewById(R.id.txtPercent);
        UtilLib.getInstance().setOnCustomTouchViewScale(imgBack, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                onBackPressed();
            }
        });
        getIntent().getExtras();
        listFontPacks.setLayoutManager(new GridLayoutManager(this, 2));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Waits for a remove plus the longer of move and change; with DefaultItemAnimator defaults
        // that is 120 + max(250, 250) = 370 ms, and the extra 100 below makes 470 ms.
        removeDuration = animator.getRemoveDuration() + Math.max(animator.getMoveDuration(), animator.getChangeDuration());
        removeDuration += 100;
        L.d(TAG, "RELOAD: " + removeDuration);
        listFontPacks.setItemAnimator(animator);

        // Starts the list load before the ads are requested.
        checkCacheAndFirebaseToRequestFonts();
        LinearLayout layoutAds = findViewById(R.id.layoutAds);
        // The same native ad type is loaded into two separate containers.
        InstanceConnectLibWithAds.loadAdsNative(layoutAds, InstanceConnectLibWithAds.native180);
        InstanceConnectLibWithAds.loadAdsNative(llViewAds, InstanceConnectLibWithAds.native180);
    }

    /**
     * An empty cache needs the network; without it the screen closes. A non-empty cache is shown
     * at once and may be refreshed in the background for next time.
     */
    private void checkCacheAndFirebaseToRequestFonts() {
        if (TextUtils.isEmpty(getListFontDataFromCached())) {
            // Nothing cached yet: request the list from the server
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                // Writes 1 to the reload counter that getLastCached reads back.
                cachedReloadFontData(1);
                requestListFontPacks();
            } else {
                T.show(R.string.message_network_not_available);
                finish();
            }

        } else {
            // Show the cached list first
            loadDataFromCache();
            // Then check for an update in the background
            requestUpdateListFontPacks();
        }
    }

    /**
     * Re-reads the cache and falls back to the network if it is empty, so it still works when
     * called without the caller's earlier check.
     */
    private void loadDataFromCache() {
        mJsonCached = SharePrefUtils.getString("CACHE_JSON_FONT_DATA", "");
        if (TextUtils.isEmpty(mJsonCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                requestListFontPacks();
            } else {
                T.show(R.string.message_network_not_available);
                finish();
            }
        } else {
            L.d(TAG, "LOAD [FONTS PACK] FROM CACHED");
            Gson gson = new Gson();
            // Data may carry a null pack list; setListFont treats null as empty.
            Data data = gson.fromJson(mJsonCached, Data.class);
            List<FontPacks> list = data.getFontPacks();
            setListFont(list);
        }
    }

    /**
     * Stores the JSON re-serialized from Data, so the cache holds only the fields Data models, not
     * the raw server text.
     */
    private void cacheData(String json) {
        SharePrefUtils.putString("CACHE_JSON_FONT_DATA", json);
    }

    private String getListFontDataFromCached() {
        return SharePrefUtils.getString("CACHE_JSON_FONT_DATA", "");
    }

    private void cachedReloadFontData(int newCount) {
        SharePrefUtils.putInt("CACHE_RELOAD_FONT_DATA", newCount);
    }

    /**
     * Returns 1 when the counter was never written.
     */
    private int getLastCached() {
        return SharePrefUtils.getInt("CACHE_RELOAD_FONT_DATA", 1);
    }


    /**
     * Shows a loading indicator and hides it in both callbacks. A successful but empty response
     * hides it and shows nothing, without closing the screen.
     */
    private void requestListFontPacks() {
        L.d(TAG, "REQUEST LIST FONT PACKS: STARTING.... ");
        UtilLib.getInstance().showLoading(this);
        ManagerStorage.getStringFromUrl(this, urlAPI, new OnGetStringFromUrlListener() {
            @Override
            public void OnSuccessListener(String json) {
                UtilLib.getInstance().hideLoading();
                if (json != null && json.length() > 0) {
                    Data data = new Gson().fromJson(json, Data.class);
                    FontsManagerReskinActivity.this.data = data;
                    // Serializing the parsed object, rather than caching json, keeps the cached
                    // shape the same as what loadDataFromCache parses.
                    String json1 = new Gson().toJson(FontsManagerReskinActivity.this.data);
                    cacheData(json1);
                    Log.d(TAG, "json = " + json1);
                    List<FontPacks> list = data.getFontPacks();
                    setListFont(list);
                }
            }

            @Override
            public void OnFailListener() {
                UtilLib.getInstance().hideLoading();
                L.d(TAG, "LIST FONT PACKS FAILED: ");
                // Fall back to the cached list
                mJsonCached = SharePrefUtils.getString("CACHE_JSON_FONT_DATA", "");
                if (!TextUtils.isEmpty(mJsonCached)) {
                    L.d(TAG, "LOAD FONT PACKS FROM CACHED");
                    Gson gson = new Gson();
                    Data data = gson.fromJson(mJsonCached, Data.class);
                    List<FontPacks> fontPacks = data.getFontPacks();
                    setListFont(fontPacks);
                } else {
                    T.show(R.string.message_network_not_available);
                    finish();
                }
            }
        });
    }

    /**
     * Counts calls in shared preferences and fetches only once the count reaches 5. From 0, calls
     * one to five store 1 through 5, and the sixth call fetches.
     */
    private void requestUpdateListFontPacks() {
        // Only refresh the cached list after 5 skipped calls
        int numberRequestUpdate = SharePrefUtils.getInt("COUNT_REQUEST_UPDATE_LIST_FONT", 0);
        if (numberRequestUpdate < 5) {
            numberRequestUpdate++;
            SharePrefUtils.putInt("COUNT_REQUEST_UPDATE_LIST_FONT", numberRequestUpdate);
        } else {
            // Refresh the cache and reset the counter on success
            ManagerStorage.getStringFromUrl(this, urlAPI, new OnGetStringFromUrlListener() {
                @Override
                public void OnSuccessListener(String json) {
                    // The counter resets only on a non-empty success. On failure it stays at 5, so
                    // every later call fetches again until one succeeds.
                    if (json != null && json.length() > 0) {
                        Data data = new Gson().fromJson(json, Data.class);
                        FontsManagerReskinActivity.this.data = data;
                        // Only the cache and the data field are updated; the grid isn't rebuilt,
                        // so the new list shows on the next open.
                        cacheData(new Gson().toJson(FontsManagerReskinActivity.this.data));
                        SharePrefUtils.putInt("COUNT_REQUEST_UPDATE_LIST_FONT", 0);
                    }
                }

                @Override
                public void OnFailListener() {
                }
            });
        }
    }

    /**
     * Hides packs whose zip name appears in the download folder. For example, pack nameZip "Retro"
     * is dropped when "Retro.zip" is listed there. The match is by exact file name.
     */
    private void setListFont(List<FontPacks> fontPackList) {
        List<FontPacks> listToShow = new ArrayList<>();
        // Prevent is null
        int listDataFont = fontPackList == null ? 0 : fontPackList.size();
        File folderDownloadFileZip = new File(FontManagerUtils.getFolderDownloadZip());
        Log.d(TAG, "folderDownloadFileZip = " + folderDownloadFileZip.getPath());
        List<String> listDownloaded = new ArrayList<>();
        // A missing folder, or a null listFiles result, leaves the downloaded list empty, so every
        // pack is shown.
        if (folderDownloadFileZip.isDirectory()) {
            File[] files = folderDownloadFileZip.listFiles();
            if (files != null) {
                for (File file : files) {
                    Log.d(TAG, "name = " + file.getName());
                    listDownloaded.add(file.getName());
                }
            }
        }
        // Show fonts not download only
        for (int i = 0; i < listDataFont; i++) {
            FontPacks fontPacks = fontPackList.get(i);
            if (!listDownloaded.contains(fontPacks.getNameZip() + ".zip")) {
                listToShow.add(fontPacks);
            }
        }
        // When nothing is left to show, only the empty view is turned on and any existing adapter
        // is left in place.
        if (listToShow.isEmpty()) {  // list this font empty
            rootEmptyFonts.setVisibility(View.VISIBLE);
        } else {
            rootEmptyFonts.setVisibility(View.GONE);
            FontPackReskinAdapter adapter = new FontPackReskinAdapter(this, listToShow, this);
            // Gives the adapter the empty view and the animator-based delay to use when it removes
            // items.
            adapter.setEmptyFonts(rootEmptyFonts);
            adapter.setDelayReloadTime(removeDuration);
            listFontPacks.setAdapter(adapter);
        }
    }

    @Override
    public void onFontItemClick(FontPacks fontPacks, int position) {
        // Stored before the permission check because a granted result resumes with this field.
        currentPack = fontPacks;
        // check permission before download
        if (requestWritePermissionForDownloadFont()) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                downloadFontsByShowAd(currentPack);
            } else {
                T.show(R.string.message_network_not_available);
            }
        }
    }

    /**
     * For nameZip "Retro" this gives zipFileName "Retro", fileNameZip "Retro.zip", and outZipPath
     * equal to the download folder followed directly by "Retro.zip". The folder path must
     * therefore end with a separator.
     */
    private void downloadFontsByShowAd(FontPacks fontPacks) {
        zipFileName = fontPacks.getNameZip();
        fileNameZip = fontPacks.getNameZip() + ".zip";
        outZipPath = FontManagerUtils.getFolderDownloadZip() + fontPacks.getNameZip() + ".zip";
        // The download URL is a fixed storage prefix, then nameZip, then TYPE_ZIP.
        String curUrlZip = "https://fonts-storage.example/Fonts/" + fontPacks.getNameZip() + TYPE_ZIP;
        L.d(TAG, "OUT ZIP FILES: " + outZipPath);
        String md5Code = fontPacks.getMd5Code();
        showVideoForDownloadFont(outZipPath, curUrlZip, md5Code);
    }

    /**
     * @param outFile   path for save file zip
     * @param targetUrl link download
     * @param md5Code   md5Code
     */
    private void showVideoForDownloadFont(String outFile, String targetUrl, String md5Code) {
        // The network is checked here as well because the permission-result path calls
        // downloadFontsByShowAd without its own check.
        if (!UtilLib.getInstance().haveNetworkConnection(this)) {
            T.show(R.string.message_network_not_available);
            L.d(TAG, "message_not_connect_network");
            return;
        }
        downloadFontPack(outFile, targetUrl, md5Code);
    }

    /**
     * Fades the overlay in over 300 ms and resets the bar and percent text to 0 for the new
     * download.
     */
    private void showDownloadDialog() {
        layoutDownload.setVisibility(View.VISIBLE);
        ViewAnimator.animate(layoutDownload)
                .alpha(0, 1)
                .duration(300L)
                .start();
        progressDownload.setProgress(0);
        txtPercent.setText("0");
    }

    /**
     * Yes restarts the whole download with the same path, URL and md5Code. No leaves the overlay
     * hidden, and nothing else happens.
     */
    private void retryDownloadFont(String outFile, String targetUrl, String md5Code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.InfoDialogStyle);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(R.string.title_dialog_download_error);
        builder.setMessage(R.string.message_download_error);
        builder.setPositiveButton(R.string.text_button_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                downloadFont(outFile, targetUrl, md5Code);
                            }
                        });
                    }
                });
        builder.setNegativeButton(R.string.text_button_no, null);
        builder.create().show();
    }

    private void downloadFont(String outFile, String targetUrl, String md5Code) {
        L.d(TAG, "Start download file: " + targetUrl);
        downloadFontPack(outFile, targetUrl, md5Code);
    }

    /**
     * Saves the download state in fields, shows the overlay, builds a listener for progress,
     * failure and response, then starts DownloadProgress with currentZipUrl.
     */
    private void downloadFontPack(String outFile, String targetUrl, String md5Code) {
        this.outZipPath = outFile;
        this.currentZipUrl = targetUrl;
        this.md5Code = md5Code;
        showDownloadDialog();
        L.d(TAG, "Start download currentZipUrl: " + currentZipUrl);
        DownloadProgress.ProgressListener progressListener = new DownloadProgress.ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                L.e(TAG, "bytesRead: " + bytesRead);
                // The product is computed in long before dividing; for example, 512000 bytes of
                // 1024000 gives 51200000 / 1024000 = 50.
                int percent = (int) ((bytesRead * 100) / contentLength);
                updateProgress(percent);
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                L.e(TAG, "ERROR Status Code: " + statusCode + "; " + errorMessage);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutDownload.setVisibility(View.GONE);
                        retryDownloadFont(outZipPath, currentZipUrl, FontsManagerReskinActivity.this.md5Code);
                    }
                });
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                L.e(TAG, "onResponse");
                writeResponseBodyToDisk(outZipPath, responseBody, new OnContinueListener() {
                    @Override
                    public void onContinueListener() {
                        ExtraUtils.createFolder(PATH_SAVE_ZIP);
                        File zipFilePath = new File(outZipPath);
                        // Reset first so a true left over from an earlier download can't hide a
                        // failed extraction.
                        zipExtracted = false;
                        extractZipFile(zipFilePath, FontsManagerReskinActivity.this.md5Code);
                        ExtraUtils.createFolder(FontManagerUtils.getFolderUnZip());
                        Log.d("LOC_VP_PATH_FONT", "zipFilePath.getPath()=" + zipFilePath.getPath());
                        // On success, hideLoading hides the overlay and shows the success dialog.
                        // On failure the zip is deleted so setListFont doesn't treat the pack as
                        // downloaded, and the overlay is hidden.
                        if (zipExtracted) {
                            hideLoading();
                        } else {
                            zipFilePath.delete();
                            runOnUiThread(() -> layoutDownload.setVisibility(View.GONE));
                        }
                    }
                });
            }
        };

        // The download starts inside doBackGround's callback. Every view change made by the
        // listener goes through runOnUiThread, whichever thread reports it.
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean finished) {
                L.e(TAG, "1111");
                DownloadProgress downloadProgress = new DownloadProgress();
                downloadProgress.run(currentZipUrl, progressListener);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Posts to the UI thread because progress is reported by the download listener, not by a view
     * callback.
     */
    private void updateProgress(int percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDownload.setProgress(percent);
                txtPercent.setText("" + percent);
            }
        });
    }

    /**
     * Hides the overlay and shows the success dialog through handlerDoWork, posted from the UI
     * thread.
     */
    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        layoutDownload.setVisibility(View.GONE);
                        showDownloadFontSuccess();
                    }
                });
            }
        });
    }

    /**
     * On Q and later, savingFunction writes the file and reports where it saved it. Otherwise the
     * body is copied to outFilePath. Any IOException ends in the outer catch, which hides the
     * overlay and offers a retry.
     */
    private void writeResponseBodyToDisk(String outFilePath, ResponseBody body, OnContinueListener onContinueListener) {
        try {
            if (FontManagerUtils.isTHanQ()) {
                FontManagerUtils.INSTANCE.savingFunction(body, fileNameZip, this, PATH_EXTRACT_FONT, PATH_SAVE_ZIP, savedPath -> {
                    // Replaced so extraction reads the zip from wherever savingFunction put it.
                    outZipPath = savedPath;
                    onContinueListener.onContinueListener();
                    return null;
                });
            } else {
                ExtraUtils.createFolder(PATH_EXTRACT_FONT);
                ExtraUtils.createFolder(PATH_SAVE_ZIP);
                File futureStudioIconFile = new File(outFilePath);
                Log.e("OUTP", "futureStudioIconFile +" + futureStudioIconFile.getPath());
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                    byte[] fileReader = new byte[4096];
                    inputStream = body.byteStream();
                    outputStream = getContentResolver().openOutputStream(Uri.fromFile(futureStudioIconFile));
                    outputStream = new FileOutputStream(futureStudioIconFile);
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(fileReader, 0, read);
                    }
                    outputStream.flush();
                    L.d(TAG, "File saved to: " + outZipPath);
                    // Continue is called only after the loop and flush finish, so extraction never
                    // sees a partial file from this branch.
                    onContinueListener.onContinueListener();
                } catch (IOException e) {
                    L.d(TAG, "writeResponseBodyToDisk: " + e.toString());
                    e.printStackTrace();
                    // A partial file is removed so setListFont won't hide the pack as if it were
                    // downloaded.
                    futureStudioIconFile.delete();
                    // Rethrown so the outer catch shows the retry dialog; the finally block closes
                    // both streams first.
                    throw e;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
        } catch (IOException e) {
            L.d(TAG, "writeResponseBodyToDisk 1111: " + e.toString());
            e.printStackTrace();
            runOnUiThread(() -> {
                layoutDownload.setVisibility(View.GONE);
                retryDownloadFont(outZipPath, currentZipUrl, md5Code);
            });
        }
    }

    /**
     * Both branches extract the whole zip with zip4j. The Q-and-later branch reads the unzip
     * folder again, and the other uses the PATH_EXTRACT_FONT captured in onCreate. Success sets
     * zipExtracted and broadcasts a reload.
     */
    private void extractZipFile(File zipFilePath, String md5Code) {
        if (FontManagerUtils.isTHanQ()) {
            try {
                String path = FontManagerUtils.getFolderUnZip();
                ExtraUtils.createFolder(path);
                Log.d("extractZipFile", "path=" + path);
                Log.d("extractZipFile", "getPath=" + zipFilePath.getPath());
                ZipFile zipFile = new ZipFile(zipFilePath.getPath());
                zipFile.extractAll(path);
                L.d(TAG, "ZIP Unzip successful");
                zipExtracted = true;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshListTabFont();
                    }
                });
            } catch (ZipException e) {
                // A ZipException leaves zipExtracted false, so the caller deletes the zip; the
                // toast is posted to the UI thread.
                L.d(TAG, "Unzip UnSuccessful= " + e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.show(R.string.zip_extract_fail);
                    }
                });
            }
        } else {
            try {
                ExtraUtils.createFolder(PATH_EXTRACT_FONT);
                ExtraUtils.createFolder(PATH_SAVE_ZIP);
                ZipFile zipFile = new ZipFile(zipFilePath.getPath());
                zipFile.extractAll(PATH_EXTRACT_FONT);
                L.d(TAG, "ZIP Unzip successful");
                zipExtracted = true;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshListTabFont();
                    }
                });
            } catch (ZipException e) {
                L.d(TAG, "Unzip UnSuccessful= " + e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.show(R.string.zip_extract_fail);
                    }
                });
            }
        }
    }

    /**
     * Marks the pack as downloaded before the dialog. Pressing OK removes the pack from the grid
     * by its md5Code.
     */
    private void showDownloadFontSuccess() {
        setFontFlagsCached(zipFileName, md5Code);
        CommonDialog.showInfoDialog(this, false,
                R.string.message_download_font_success,
                getString(R.string.text_button_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeItemInListFonts(md5Code);
                    }
                },
                R.style.InfoDialogStyle);
    }

    /**
     * The adapter removes the item whose md5Code matches. A cast failure is only printed.
     */
    private void removeItemInListFonts(String md5Code) {
        try {
            FontPackReskinAdapter adapter = (FontPackReskinAdapter)
                    listFontPacks.getAdapter();
            adapter.removeItemInList(md5Code);
        } catch (ClassCastException cce) {
            System.out.println(cce);
        }
    }

    /**
     * Broadcasts a reload action for receivers that list the extracted fonts.
     */
    private void refreshListTabFont() {
        Intent intent = new Intent(ACTION_RELOAD_FONTS);
        sendBroadcast(intent);
    }

    private static final String ACTION_RELOAD_FONTS = "BAZOOKA_ACTION_RELOAD_FONTS";

    // Marked font has downloaded
    private void setFontFlagsCached(String folderName, String md5Code) {
        String key = getCacheKey(folderName, md5Code);
        SharePrefUtils.putBoolean(key, true);
    }

    private String getCacheKey(String folderName, String md5Code) {
        return folderName + md5Code;
    }

    /**
     * Returns true when write-storage permission is granted. Otherwise it requests it and returns
     * false.
     */
    public boolean requestWritePermissionForDownloadFont() {
        return isPermissionAllow(REQUEST_CODE_DOWNLOAD_FONT, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean isPermissionAllow(int requestCode, String permission) {
        if (ExtraUtils.isPermissionAllow(this, permission)) {
            return true;
        } else {
            ExtraUtils.requestPermission(this, permission, requestCode);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_DOWNLOAD_FONT) {
            if (ExtraUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFontsByShowAd(currentPack);
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openAppSettings();
            } else {
                showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_DOWNLOAD_FONT);
            }
        }
    }

    /**
     * Accepting the dialog opens this app's system settings page. Declining does nothing.
     */
    private void openAppSettings() {
        ExtraUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ExtraUtils.openAppSettings(FontsManagerReskinActivity.this, getPackageName());
            }
        }, null);
    }

    /**
     * Accepting asks again with the same permission and request code. The second button does
     * nothing.
     */
    private void showDenyDialog(final String permission, final int requestCode) {
        ExtraUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ExtraUtils.requestPermission(FontsManagerReskinActivity.this, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is blocked while the overlay is in any state other than GONE, including INVISIBLE.
        boolean isVisible = layoutDownload.getVisibility() != View.GONE;
        if (isVisible) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
