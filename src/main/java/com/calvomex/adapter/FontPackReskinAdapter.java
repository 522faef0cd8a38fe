/*
 * Shows font packs in a RecyclerView for the reskinned screen. Each cell is a cover image, and a
 * tap on the cell or the image reports the pack and its position to an OnItemFontClick listener.
 * The constructor lists the unzip folder once and keeps only packs whose zip file is not found
 * there. total mirrors listData's size for getItemCount. Binding also hides any row whose pack
 * matches that same listing. removeItemInList deletes one pack by MD5 code and toggles the
 * empty-state view given through setEmptyFonts.
 */
package com.calvomex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvomex.FontManagerUtils;
import com.calvomex.FontsManagerReskinActivity;
import com.calvomex.R;
import com.calvomex.listener.OnItemFontClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.mylibutils.model.FontPacks;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class FontPackReskinAdapter extends RecyclerView.Adapter<FontPackReskinAdapter.FontViewHolder> {
    private static final String TAG = "FontPackAdapter";
    private FontsManagerReskinActivity mContext;
    /**
     * Initialised to an empty list, so the constructor's null test always passes and the filter
     * loop always runs.
     */
    private List<FontPacks> listData = new ArrayList<>();
    private LinearLayout rootEmptyView;
    /**
     * Count handed to the RecyclerView; kept equal to listData.size() after construction and after
     * each removal.
     */
    private int total = 0;
    private OnItemFontClick mListener;
    private long delayReload = 180;
    File rootFont;
    /**
     * Snapshot of the unzip folder taken at construction; may be null when the folder is missing
     * or unreadable.
     */
    File[] listTabFont;

    public FontPackReskinAdapter(FontsManagerReskinActivity context, List<FontPacks> list, OnItemFontClick listen) {
        this.mContext = context;
        this.mListener = listen;
        try {
            rootFont = new File(FontManagerUtils.getFolderUnZip());
            listTabFont = rootFont.listFiles();
        } catch (Exception e) {
            System.out.print(e);
        }
        // Adds each pack whose zip name is not matched by a file in the snapshot; the caller's
        // list itself is left unchanged.
        if (listData != null) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_pack_reskin, parent, false);
        return new FontViewHolder(view, mContext);
    }

    /**
     * Returns false when the snapshot is null or empty. Otherwise it is true when the name plus
     * ".zip" contains a listed file name, e.g. "serif" against "serif.zip".
     */
    private Boolean isFileEx(String fileName) {
        if (listTabFont != null && listTabFont.length > 0)
            for (File file : listTabFont) {
                if ((fileName + ".zip").contains(file.getName()))
                    return true;
            }
        return false;
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        final int posClick = holder.getAdapterPosition();
        final FontPacks fontPacks = listData.get(posClick);
        if (fontPacks != null) {
            // Re-checks the pack against the construction-time snapshot and collapses matching
            // rows with GONE, so they take no space in the grid.
            if (isFileEx(fontPacks.getNameZip()))
                holder.itemView.setVisibility(View.GONE);
            else
                holder.itemView.setVisibility(View.VISIBLE);
            // Cover values are used directly as image addresses, with the Vietnamese one chosen
            // when the device locale is Vietnamese.
            String urlCover = fontPacks.getCoverDefault();
            if (ExtraUtils.isLocaleVn()) {
                urlCover = fontPacks.getCoverVi();
            }
            L.d(TAG, "urlCover: " + urlCover);
            ExtraUtils.displayImage(mContext, holder.imgCover, urlCover);
            // The same listener is bound to the whole cell and to the cover image, because the
            // image can take the tap before the cell sees it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onFontItemClick(fontPacks, posClick);
                }
            });
            holder.imgCover.setOnClickListener(new View.OnClickListener() {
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
        // Stops at the first pack with the given code. It removes that pack, refreshes total and
        // notifies its index so only that cell animates out.
        for (int i = 0; i < total; i++) {
            if (listData.get(i).getMd5Code().equals(md5Code)) {
                listData.remove(i);
                total = listData.size();
                notifyItemRemoved(i);
                // Does nothing unless setEmptyFonts was called. Otherwise it shows the empty view
                // at zero packs and makes it INVISIBLE, which still takes space, while packs
                // remain.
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
            //resize image icon-item: half the screen width minus 12dp, width/height ratio 1.25.
            DisplayMetrics metrics = ExtraUtils.getDisplayInfo();
            // Two cells per row: half the screen width minus 12 dp. For example, 1080 px with a
            // 320 xdpi screen gives 540 - 24 = 516 px wide and (int)(516/1.25) = 412 px high,
            // truncated from 412.8.
            int wImg = metrics.widthPixels / 2 - dpToPx(12, itemView.getContext());
            int hImg = (int) (wImg / (1.25f));
            // The cast requires the cover's parent in item_font_pack_reskin to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams paramImg = (RelativeLayout.LayoutParams) imgCover.getLayoutParams();
            paramImg.width = wImg;
            paramImg.height = hImg;
            imgCover.setLayoutParams(paramImg);
        }

        public int dpToPx(int dp, Context context) {
            // The scale is horizontal dpi over 160, so 12 dp at 320 xdpi is 24 px after rounding.
            float density = context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
            return Math.round(dp * density);
        }
    }
}
