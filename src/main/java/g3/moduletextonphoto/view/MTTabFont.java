/*
 * Runs the font-picking panel of the text editor: a four-column grid listing the bundled asset
 * fonts followed by fonts found on storage, plus a button that opens the font download screen.
 * refreshListTabFont rebuilds the shared mlistTextFont through UtilLib's doBackGround and hands it
 * to MTTabFontAdapter on the UI thread in onCompleted. show first compares the adapter's count
 * with the fonts on disk and reloads only when they differ, so fonts that reached the folder since
 * the last load show up on the next opening. Taps on the visible backdrop ask MTOnTabClickHide to
 * close the FONT tab.
 */
package g3.moduletextonphoto.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.FontManagerUtils;
import com.calvomex.FontsManagerReskinActivity;
import com.xiaopo.flying.sticker.TextSticker;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.R2;
import g3.moduletextonphoto.adapter.MTTabFontAdapter;
import g3.moduletextonphoto.entities.MTTextFont;
import g3.moduletextonphoto.interfaces.MTOnTabClickHide;
import g3.moduletextonphoto.utils.FirebaseConstants;
import g3.moduletextonphoto.utils.MTAppConst;
import g3.moduletextonphoto.utils.MTAppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import lib.myfirebase.MyFirebase;
import lib.mylibutils.MyLog;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.util.UtilLib;

public class MTTabFont implements View.OnClickListener {
    private static final String TAG = "TabFont";
    private TextSticker textSticker;
    private Activity mActivity;
    @BindView(R2.id.tabFont)
    RelativeLayout tabFont;
    @BindView(R2.id.list_tab_font)
    RecyclerView listTabFont;
    private MTTabFontAdapter mAdapterFont;
    @BindView(R2.id.ivAdd)
    ImageView ivAdd;
    @BindView(R2.id.viewClickFont)
    RelativeLayout viewClickFont;
    private MTOnTabClickHide onTabClickHide;
    /**
     * Replaced with a new list on each refresh and passed to the adapter once the refresh
     * completes.
     */
    private ArrayList<MTTextFont> mlistTextFont = new ArrayList<>();
    private View mFooterDownload;

    public MTTabFont(Activity mActivity, OnTabFont onTabFont) {
        this.mActivity = mActivity;
        // Binding against the activity needs its layout to hold every bound view already, so the
        // font tab layout must be set before this constructor runs.
        ButterKnife.bind(this, mActivity);
        tabFont.setOnClickListener(this);
        viewClickFont.setOnClickListener(this);
        // The third argument is run from inside the adapter; it logs the same event as the ivAdd
        // touch below and opens the download screen.
        mAdapterFont = new MTTabFontAdapter(mActivity, onTabFont, () -> {
            MyFirebase.sendEvent(mActivity, "PHOTOEDITTOR_CLICK_BUTTON_DOWNLOAD_FONT");
            showDownloadFontsScreen();

            return null;
        });
        listTabFont.setLayoutManager(new GridLayoutManager(tabFont.getContext(), 4));
        listTabFont.setAdapter(mAdapterFont);
        // Marks as selected only the entries whose Typeface is the very same object as the one
        // picked, clears all others, and redraws the whole grid.
        mAdapterFont.setOnTabFontNew(typeface -> {

            for (MTTextFont mtTextFont : mAdapterFont.getListFont()) {
                if (mtTextFont.getTypeface() == typeface) {
                    mtTextFont.setSelected(true);
                } else {
                    mtTextFont.setSelected(false);
                }
            }
            mAdapterFont.notifyDataSetChanged();
        });
        MTAppUtils.setOnCustomTouchViewScale(ivAdd, (pV, pEvent) -> {
            MyFirebase.sendEvent(mActivity, "PHOTOEDITTOR_CLICK_BUTTON_DOWNLOAD_FONT");
            showDownloadFontsScreen();
        });
        // Starts the first load; the grid fills when onCompleted hands the list over.
        refreshListTabFont();
    }

    public void setTextSticker(TextSticker textSticker) {
        this.textSticker = textSticker;
    }

    /**
     * Called from show so that only a changed font count triggers a reload.
     */
    private void checkFontAndDownloadFont() {
        if (isCountingFontChanged()) {
            refreshListTabFont();
        }
    }

    /**
     * The extras tell the download screen where to extract fonts and where to keep zips; the
     * extract folder is the one refreshListTabFont and isCountingFontChanged scan.
     */
    public void showDownloadFontsScreen() {
        Intent intent = new Intent(mActivity, FontsManagerReskinActivity.class);
        intent.putExtra("PATH_TO_SAVE_FONT", MTAppConst.FOLDER_SAVE_FONT_EXTRACT);
        intent.putExtra("PATH_TO_SAVE_ZIP", MTAppConst.FOLDER_SAVE_ZIP);
        intent.putExtra("KEY_FIREBASE_RELOAD_DATA", "ALL_REQUEST_RELOAD_FONTS");
        intent.putExtra("FIREBASE_DEFAULT_ID", FirebaseConstants.getDefaultValues());
        mActivity.startActivity(intent);
    }

    /**
     * Appends one entry per file that Typeface can load; a null array, as listFiles returns for a
     * folder it cannot read, is ignored, and a file that fails to load is skipped with its stack
     * trace printed.
     */
    private void addMoreFonts(File[] fonts) {
        if (fonts == null) return;
        if (mlistTextFont == null) {
            mlistTextFont = new ArrayList<>();
        }
        for (File font : fonts) {
            try {
                Typeface tf = Typeface.createFromFile(font.getAbsolutePath());
                MTTextFont mtTextFont = new MTTextFont();
                mtTextFont.setTypeface(tf);
                mlistTextFont.add(mtTextFont);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void addFontFromAssets() {
        AssetManager mngr = mActivity.getAssets();
        // Replacing the list here drops the fonts of the previous load, so this must run before
        // addMoreFonts appends the ones on storage.
        mlistTextFont = new ArrayList<>();
        try {
            String[] list = mngr.list("fonts");
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    try {
                        // A bad asset loses only its own entry, while an IOException from listing
                        // the folder leaves the list empty.
                        Typeface tf = Typeface.createFromAsset(mActivity.getAssets(), "fonts/" + list[i]);
                        MTTextFont mtTextFont = new MTTextFont();
                        mtTextFont.setTypeface(tf);
                        mlistTextFont.add(mtTextFont);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void refreshListTabFont() {
        MyLog.e("start refreshListTabFont() ");
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isMainThread) {
                // Assets are added first and storage second, so bundled fonts come before
                // downloaded ones in the grid.
                addFontFromAssets();
                File folderFont;
                if (FontManagerUtils.isTHanQ()) {
                    folderFont = new File(FontManagerUtils.getFolderUnZip());
                } else {
                    folderFont = new File(MTAppConst.FOLDER_SAVE_FONT_EXTRACT);
                }

                // When isTHanQ is true the folder's own files are loaded as fonts; otherwise fonts
                // are read from each subfolder and plain files at the top level are skipped.
                if (folderFont.exists() && folderFont.length() > 0) {
                    File[] folderSuborFiles = folderFont.listFiles();
                    if (FontManagerUtils.isTHanQ()) {
                        addMoreFonts(folderSuborFiles);
                    } else {
                        if (folderSuborFiles != null) {
                            for (File suborFile : folderSuborFiles) {
                                if (suborFile.isDirectory() && mAdapterFont != null) {
                                    File[] fonts = suborFile.listFiles();
                                    addMoreFonts(fonts);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {
                // The list is handed over on the UI thread because views may only be touched
                // there; the adapter is reattached if the RecyclerView has none, otherwise told
                // that all its data changed.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapterFont != null) {
                            MyLog.e("start mlistTextFont size = " + mlistTextFont.size());
                            mAdapterFont.setListFont(mlistTextFont);
                            if (listTabFont.getAdapter() == null) {
                                listTabFont.setAdapter(mAdapterFont);
                            } else {
                                mAdapterFont.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        });
    }

    public void show() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                // An already visible panel gets no reload check and no second slide-in.
                if (tabFont.getVisibility() == View.VISIBLE) {
                    return;
                }

                // Runs before the panel is made visible; any reload it starts delivers its list
                // through onCompleted.
                checkFontAndDownloadFont();
                viewClickFont.setVisibility(View.VISIBLE);
                tabFont.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_in_bottom);
                tabFont.startAnimation(animation);
            }
        });
    }

    public void hide(boolean isAnimation) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (tabFont.getVisibility() == View.GONE) {
                    return;
                }
                viewClickFont.setVisibility(View.GONE);
                // The slide-out starts and the panel is set GONE in the same step; without the
                // flag it disappears at once.
                if (isAnimation) {
                    Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_out_bottom);
                    tabFont.startAnimation(animation);
                }
                tabFont.setVisibility(View.GONE);
            }
        });
    }

    public boolean isShow() {
        return tabFont.getVisibility() == View.VISIBLE;
    }

    private boolean isCountingFontChanged() {
        if (mAdapterFont == null) {
            return true;
        }
        // Compares the adapter's item count with the asset fonts plus the files in each subfolder
        // of the extract folder: 10 assets and two subfolders holding 3 and 2 files give 15, so a
        // count of 15 skips the reload and any other count triggers one.
        int fontOnStore = mAdapterFont.getItemCount();
        File folderFont = new File(MTAppConst.FOLDER_SAVE_FONT_EXTRACT);
        int total = 0;
        if (folderFont.exists() && folderFont.listFiles() != null) {
            for (File file : folderFont.listFiles()) {
                if (file.isDirectory()) {
                    if (file.listFiles() != null) {
                        total += file.listFiles().length;
                    }
                }
            }
        }
        // Used only if listing the assets throws.
        int fontOnAssets = 10;
        try {
            fontOnAssets = mActivity.getAssets().list("fonts").length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return !(fontOnStore == fontOnAssets + total);
    }

    @Override
    public void onClick(View v) {
        // The panel shares this listener, so taps on it are consumed without effect; only the
        // backdrop closes the tab, and onTabClickHide must have been set by then.
        if (v.getId() == R.id.viewClickFont) {
            if (isShow()) {
                onTabClickHide.onTabClickHide(MTManagerTextEditor2.TAB.FONT);
            }
        }
    }

    public MTOnTabClickHide getOnTabClickHide() {
        return onTabClickHide;
    }

    public void setOnTabClickHide(MTOnTabClickHide onTabClickHide) {
        this.onTabClickHide = onTabClickHide;
    }

    public interface OnTabFont {
        void OnFontChange(Typeface typeface);
    }
}
