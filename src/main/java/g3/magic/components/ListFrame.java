/*
 * Shows a strip of frame thumbnails and passes the user's chosen frame back to the photo editor.
 * The constructor binds the panel views, then attaches ListFrameAdapter over a PhotoFrames
 * catalogue and scrolls near the current frame. The adapter builds each item's thumbnail URL from
 * the catalogue's start link, folder and a 1-based frame number and loads it with Glide. A tap
 * builds the full-size frame URL, sends it to the activity through OnListFrame, and redraws the
 * old and new highlighted items. Cancel, apply and back all hide the panel and show the editor's
 * top toolbar again.
 */
package g3.magic.components;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.interfaces.OnListFrame;

import lib.mylibutils.model.PhotoFrames;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

/**
 * Handles taps on the cancel and apply buttons, registered through UtilLib's touch-scale helper in
 * findID.
 */
public class ListFrame implements OnCustomClickListener {
    @BindView(R.id.layoutBottomListFrame)
    LinearLayout layoutBottomListFrame;
    @BindView(R.id.frameCancel)
    ImageView frameCancel;
    @BindView(R.id.frameApply)
    LinearLayout frameApply;
    @BindView(R.id.loadingListFrame)
    ProgressBar loadingListFrame;
    @BindView(R.id.horizontal_recycler_view)
    RecyclerView recyclerViewListFrame;
    /**
     * Not a ButterKnife field, so ListFrame_ViewBinding leaves it alone; findID looks it up
     * itself, and the null checks in setVisibleLayout and onBackPressed guard it.
     */
    RelativeLayout layoutListFrame;

    /**
     * Set in findID and handed to the adapter, so findID must run before the adapter is built.
     */
    private int heightListFrame;
    private int widthFrameItem;
    private PhotoEditorActivity photoEditorActivity;
    /**
     * Numerator of a fraction over 40: 12 / 40 gives 30% of the screen height.
     */
    private float PERCENT_HEIGHT_LIST_FILTER = 12;
    private OnListFrame onListFrame;

    /**
     * The activity serves as both host and OnListFrame listener, so it must implement that
     * interface or the assignment below will not compile.
     */
    public ListFrame(final PhotoEditorActivity photoEditorActivity, View rootView, PhotoFrames photoFrames) {
        this.photoEditorActivity = photoEditorActivity;
        onListFrame = photoEditorActivity;
        findID(rootView);
        recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(photoEditorActivity, LinearLayoutManager.HORIZONTAL, false));

        // Thumbnail taps go straight from the adapter to onListFrame; ListFrame is not in that
        // path.
        ListFrameAdapter frameAdapter = new ListFrameAdapter(photoEditorActivity, photoFrames, heightListFrame, onListFrame);
        recyclerViewListFrame.setAdapter(frameAdapter);
        // Bring the currently selected frame into view
        if (photoFrames.getPhotoFramePosition() < (photoFrames.getTotalImage() - 4) && photoFrames.getPhotoFramePosition() > 3) {
            // Keeps the selected frame a few items in from the left edge. Example: position 10 of
            // 30 passes both tests (10 < 26, 10 > 3), so it scrolls to 7. Near either end, say
            // position 2, it scrolls to position - 1 instead.
            recyclerViewListFrame.scrollToPosition(photoFrames.getPhotoFramePosition() - 3);
        } else
            recyclerViewListFrame.scrollToPosition(photoFrames.getPhotoFramePosition() - 1);

    }


    private void findID(View view) {
        ButterKnife.bind(this, view);
        layoutListFrame = view.findViewById(R.id.layoutListFrame);

        // Setting a click listener makes the bottom bar clickable, so taps on it are consumed
        // there and don't pass through to views behind the panel.
        layoutBottomListFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

            }
        });

        UtilLib.getInstance().setOnCustomTouchViewScale(frameCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(frameApply, this);

        // Example: a 1920 px screen gives 1920 / 40 * 12 = 576 px, truncated to int.
        heightListFrame = (int) (SCREEN.height / 40f * PERCENT_HEIGHT_LIST_FILTER);
    }

    /**
     * Takes a View visibility constant (VISIBLE, GONE, INVISIBLE) and applies it through UtilLib's
     * handler.
     */
    public void setVisibleLayout(final int visible) {
        if (layoutListFrame == null)
            return;
        // Returning early when nothing changes keeps the fade-in from replaying on a panel that is
        // already showing.
        if (layoutListFrame.getVisibility() == visible)
            return;
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutListFrame.setVisibility(visible);

                // Only showing is animated; hiding takes effect at once.
                if (visible == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutListFrame.startAnimation(animation);
                }
            }
        });
    }


    @Override
    public void OnCustomClick(final View v, MotionEvent ev) {
        // Both buttons lead to the same close path, and no frame choice is undone here.
        switch (v.getId()) {
            case R.id.frameCancel: {
                frameCancel();
            }
            break;

            case R.id.frameApply: {
                frameCancel();
            }
            break;
        }
    }

    /**
     * Hides the frame panel and brings back the editor's top toolbar in its place.
     */
    private void frameCancel() {
        setVisibleLayout(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * Returns true when the back press was used to close the panel. It returns false when the
     * panel is already hidden or was never found, so the caller can do its own back handling.
     */
    public boolean onBackPressed() {
        if (layoutListFrame == null)
            return false;
        if (layoutListFrame.getVisibility() == View.VISIBLE) {
            frameCancel();
            return true;
        }
        return false;
    }

    public OnListFrame getOnListFrame() {
        return onListFrame;
    }

    /**
     * Lists getTotalImage() items. Adapter position p stands for frame number p + 1.
     */
    static class ListFrameAdapter extends RecyclerView.Adapter<ListFrameAdapter.MyViewHolder> {

        private String mCategory;
        private PhotoEditorActivity photoEditorActivity;
        private PhotoFrames photoFrames;
        private int heightListFrame;
        /**
         * 0-based adapter position of the highlighted item; -1 means nothing is highlighted.
         */
        private int positionSelect = -1;
        private OnListFrame onListFrame;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageThumbFrame;
            RelativeLayout rlFrameState;

            public MyViewHolder(View view) {
                super(view);
                imageThumbFrame = (ImageView) view.findViewById(R.id.image_thumb_frame);
                rlFrameState = (RelativeLayout) view.findViewById(R.id.rlFrameState);
            }
        }

        ListFrameAdapter(PhotoEditorActivity photoEditorActivity, PhotoFrames photoFrames, int heightListFrame, OnListFrame onListFrame1) {
            this.photoEditorActivity = photoEditorActivity;
            this.photoFrames = photoFrames;
            this.mCategory = photoFrames.getFolder();
            this.heightListFrame = heightListFrame;
            this.onListFrame = onListFrame1;
            // The catalogue's frame position is 1-based, so subtract 1 to get the adapter
            // position. Example: frame 5 highlights adapter item 4.
            this.positionSelect = photoFrames.getPhotoFramePosition() - 1;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // Inflated with attachToRoot false, so RecyclerView can add and remove the item view
            // itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_frame, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
//            Display thumb
            final int position_image = position + 1;
            // Example: adapter position 0 requests thumbnail frame_1.png in the catalogue folder's
            // thumb subfolder. The %2F sequences are percent-encoded slashes inside a single path
            // segment.
            String url = photoFrames.getStartLink() + mCategory + "%2Fthumb%2Fframe_" + position_image + ".png?alt=media&token=YOUR_THUMB_TOKEN";
            RequestBuilder requestBuilder = Glide.with(photoEditorActivity).load(url)
                    .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // DiskCacheStrategy.ALL keeps both the fetched source and the decoded result, so
            // rebinding a recycled item can be served from cache.
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The drawable is turned into a bitmap, set on the view and faded in by hand.
                    // Returning false still lets Glide deliver the resource to the target passed
                    // to into().
                    if (resource == null)
                        return false;
                    Bitmap bitmap = ExtraUtils.drawableToBitmap(resource);
                    holder.imageThumbFrame.setImageBitmap(bitmap);
                    Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    holder.imageThumbFrame.startAnimation(animation);
                    return false;
                }
            }).into(holder.imageThumbFrame);

            Log.d("TAG_FRAME", "positionSelect=" + positionSelect);
            // Every bind sets the highlight explicitly, so a recycled view never keeps a stale
            // highlight from an earlier position.
            if (positionSelect == position)
                holder.rlFrameState.setVisibility(View.VISIBLE);
            else
                holder.rlFrameState.setVisibility(View.GONE);
            // The listener captures this bind's position and position_image, and it is replaced
            // each time the holder is rebound.
            UtilLib.getInstance().setOnCustomTouchViewScale(holder.imageThumbFrame, new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent ev) {
                    // Same pattern as the thumbnail URL but without the thumb subfolder, giving
                    // the full-size frame image.
                    String url = photoFrames.getStartLink() + mCategory + "%2Fframe_" + position_image + ".png?alt=media&token=YOUR_FRAME_TOKEN";
                    if (onListFrame != null) {
                        // The selection is updated before the callback so the two
                        // notifyItemChanged calls below redraw the right items.
                        int oldPositionSelected = positionSelect;
                        positionSelect = position;
                        onListFrame.OnItemFrameClick(url, position_image);
                        // Rebinding the old item clears its highlight, and rebinding the new one
                        // shows it.
                        notifyItemChanged(oldPositionSelected);
                        notifyItemChanged(positionSelect);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // Item count comes from the catalogue, so the number of thumbnail URLs requested
            // matches getTotalImage().
            return photoFrames.getTotalImage();
        }
    }
}
