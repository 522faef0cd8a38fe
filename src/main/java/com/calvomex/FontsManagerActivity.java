/*
 * Work runs on two plain threads, with results posted to the UI thread. onCreate resolves the
 * folders and starts the catalogue fetch, and the parsed list becomes the adapter. A tap starts
 * the download, which streams the zip to disk, unzips it and posts the outcome. The download
 * overlay's visibility is the one busy flag: it blocks further taps and the back button until
 * success or any failure hides it.
 */
package com.calvomex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvomex.adapter.FontPackAdapter;
import com.calvomex.listener.OnItemFontClick;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import lib.mylibutils.DownloadProgress;
import lib.mylibutils.model.Data;
import lib.mylibutils.model.FontPacks;
import mylibsutil.util.T;
import okhttp3.ResponseBody;

/**
 * The fonts manager of the text dialog: lists the font packs of the catalogue at
 * FontsConstants.URL_ROOT_FONT ("font.json", {"fontPacks": [...]}) that are not unzipped yet, and
 * a tap downloads the pack's zip from FontsConstants.URL_ROOT_FONTS_ZIP_FILE into the zip folder
 * given by the caller, unzips it into its own folder under the caller's font folder, tells the
 * text screens to reload their fonts (FontsConstants.ACTION_RELOAD_FONTS) and drops the pack from
 * the list.
 */
public class FontsManagerActivity extends BaseActivityLibFontPacks implements OnItemFontClick {
    public static final String FILE_LIST_FONT = "font.json";

    private RecyclerView listFontPacks;
    private LinearLayout rootEmptyFonts;
    private RelativeLayout layoutDownload;
    private SeekBar progressDownload;
    private TextView txtPercent;
    private String pathFont;
    private String pathZip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_font_packs);
        Intent intent = getIntent();
        pathFont = intent.getStringExtra(FontsConstants.BUNDLE_KEY_PATH_TO_SAVE_FONT);
        pathZip = intent.getStringExtra(FontsConstants.BUNDLE_KEY_PATH_TO_SAVE_ZIP);
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as absent, so
        // either one falls back to FontManagerUtils' default folder.
        if (TextUtils.isEmpty(pathFont)) pathFont = FontManagerUtils.setFolderUnZip(this);
        if (TextUtils.isEmpty(pathZip)) pathZip = FontManagerUtils.setFolderDownload(this);
        // FontPackAdapter leaves out the packs already unzipped in this folder.
        FontManagerUtils.INSTANCE.setFOLDER_EXTRA_ZIP(pathFont);
        listFontPacks = findViewById(R.id.list_font_packs);
        listFontPacks.setLayoutManager(new LinearLayoutManager(this));
        rootEmptyFonts = findViewById(R.id.linear_empty_fonts);
        layoutDownload = findViewById(R.id.layoutDownload);
        // The overlay's visibility is the busy flag that onFontItemClick and onBackPressed check,
        // so it must start hidden.
        layoutDownload.setVisibility(View.GONE);
        progressDownload = findViewById(R.id.progressDownload);
        txtPercent = findViewById(R.id.txtPercent);
        findViewById(R.id.btnBackTitleTextOnPhoto).setOnClickListener(v -> onBackPressed());
        // Network calls are not allowed on Android's main thread, so the catalogue is fetched on a
        // plain thread and the result is posted back.
        new Thread(this::requestListFontPacks).start();
    }

    private void requestListFontPacks() {
        Data data = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(FontsConstants.URL_ROOT_FONT + FILE_LIST_FONT).openConnection();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The \\A delimiter makes the whole body one token. An empty body yields an empty
                // string, for which Gson returns null, so it ends the same way as a network error.
                try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                    data = new Gson().fromJson(scanner.hasNext() ? scanner.next() : "", Data.class);
                }
            }
            connection.disconnect();
        } catch (Exception e) {
            // Connection, I/O and JSON errors all end here. With a non-200 answer data also stays
            // null, and both cases close the screen with the network message.
            data = null;
        }
        // A lambda can only capture an effectively final variable, and data is reassigned above,
        // so its value is copied here.
        Data result = data;
        runOnUiThread(() -> {
            if (result == null || result.getFontPacks() == null) {
                T.show(R.string.message_network_not_available);
                finish();
                return;
            }
            FontPackAdapter adapter = new FontPackAdapter(this, result.getFontPacks(), this);
            adapter.setEmptyFonts(rootEmptyFonts);
            rootEmptyFonts.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            listFontPacks.setAdapter(adapter);
        });
    }

    @Override
    public void onFontItemClick(FontPacks fontPacks, int position) {
        if (layoutDownload.getVisibility() == View.VISIBLE) return;
        layoutDownload.setVisibility(View.VISIBLE);
        progressDownload.setProgress(0);
        txtPercent.setText("0");
        File zip = new File(pathZip, fontPacks.getNameZip() + ".zip");
        String url = FontsConstants.URL_ROOT_FONTS_ZIP_FILE + fontPacks.getNameZip() + ".zip";
        new Thread(() -> new DownloadProgress().run(url, new DownloadProgress.ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                if (contentLength > 0) {
                    // Multiplying before dividing keeps whole percents: 300 of 1200 bytes gives
                    // 30000 / 1200 = 25. With an unknown length (zero or negative) the bar keeps
                    // its last value.
                    int percent = (int) (bytesRead * 100 / contentLength);
                    runOnUiThread(() -> {
                        progressDownload.setProgress(percent);
                        txtPercent.setText(String.valueOf(percent));
                    });
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMessage) {
                runOnUiThread(() -> {
                    layoutDownload.setVisibility(View.GONE);
                    T.show(R.string.message_download_error);
                });
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                // mkdirs returns false when the folder already exists, so isDirectory is checked
                // too. If neither holds, or the copy throws, the overlay is hidden through
                // onFailed.
                boolean saved = zip.getParentFile().mkdirs() || zip.getParentFile().isDirectory();
                try (InputStream in = responseBody.byteStream(); OutputStream out = new FileOutputStream(zip)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
                } catch (Exception e) {
                    saved = false;
                }
                if (!saved) {
                    onFailed(-1, "zip not saved");
                    return;
                }
                try {
                    // The first callback runs on success and the second on extraction failure.
                    // Both return null because the interfaces they implement expect a value.
                    new TextOnExtractFile(folder -> {
                        runOnUiThread(() -> onFontPackReady(fontPacks));
                        return null;
                    }, () -> {
                        runOnUiThread(() -> {
                            layoutDownload.setVisibility(View.GONE);
                            T.show(R.string.zip_extract_fail);
                        });
                        return null;
                    }).unzip(zip.getPath(), pathFont, fontPacks.getNameZip());
                } catch (Exception e) {
                    // An exception thrown by unzip itself is reported as a download error, and the
                    // overlay is hidden.
                    onFailed(-1, e.toString());
                }
            }
        })).start();
    }

    /**
     * Removal goes by the pack's md5 code, not by the tapped position. The adapter cast never
     * meets null, since a tap needs the list that set the adapter.
     */
    private void onFontPackReady(FontPacks fontPacks) {
        layoutDownload.setVisibility(View.GONE);
        sendBroadcast(new Intent(FontsConstants.ACTION_RELOAD_FONTS));
        T.show(R.string.message_download_font_success);
        ((FontPackAdapter) listFontPacks.getAdapter()).removeItemInList(fontPacks.getMd5Code());
    }

    @Override
    public void onBackPressed() {
        // The title bar's back button also goes through here, so neither way leaves the screen
        // while a download runs.
        if (layoutDownload.getVisibility() == View.VISIBLE) return;
        super.onBackPressed();
    }
}
