/*
 * Shows a horizontal list of promoted apps, dropping any app already installed on the device. The
 * filtering happens once, in the constructor. Each card is sized from one pixel value. It shows
 * the app's name in Vietnamese or English depending on the device locale and loads the icon from a
 * URL through Glide. Tapping a card opens the app's detail page and, when the item has an event
 * key, sends that key to MyFirebase.
 */
package g3.magic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import g3.magic.AppUtils;
import g3.magic.R;
import g3.magic.obj.MoreApp;

import java.util.ArrayList;

import lib.myfirebase.MyFirebase;

import mylibsutil.util.UtilLib;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {

    private ArrayList<MoreApp> data;
    private static final String TAG = "GalleryAdapter";
    /**
     * Set once in the constructor. Items added to or removed from the list later do not change the
     * count until a new adapter is built.
     */
    private int mSizeData = 0;
    private int heightItem = 0;
    private Activity activity;
    private int colorText;

    /**
     * The text color defaults to white. A non-empty colorText replaces it, and Color.parseColor
     * throws IllegalArgumentException if it cannot parse the string. A null colorText throws
     * NullPointerException at the isEmpty check.
     */
    public MoreAppAdapter(Activity activity, ArrayList<MoreApp> data, int heightItem, String colorText) {
        this.colorText = Color.parseColor("#FFFFFF");
        this.activity = activity;
        this.data = data;
        this.heightItem = heightItem;
        removeAppIsInstall();
        mSizeData = this.data.size();
        if (!colorText.isEmpty()) {
            this.colorText = Color.parseColor(colorText);
        }
    }

    /**
     * Copies the apps that are not installed into a new list, clears the list the caller passed
     * in, and then adopts the copy. The caller's list therefore ends up empty.
     */
    private void removeAppIsInstall() {
        int SIZE = this.data.size();
        ArrayList<MoreApp> other = new ArrayList<>();
        for (int i = 0; i < SIZE; i++) {
            MoreApp moreApp = this.data.get(i);
            if (!UtilLib.getInstance().appInstalledOrNot(moreApp.getPackage_name(), activity)) {
                other.add(moreApp);
            }
        }
        this.data.clear();
        this.data = other;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        resizeImage(holder);
        // The click handler reads the item at click time, using the position captured when the
        // card was bound.
        holder.layoutRoot.setOnClickListener(v -> {
            UtilLib.getInstance().showDetailApp(activity, data.get(position).getPackage_name());
            String key_send_event_firebase = data.get(position).getKey_send_event_firebase();
            if (key_send_event_firebase != null && !key_send_event_firebase.isEmpty()) {
                MyFirebase.sendEvent(activity, key_send_event_firebase);
            }
        });
        if (AppUtils.isLocaleVn()) {
            holder.txtNameApp.setText(data.get(position).getName_vi());
        } else {
            holder.txtNameApp.setText(data.get(position).getName_en());
        }

        Glide.with(activity)
                .asBitmap()
                .load(data.get(position).getUrl_icon())
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(holder.imgPhotoFrame);
    }

    @Override
    public int getItemCount() {
        return mSizeData;
    }

    /**
     * For heightItem 200, the root width is 220 and the background is 200×200. The inner
     * background is (int)(2.0×96) = 192, and the icon is (int)(1.92×88) = 168, cut down from
     * 168.96.
     */
    private void resizeImage(ViewHolder holder) {
        holder.layoutRoot.getLayoutParams().width = heightItem + 20;
        holder.bg.getLayoutParams().width = heightItem;
        holder.bg.getLayoutParams().height = heightItem;
        int imageSize = (int) ((heightItem / 100.0f) * 96.0f);
        holder.imgBg.getLayoutParams().width = imageSize;
        holder.imgBg.getLayoutParams().height = imageSize;
        imageSize = (int) ((imageSize / 100.0f) * 88.0f);
        holder.imgPhotoFrame.getLayoutParams().width = imageSize;
        holder.imgPhotoFrame.getLayoutParams().height = imageSize;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds one card's views, bound by id from item_more_app.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundedImageView imgPhotoFrame;
        @BindView(R.id.imageBg)
        ImageView imgBg;
        @BindView(R.id.bg)
        View bg;
        @BindView(R.id.layoutRoot)
        LinearLayout layoutRoot;
        @BindView(R.id.txtNameApp)
        TextView txtNameApp;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
