/*
 * ListView adapter that shows every font pack in the given list as a full-width cover banner with
 * a watch-ad button that reports the pack and position to an OnItemFontClick listener. Unlike the
 * RecyclerView adapters it does not filter packs against the unzip folder. It keeps the caller's
 * list object and a cached count. Removing a pack by MD5 code changes that shared list, refreshes
 * the whole list and toggles the empty view supplied through setEmptyFonts.
 */
package com.calvomex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvomex.FontsConstants;
import com.calvomex.R;
import com.calvomex.listener.OnItemFontClick;

import java.util.List;

import lib.mylibutils.model.FontPacks;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class FontPacksAdapter_ForListView extends BaseAdapter {
    private Context mContext;
    private List<FontPacks> listData;
    private LinearLayout rootEmptyView;
    private int total = 0;
    private OnItemFontClick mListener;

    public FontPacksAdapter_ForListView(Context context, List<FontPacks> list, OnItemFontClick listen) {
        this.mContext = context;
        this.mListener = listen;
        // Keeps the caller's list object, so removeItemInList also removes from the list the
        // caller holds.
        this.listData = list;
        // A null list gives a count of zero, so getView is never asked for rows.
        total = listData != null ? listData.size() : 0;
    }

    public void setEmptyFonts(LinearLayout rootEmptyFonts) {
        this.rootEmptyView = rootEmptyFonts;
    }

    @Override
    public int getCount() {
        return total;
    }

    @Override
    public Object getItem(int position) {
        if (listData != null)
            return listData.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the adapter does not declare stable ids.
        return 0;
    }


    public void removeItemInList(String md5Code) {
        // Only the first pack with the code is removed. notifyDataSetChanged redraws every row,
        // since ListView has no per-item remove notice.
        for (int i = 0; i < total; i++) {
            if (listData.get(i).getMd5Code().equals(md5Code)) {
                listData.remove(i);
                total = listData.size();
                notifyDataSetChanged();
                // Shows the empty view only once the list is empty and hides it as INVISIBLE
                // otherwise; it is skipped if setEmptyFonts was never called.
                if (rootEmptyView != null)
                    if (total == 0) {
                        rootEmptyView.setVisibility(View.VISIBLE);
                    } else
                        rootEmptyView.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    /**
     * Cached view references stored in each row's tag, so findViewById and sizing run only when a
     * row is first inflated.
     */
    private class ViewHolder {
        private ImageView imgCover;
        private RelativeLayout btnWatchAd;
        private ImageView iconWatchAd;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused by the ListView; inflation, lookup and sizing happen only for a new row,
        // and a reused row keeps its earlier layout sizes.
        if (convertView == null) {
            LayoutInflater ml = LayoutInflater.from(mContext);
            convertView = ml.inflate(R.layout.item_font_pack, parent, false);

            //anhxa
            final ViewHolder hd = new ViewHolder();
            hd.imgCover = convertView.findViewById(R.id.image_cover_font_pack);
            hd.btnWatchAd = convertView.findViewById(R.id.relative_root_watch_ad);
            hd.iconWatchAd = convertView.findViewById(R.id.image_watch_video_ad);

            //resize image icon-item:(720x260).
            DisplayMetrics metrics = ExtraUtils.getDisplayInfo();
            int wImg = metrics.widthPixels;
            // Full screen width at a 720x260 banner ratio, e.g. 1080 px gives a 390 px height. The
            // cast requires a FrameLayout parent.
            int hImg = wImg * 260 / 720;
            FrameLayout.LayoutParams paramImg = (FrameLayout.LayoutParams) hd.imgCover.getLayoutParams();
            paramImg.width = wImg;
            paramImg.height = hImg;
            hd.imgCover.setLayoutParams(paramImg);

            //resize icon-ad:(30x28)
            int wIcon = metrics.widthPixels * 30 / 720;
            int hIcon = wIcon * 28 / 30;
            RelativeLayout.LayoutParams paramIcon = (RelativeLayout.LayoutParams) hd.iconWatchAd.getLayoutParams();
            paramIcon.width = wIcon;
            paramIcon.height = hIcon;
            hd.iconWatchAd.setLayoutParams(paramIcon);

            convertView.setTag(hd);
            //end custom item
        }

        final FontPacks fontPacks = listData.get(position);
        if (fontPacks != null) {
            final ViewHolder hd = (ViewHolder) convertView.getTag();
            // The cover name is picked by locale, Vietnamese or default, and appended to
            // FontsConstants.URL_ROOT_FONTS_COVER.
            String urlCover = FontsConstants.URL_ROOT_FONTS_COVER + (ExtraUtils.isLocaleVn() ? fontPacks.getCoverVi() : fontPacks.getCoverDefault());
            L.d("BAZOOKA", "URL IMAGE: " + urlCover);
            ExtraUtils.displayImage(mContext, hd.imgCover, urlCover);
            // The listener is set again on every bind so that a reused row reports its current
            // pack and position.
            hd.btnWatchAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onFontItemClick(fontPacks, position);
                }
            });
        }
        return convertView;
    }
}
