/*
 * Runs the photo editor's bottom toolbar, a row of buttons that scrolls sideways. It binds the
 * toolbar views from the activity, shows only the buttons that suit the editor mode, sets their
 * widths and sends taps to the activity through the OnToolsMasterBottom callbacks. Every tap
 * reaches OnCustomClick and passes a 300 ms debounce shared by all buttons. Buttons that open a
 * panel then go through btnClickChange, which keeps one highlighted button in btnOld. A highlight
 * tints a button's icon and label, so every child of the toolbar row must be a LinearLayout
 * holding an ImageView and then a TextView.
 */
package g3.magic.components;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.enums.SortTabIcon;
import g3.magic.enums.TypePhotoEditor;
import g3.magic.interfaces.OnToolsMasterBottom;

import lib.admob.MyAdMob;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

public class ToolsMasterBottom implements OnCustomClickListener {
    @BindView(R.id.layoutToolsMaster)
    LinearLayout layoutToolsMaster;
    @BindView(R.id.btnFrame)
    LinearLayout btnFrame;
    @BindView(R.id.btnSticker)
    LinearLayout btnSticker;
    @BindView(R.id.btnOverlay)
    LinearLayout btnOverlay;
    @BindView(R.id.btnFilterNew)
    LinearLayout btnFilterNew;
    @BindView(R.id.btnEffect)
    LinearLayout btnEffect;
    @BindView(R.id.btnText)
    LinearLayout btnText;
    @BindView(R.id.btnBackground)
    LinearLayout btnColor;
    @BindView(R.id.btnShare)
    LinearLayout btnShare;
    @BindView(R.id.btnBlur)
    LinearLayout btnBlur;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.btnBorder)
    LinearLayout btnBorder;
    @BindView(R.id.btnBorderLayout)
    LinearLayout btnBorderLayout;
    @BindView(R.id.btnCrop)
    LinearLayout btnCrop;
    @BindView(R.id.btnTriggerAds)
    LinearLayout btnTriggerAds;

    @BindView(R.id.iconFrame)
    ImageView iconFrame;
    @BindView(R.id.iconSticker)
    ImageView iconSticker;
    @BindView(R.id.iconOverlay)
    ImageView iconOverlay;
    @BindView(R.id.iconFilterNew)
    ImageView iconFilterNew;
    @BindView(R.id.iconEffect)
    ImageView iconEffect;
    @BindView(R.id.iconText)
    ImageView iconText;
    @BindView(R.id.iconBackground)
    ImageView iconColor;
    @BindView(R.id.iconShare)
    ImageView iconShare;
    @BindView(R.id.iconBlur)
    ImageView iconBlur;
    @BindView(R.id.iconLayout)
    ImageView iconLayout;
    @BindView(R.id.iconCrop)
    ImageView iconCrop;
    @BindView(R.id.iconTriggerAds)
    ImageView iconTriggerAds;

    @BindView(R.id.txtSticker)
    TextView txtSticker;

    @BindView(R.id.horizontalScrollViewToolMasterBottom)
    HorizontalScrollView horizontalScrollViewToolMasterBottom;

    /**
     * The highlighted button, or null when none is highlighted. setColorForBtn writes this field
     * on every call, so a caller that only removes highlights must set it back to null afterwards.
     */
    private LinearLayout btnOld;
    private PhotoEditorActivity photoEditorActivity;
    /**
     * Editor mode, read once in the constructor; findID uses it to decide which buttons stay
     * visible.
     */
    private TypePhotoEditor type_photo_editor;
    /**
     * Receiver of every button callback. findID sets it to the activity at its end, so the
     * activity itself must implement OnToolsMasterBottom.
     */
    private OnToolsMasterBottom onToolsMasterBottom;

    /**
     * The mode is read before findID runs because findID's visibility rules depend on it.
     */
    public ToolsMasterBottom(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        type_photo_editor = photoEditorActivity.getTypePhotoNeedEdit();
        findID();
    }

    private void findID() {
        // Fills every @BindView field from the activity's views through
        // ToolsMasterBottom_ViewBinding. The activity's content view must already hold these ids,
        // or this call throws.
        ButterKnife.bind(this, photoEditorActivity);

        // The height is known only after the first layout pass, so it is read then and the
        // listener is removed, which records it once. Until that pass, getHeightLayoutBottom
        // returns 0.
        layoutToolsMaster.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                heightLayoutBottom = layoutToolsMaster.getHeight();
                ExtraUtils.removeGlobalOnLayoutListener(layoutToolsMaster, this);

            }
        });

        // All children are made visible before the mode rules below hide some, so which buttons
        // show depends only on the mode. The cast requires each child to be a LinearLayout.
        for (int i = 0; i < layoutToolsMaster.getChildCount(); i++) {
            LinearLayout ll = (LinearLayout) layoutToolsMaster.getChildAt(i);
            ll.setVisibility(View.VISIBLE);
        }

        // Every button, the ad button included, reports its taps to OnCustomClick on this object.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnFrame, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnSticker, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnFilterNew, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnOverlay, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnEffect, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnText, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnColor, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBorder, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShare, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBlur, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnLayout, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBorderLayout, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnCrop, ToolsMasterBottom.this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnTriggerAds, ToolsMasterBottom.this);

        // Any other mode keeps all buttons visible. btnFrame is hidden in all three modes, while
        // Sticker, Overlay, Text, Share and TriggerAds stay visible in each.
        if (type_photo_editor == TypePhotoEditor.PHOTO_EDITOR) {
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);
        } else if (type_photo_editor == TypePhotoEditor.PHOTO_COLLAGE) {
            btnBlur.setVisibility(View.GONE);
            btnCrop.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);
            btnBorderLayout.setVisibility(View.GONE);
            btnFilterNew.setVisibility(View.GONE);
        } else if (type_photo_editor == TypePhotoEditor.PHOTO_FRAME) {
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnBlur.setVisibility(View.GONE);
            btnCrop.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);
            btnBorderLayout.setVisibility(View.GONE);
        }


        //Mỗi button rộng bằng 1/5.5 màn hình, người dùng trượt ngang để thấy các button còn lại
        int w = (int) ((float) SCREEN.width / 5.5f);

        // Example: with SCREEN.width 1080, 1080 / 5.5 = 196.36, which is cut to 196 px per button.
        // Hidden buttons are GONE and take no space, so only the visible buttons set how far the
        // row scrolls.
        btnFilterNew.getLayoutParams().width = w;
        btnFrame.getLayoutParams().width = w;
        btnSticker.getLayoutParams().width = w;
        btnOverlay.getLayoutParams().width = w;
        btnEffect.getLayoutParams().width = w;
        btnText.getLayoutParams().width = w;
        btnColor.getLayoutParams().width = w;
        btnShare.getLayoutParams().width = w;
        btnBlur.getLayoutParams().width = w;
        btnLayout.getLayoutParams().width = w;
        btnBorder.getLayoutParams().width = w;
        btnBorderLayout.getLayoutParams().width = w;
        btnCrop.getLayoutParams().width = w;
        btnTriggerAds.getLayoutParams().width = w;

        setOnToolsMasterBottom(photoEditorActivity);
    }

    /**
     * Stays 0 until the layout listener in findID runs.
     */
    private int heightLayoutBottom = 0;

    /**
     * Tint for the highlighted button; colorUnSelect, white, restores the normal look.
     */
    private int colorSelect = Color.parseColor("#FF9F95");
    private int colorUnSelect = Color.WHITE;


    /**
     * Sets every toolbar button back to white. btnOld is set to null afterwards because each
     * setColorForBtn call in the loop leaves it pointing at the last child.
     */
    public void clearColorSelect() {
        for (int i = 0; i < layoutToolsMaster.getChildCount(); i++) {
            LinearLayout ll = (LinearLayout) layoutToolsMaster.getChildAt(i);
            setColorForBtn(ll, colorUnSelect);
        }
        btnOld = null;
    }

    /**
     * Clears all highlights, then highlights btnSticker for STICKER and btnText for any other
     * type. It then scrolls the row so that the button's left edge sits at the start of the row.
     */
    public void setColorSelectForButtonSticker(ToolsSticker.StickerType stickerType) {
        clearColorSelect();
        if (stickerType == ToolsSticker.StickerType.STICKER) {
            setColorForBtn(btnSticker, colorSelect);
            horizontalScrollViewToolMasterBottom.scrollTo((int) btnSticker.getX(), 0);
        } else {
            setColorForBtn(btnText, colorSelect);
            horizontalScrollViewToolMasterBottom.scrollTo((int) btnText.getX(), 0);
        }
    }

    void setWHButton(ImageView iv, int w, int h) {
        iv.getLayoutParams().height = h;
        iv.getLayoutParams().width = w;
    }

    /**
     * Square form of the method above: w sets both sides of the image view.
     */
    void setWHButton(ImageView iv, int w) {
        iv.getLayoutParams().height = w;
        iv.getLayoutParams().width = w;
    }

    /**
     * Returns at once if the toolbar already has the requested visibility, so repeated calls do
     * not replay the slide. The change runs inside UtilLib's handlerDoWork. Only VISIBLE and GONE
     * get an animation, so INVISIBLE is applied without one even when isAnimation is true.
     */
    public void setVisibleLayoutBottom(final int visible, final boolean isAnimation) {
        if (visible == layoutToolsMaster.getVisibility()) {
            return;
        }
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutToolsMaster.setVisibility(visible);
                if (isAnimation)
                    if (visible == View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.slide_in_bottom);
                        layoutToolsMaster.startAnimation(animation);
                    } else if (visible == View.GONE) {
                        Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.slide_out_bottom);
                        layoutToolsMaster.startAnimation(animation);
                    }
            }
        });
    }

    private long mLastClickTime = 0;

    /**
     * Example of the shared 300 ms debounce: a tap at 1000 ms passes and stores 1000. A tap at
     * 1200 is dropped and does not move the stored time, so a tap at 1310 passes again.
     */
    private boolean canTouch() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * A dropped tap reaches no callback. Frame, Sticker, Overlay, Background, Layout and Border go
     * through btnClickChange and pass on whether they became selected. The other buttons call back
     * without changing the highlight, and the ad button only asks MyAdMob to show an interstitial.
     */
    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        if (!canTouch()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnFrame:
                onToolsMasterBottom.OnFrameClick(btnClickChange(v));
                break;
            case R.id.btnSticker:
                onToolsMasterBottom.OnStickerClick(btnClickChange(v));
                break;
            case R.id.btnOverlay:
                onToolsMasterBottom.OnOverlayClick(btnClickChange(v));
                break;
            case R.id.btnFilterNew:
                onToolsMasterBottom.OnFilterNewClick();
                break;
            case R.id.btnEffect:
                onToolsMasterBottom.OnEffectClick();
                break;
            case R.id.btnText:
                onToolsMasterBottom.OnTextClick();
                break;
            case R.id.btnBackground:
                onToolsMasterBottom.OnColorClick(btnClickChange(v));
                break;
            case R.id.btnShare:
                onToolsMasterBottom.OnShareClick();
                break;
            case R.id.btnBlur:
                onToolsMasterBottom.OnBlurClick();
                break;
            case R.id.btnLayout:
                onToolsMasterBottom.OnLayoutClick(btnClickChange(v));
                break;
            case R.id.btnBorder:
                onToolsMasterBottom.OnBorderClick(btnClickChange(v));
                break;
            case R.id.btnBorderLayout:
                onToolsMasterBottom.OnBorderLayoutClick();
                break;
            case R.id.btnCrop:
                onToolsMasterBottom.OnCropClick();
                break;

            case R.id.btnTriggerAds:
                MyAdMob.showInterstitial(photoEditorActivity);
                break;

        }

    }

    /**
     * Toggles the single highlight. Tapping the highlighted button again removes its highlight,
     * hides all editor tabs and returns false; tapping a different button moves the highlight
     * there and returns true. The unselect call must come before the select call, because each
     * call stores its button in btnOld and the last call wins.
     */
    private boolean btnClickChange(View v) {
        if (btnOld != null) {
            if (btnOld == v) {
                setColorForBtn(btnOld, colorUnSelect);
                btnOld = null;
                photoEditorActivity.hideAllTabPhotoEditor();
                return false;
            } else {
                setColorForBtn(btnOld, colorUnSelect);
                setColorForBtn((LinearLayout) v, colorSelect);
                return true;
            }
        } else {
            setColorForBtn((LinearLayout) v, colorSelect);
            return true;
        }
    }

    /**
     * Records btn as btnOld even when color is the unselected one. Child 0 must be an ImageView
     * and child 1 a TextView; the label is still colored when the icon has no drawable.
     */
    private void setColorForBtn(LinearLayout btn, int color) {
        btnOld = btn;
        ImageView imageView = (ImageView) btn.getChildAt(0);
        TextView textView = (TextView) btn.getChildAt(1);
        setColorForItemSelect(imageView, color);
        textView.setTextColor(color);
    }

    private void setColorForItemSelect(ImageView imageView, int color) {
        if (imageView != null) {
            Drawable drawable;
            drawable = imageView.getDrawable();
            if (drawable != null) {
                // mutate gives this view its own drawable state, so the tint does not spread to
                // other views that use the same resource. SRC_ATOP paints the color only over the
                // icon's opaque pixels, which keeps its shape.
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                imageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Swaps the sticker button's icon and label to match the chosen tab; any value not listed
     * falls back to the cat icon and the plain sticker label. The icon is set as a background,
     * which setColorForItemSelect does not tint because it reads getDrawable.
     */
    public void changeIconAndTextStickerToTattoo(SortTabIcon sortTabIcon) {
        int icon;
        int text;
        switch (sortTabIcon) {
            case TATTOO:
                icon = R.drawable.icon_tattoo;
                text = R.string.text_tool_tattoo;
                break;
            case ANIME:
                icon = R.drawable.icon_anime;
                text = R.string.text_tool_anime;
                break;
            case CROWN:
                icon = R.drawable.icon_crown;
                text = R.string.text_tool_crown;
                break;
            case SIX_PACK:
                icon = R.drawable.icon_six_pack;
                text = R.string.text_tool_six_pack;
                break;
            case GHOSTY:
                icon = R.drawable.icon_ghost;
                text = R.string.text_tool_ghosty;
                break;
            default:
                icon = R.drawable.icon_cat;
                text = R.string.text_tool_sticker;
                break;
        }
        iconSticker.setBackgroundResource(icon);
        txtSticker.setText(photoEditorActivity.getString(text));
    }

    /**
     * Returns 0 until the toolbar has been laid out once.
     */
    public int getHeightLayoutBottom() {
        return heightLayoutBottom;
    }

    public OnToolsMasterBottom getOnToolsMasterBottom() {
        return onToolsMasterBottom;
    }

    private void setOnToolsMasterBottom(OnToolsMasterBottom onToolsMasterBottom) {
        this.onToolsMasterBottom = onToolsMasterBottom;
    }
}
