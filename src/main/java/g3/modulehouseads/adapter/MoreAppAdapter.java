/*
 * Fills a RecyclerView with promoted apps, after first dropping every entry whose package is
 * already installed on the device. The constructor filters the list and fixes the item count.
 * onBindViewHolder then sizes each row from heightItem, picks the Vietnamese or English name from
 * the default locale, loads the icon with Glide and sets a tap to open the app's detail through
 * UtilLib. Both the list and the count are read from fields set in the constructor.
 */
package g3.modulehouseads.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import g3.modulehouseads.R;
import g3.modulehouseads.model.MoreAppHouseAds;

import java.util.ArrayList;
import java.util.Locale;

import mylibsutil.util.UtilLib;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {
    private static final String TAG = "GalleryAdapter";
    private Activity activity;
    /**
     * Item count, captured right after filtering. getItemCount returns this value, not
     * data.size().
     */
    private int mSizeData = 0;
    private ArrayList<MoreAppHouseAds> data;
    /**
     * Edge length in pixels that resizeImage derives every view size from.
     */
    private int heightItem = 0;
    /**
     * Default text color, replaced only when the constructor gets a non-empty color string.
     */
    private int colorText=Color.parseColor("#464646");

    public MoreAppAdapter(Activity activity, ArrayList<MoreAppHouseAds> data, int heightItem, String textColor) {
        this.activity = activity;
        this.data = data;
        this.heightItem = heightItem;
        // Filtering has to run before the size is read, so that the count matches the filtered
        // list.
        removeAppIsInstall();
        mSizeData = this.data.size();

        // An empty string keeps the default color. Any other value goes to Color.parseColor, which
        // accepts strings such as #RRGGBB.
        if (!textColor.isEmpty()){
            colorText = Color.parseColor(textColor);
        }

    }

    /**
     * Copies every entry whose package_name is not installed into a new list. It then empties the
     * list passed to the constructor and points data at the copy, so the caller's own list is left
     * empty afterwards.
     */
    private void removeAppIsInstall() {
        int mSize = data.size();
        ArrayList<MoreAppHouseAds> arrayList = new ArrayList<>();
        for (int i = 0; i < mSize; i++) {
            MoreAppHouseAds moreApp = data.get(i);
            if (!UtilLib.getInstance().appInstalledOrNot(moreApp.getPackage_name(), activity)) {
                arrayList.add(moreApp);
            }
        }
        data.clear();
        data = arrayList;


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new ViewHolder when there are no existing view holders
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(MoreAppAdapter.ViewHolder holder, final int position) {

        // Call this method to resize image
        resizeImage(holder);
        // The lambda captures this bind's position, so a tap opens the detail of the entry shown
        // when the row was bound.
        holder.layoutRoot.setOnClickListener(view -> UtilLib.getInstance().showDetailApp(activity, data.get(position).getPackage_name()));
        // The language is checked on every bind, so a locale change shows once rows are rebound.
        if (isLocaleVn()) {
            holder.txtNameApp.setText(data.get(position).getName_vi());
        } else {
            holder.txtNameApp.setText(data.get(position).getName_en());
        }
        holder.txtNameApp.setTextColor(colorText);


        // Load cover image
        Glide.with(activity)
                .asBitmap()
                .load(data.get(position).getUrl_icon())
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(holder.imgPhotoFrame);


    }


    @Override
    public int getItemCount() {
        // Fixed at construction, so it counts only the apps that were not installed at that time.
        return mSizeData;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Looks each view up once by id. imgBg and bg are only resized, while imgPhotoFrame gets the
     * icon and txtNameApp gets the name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgPhotoFrame;
        ImageView imgBg;
        TextView txtNameApp;
        LinearLayout layoutRoot;
        View bg;

        ViewHolder(View itemView) {
            super(itemView);
            imgPhotoFrame = itemView.findViewById(R.id.image);
            txtNameApp = itemView.findViewById(R.id.txtNameApp);
            layoutRoot = itemView.findViewById(R.id.layoutRoot);
            bg = itemView.findViewById(R.id.bg);
            imgBg = itemView.findViewById(R.id.imageBg);
        }
    }

    /**
     * Resize the item views based on heightItem
     *
     * @param holder
     */
    private void resizeImage(ViewHolder holder) {

        // Resize main item

        holder.layoutRoot.getLayoutParams().width = heightItem+20;

        // Resize the layout background
        holder.bg.getLayoutParams().width = heightItem;
        holder.bg.getLayoutParams().height = heightItem;

        // Resize background
        int mWidth = (int) (heightItem / 100.0f * 96);
        // The background is 96% of heightItem and the icon is 88% of that, each truncated to int.
        // With heightItem 200: layoutRoot is 220 wide, bg is 200, imgBg is 192 and the icon is 168
        // (192 × 0.88 = 168.96).
        holder.imgBg.getLayoutParams().width = mWidth;
        holder.imgBg.getLayoutParams().height = mWidth;

        // Resize image
        mWidth = (int) (mWidth / 100.0f * 88);
        holder.imgPhotoFrame.getLayoutParams().width = mWidth;
        holder.imgPhotoFrame.getLayoutParams().height = mWidth;

    }

    /**
     * True when the default locale's language code equals "vi", ignoring case.
     */
    public static boolean isLocaleVn(){
        return getCurrentLocale().equalsIgnoreCase("vi");
    }

    public static String getCurrentLocale() {
        return Locale.getDefault().getLanguage();
    }

}
