/*
 * Shows a RecyclerView list of font packs that are not yet unpacked on the device. Each row is a
 * cover image with a tap target that reports the pack and its position to an OnItemFontClick
 * listener. The constructor reads the unzip folder once and keeps only packs with no matching zip
 * file there. total then mirrors listData's size and is what getItemCount reports.
 * removeItemInList drops one pack by MD5 code, keeps total in step and toggles the empty-state
 * view supplied through setEmptyFonts.
 */
package com.calvomex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvomex.FontManagerUtils;
import com.calvomex.FontsManagerActivity;
import com.calvomex.R;
import com.calvomex.listener.OnItemFontClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.mylibutils.model.FontPacks;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class FontPackAdapter extends RecyclerView.Adapter<FontPackAdapter.FontViewHolder> {
    private static final String TAG = "FontPackAdapter";
    private FontsManagerActivity mContext;
    /**
     * Starts empty and is filled by the constructor's filter; when the folder listing is null it
     * is replaced by the caller's list object itself.
     */
    private List<FontPacks> listData = new ArrayList<>();
    private LinearLayout rootEmptyView;
    /**
     * Cached item count returned by getItemCount, so it must be refreshed every time listData
     * changes.
     */
    private int total = 0;
    private OnItemFontClick mListener;
    private long delayReload = 180;
    File rootFont;
    /**
     * Folder entries read once in the constructor; File.listFiles gives null when the path is not
     * a directory or cannot be read.
     */
    File[] listTabFont;

    public FontPackAdapter(FontsManagerActivity context, List<FontPacks> list, OnItemFontClick listen) {
        this.mContext = context;
        this.mListener = listen;
        try {
            rootFont = new File(FontManagerUtils.getFolderUnZip());
            listTabFont = rootFont.listFiles();
        } catch (Exception e) {
            System.out.print(e);
        }
        // With no listing, nothing is filtered and every pack is shown.
        if (listTabFont != null) {
            //Tìm kiếm font đã tồn tại trên danh sách fonts đã có-> sau đó lọc lại danh sach mới ko bao gồm fonts đã tồn tại
            for (int i = 0; i < list.size(); i++) {
                if (!isFileEx(list.get(i).getNameZip())) {
                    listData.add(list.get(i));
                }
            }
        } else
            listData = list;
        total = listData != null ? listData.size() : 0;
    }

    public void setEmptyFonts(LinearLayout rootEmptyFonts) {
        this.rootEmptyView = rootEmptyFonts;
    }

    public void setDelayReloadTime(long delayReloadTime) {
        this.delayReload = delayReloadTime;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_pack, parent, false);
        return new FontViewHolder(view, mContext);
    }

    /**
     * True when the pack name plus ".zip" contains any listed file name, e.g. "serif" matches a
     * file "serif.zip". It loops without a null check, so it is only reached after the constructor
     * has tested listTabFont.
     */
    private Boolean isFileEx(String fileName) {
        for (File file : listTabFont) {
            if ((fileName + ".zip").contains(file.getName()))
                return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // The click handler captures this adapter position at bind time, so it reports the index
        // the row had when it was last bound.
        final int posClick = holder.getAdapterPosition();
        final FontPacks fontPacks = listData.get(posClick);
        if (fontPacks != null) {
            // The cover name comes from the pack, Vietnamese when the device locale is Vietnamese
            // and the default otherwise, and is appended to a fixed storage path.
            String urlCover = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/font%2FCover%2F"
                    + fontPacks.getCoverDefault() + "?alt=media&token=YOUR_TOKEN";
            if (ExtraUtils.isLocaleVn()) {
                urlCover = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/font%2FCover%2F"
                        + fontPacks.getCoverVi() + "?alt=media&token=YOUR_TOKEN";
            }
            L.d(TAG, "urlCover: " + urlCover);
            ExtraUtils.displayImage(mContext, holder.imgCover, urlCover);
            holder.btnWatchAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onFontItemClick(fontPacks, posClick);
                }
            });
            L.d(TAG, "REFRESH POSITIOn: " + position);
        }
    }


    public void removeItemInList(String md5Code) {
        // Only the first pack with this code is removed. Notifying that single index lets the list
        // animate one row, and total is updated before the list asks for the count again.
        for (int i = 0; i < total; i++) {
            if (listData.get(i).getMd5Code().equals(md5Code)) {
                listData.remove(i);
                total = listData.size();
                notifyItemRemoved(i);
                // The empty view shows only after the last pack is gone and is otherwise
                // INVISIBLE, so it still takes space; nothing changes if setEmptyFonts was never
                // called.
                if (rootEmptyView != null)
                    if (total == 0) {
                        rootEmptyView.setVisibility(View.VISIBLE);
                    } else
                        rootEmptyView.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return total;
    }

    static class FontViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCover;
        private RelativeLayout btnWatchAd;
        private ImageView iconWatchAd;

        FontViewHolder(View itemView, Context context) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.image_cover_font_pack);
            btnWatchAd = itemView.findViewById(R.id.relative_root_watch_ad);
            iconWatchAd = itemView.findViewById(R.id.image_watch_video_ad);
            //resize image icon-item:(720x260).
            DisplayMetrics metrics = ExtraUtils.getDisplayInfo();
            int wImg = metrics.widthPixels;
            // Keeps the 720x260 banner ratio at full screen width, e.g. 1080 px wide gives
            // 1080*260/720 = 390 px high. The cast requires the cover's parent in item_font_pack
            // to be a FrameLayout.
            int hImg = wImg * 260 / 720;
            FrameLayout.LayoutParams paramImg = (FrameLayout.LayoutParams) imgCover.getLayoutParams();
            paramImg.width = wImg;
            paramImg.height = hImg;
            imgCover.setLayoutParams(paramImg);
            //resize icon-ad:(30x28)
            int wIcon = metrics.widthPixels * 30 / 720;
            int hIcon = wIcon * 28 / 30;
            RelativeLayout.LayoutParams paramIcon = (RelativeLayout.LayoutParams) iconWatchAd.getLayoutParams();
            paramIcon.width = wIcon;
            paramIcon.height = hIcon;
            iconWatchAd.setLayoutParams(paramIcon);
        }
    }
}
