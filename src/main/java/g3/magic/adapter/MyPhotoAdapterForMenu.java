/*
 * Shows a grid of the user's photo files in the menu screen. Each card is a square whose size is
 * set from one pixel value, and the image is loaded from the file's absolute path through Glide
 * with a fade-in. The file list and its size are taken once, at construction.
 */
package g3.magic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import g3.magic.R;
import g3.magic.activity.MenuActivity;

import java.io.File;
import java.util.List;

public class MyPhotoAdapterForMenu extends RecyclerView.Adapter<MyPhotoAdapterForMenu.ViewHolder> {

    private List<File> data;
    private static final String TAG = "GalleryAdapter";
    /**
     * Captured in the constructor. Later changes to the list do not change the row count.
     */
    private int mSizeData = 0;
    private int heightItem = 0;
    private MenuActivity menuActivity;

    public MyPhotoAdapterForMenu(MenuActivity menuActivity,List<File> data, int heightItem) {
        this.menuActivity = menuActivity;
        this.data = data;

        mSizeData = this.data.size();
        this.heightItem = heightItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_photo_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        resizeImage(holder);
        // Registering a listener that does nothing makes the image view clickable and consumes the
        // tap.
        holder.imgPhotoFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes the tap without further action
            }
        });
        Glide.with(menuActivity)
                .asBitmap()
                .load(data.get(position).getAbsolutePath())
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(holder.imgPhotoFrame);
    }

    @Override
    public int getItemCount() {
        return mSizeData;
    }

    /**
     * For heightItem 150, the background is 150×150. The inner background is (int)(1.5×96) = 144,
     * and the photo is (int)(1.44×88) = 126, cut down from 126.72.
     */
    private void resizeImage(ViewHolder holder) {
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundedImageView imgPhotoFrame;
        @BindView(R.id.imageBg)
        ImageView imgBg;
        @BindView(R.id.bg)
        View bg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }


    }
}
