/*
 * Builder for a confirm dialog: the chained setters only record options in fields, and
 * build(Context) reads them all at that moment to inflate the layout, set texts, colours and
 * visibility, and wire the buttons to the IAction callbacks. Options changed after build have no
 * effect on a dialog already made. A string set with a String setter takes priority over the
 * matching resource id.
 */
package g3.magic.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import g3.magic.R;

public class AppDialog {
    private int icon = -1;

    /**
     * String resource id for the title, used only when textTitle is empty.
     */
    private int title;

    /**
     * String resource id for the body text, used only when textContent is empty.
     */
    private int content;

    private String textContent;
    private String textTitle;
    private IAction action;
    private boolean isCancel = true;
    /**
     * For each button text, a value above 0 is a string resource id shown on the button, -1 hides
     * the button but keeps its space, and any other value, including the default 0, removes it;
     * the cancel button has no -1 case.
     */
    private int positiveButtonText = 0 ;
    private int negativeButtonText = 0;
    private int cancelButtonText = 0;
    /**
     * Colour resource ids; if one cannot be resolved, the exception is swallowed and the button
     * keeps its layout colour.
     */
    private int positiveButtonTextColor = R.color.c_positive;
    private int negativeButtonTextColor = R.color.c_negative;

    private boolean isShowIconBottom = false;
    private boolean isShowDestroyButton = false;

    public AppDialog setAction(IAction action) {
        this.action = action;
        return this;
    }

    public AppDialog setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

    public AppDialog setTitle(int title) {
        this.title = title;
        return this;
    }
    public AppDialog setTitle(String textTitle) {
        this.textTitle = textTitle;
        return this;
    }
    public AppDialog setShowIconBottom(boolean showIconBottom) {
        isShowIconBottom = showIconBottom;
        return this;
    }

    public AppDialog setShowDestroyButton(boolean showDestroyButton) {
        isShowDestroyButton = showDestroyButton;
        return this;
    }

    public AppDialog setIconError(int icon) {
        this.icon = icon;
        return this;
    }

    public AppDialog setContent(int content) {
        this.content = content;
        return this;
    }
    public AppDialog setContent(String textContent) {
        this.textContent = textContent;
        return this;
    }
    public AppDialog setPositiveButtonText(int positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public AppDialog setPositiveButtonTextColor(int positiveButtonTextColor) {
        this.positiveButtonTextColor = positiveButtonTextColor;
        return this;
    }

    public AppDialog setNegativeButtonText(int negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public AppDialog setCancelButtonText(int cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        return this;
    }

    public AppDialog setNegativeButtonTextColor(int negativeButtonTextColor) {
        this.negativeButtonTextColor = negativeButtonTextColor;
        return this;
    }
    /**
     * Each call makes a new Dialog from the stored options and returns it without showing it.
     */
    public Dialog build(Context context) {
        Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_comfirm, null, false);
        dialog.setContentView(view);
        // The window can be null, so the transparent background is set only when it exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setCancelable(isCancel);
        TextView btnYes = view.findViewById(R.id.btnYes);
        TextView btnNo = view.findViewById(R.id.btnNo);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivIconBottom = view.findViewById(R.id.ivIconBottom);
        TextView btnCancel = view.findViewById(R.id.btnCancel);

        if(isShowIconBottom){
            ivIconBottom.setVisibility(View.VISIBLE);
        }else ivIconBottom.setVisibility(View.GONE);

        // This runs after the icon check, so showing the destroy button hides the bottom icon even
        // when isShowIconBottom is true.
        if(isShowDestroyButton){
            ivIconBottom.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
        }else btnCancel.setVisibility(View.GONE);

        ivIconBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(action!=null) action.onIconClick();
            }
        });
        try {
            btnYes.setTextColor(context.getResources().getColor(positiveButtonTextColor));
        } catch (Exception e) {
        }
        try {
            btnNo.setTextColor(context.getResources().getColor(negativeButtonTextColor));
        } catch (Exception e) {
        }
        // Example: the default 0 gives GONE, -1 gives INVISIBLE, and a resource id sets the text
        // and leaves the button visible.
        if (positiveButtonText > 0) {
            btnYes.setText(positiveButtonText);
        }else if(positiveButtonText == -1){
            btnYes.setVisibility(View.INVISIBLE);
        }else {
            btnYes.setVisibility(View.GONE);
        }
        if (negativeButtonText > 0) {
            btnNo.setText(negativeButtonText);
        }else if(negativeButtonText == -1){
            btnNo.setVisibility(View.INVISIBLE);
        }else {
            btnNo.setVisibility(View.GONE);
        }
        // This runs after the destroy-button check and decides the cancel button's final
        // visibility: with cancelButtonText at 0 it ends GONE even when isShowDestroyButton made
        // it visible.
        if(cancelButtonText>0){
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(cancelButtonText);
        }else {
            btnCancel.setVisibility(View.GONE);
        }
        // The cancel button dismisses first and then reports through onIconClick, the same
        // callback the bottom icon uses.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(action!=null) action.onIconClick();
            }
        });
        // With both textContent and content unset, getString(0) throws, the exception is caught,
        // and tvContent keeps its layout text.
        try {
            if (TextUtils.isEmpty(textContent)) {
                tvContent.setText(Html.fromHtml(context.getString(content)));
            } else {
                tvContent.setText(Html.fromHtml(textContent));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The resource title is shown only when it resolves to a non-empty string; otherwise
        // tvTitle keeps the visibility it was inflated with.
        try {
            if(TextUtils.isEmpty(textTitle)){
                if (!TextUtils.isEmpty(context.getString(title))){
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(Html.fromHtml(context.getString(title)));
                }
            }else{
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(Html.fromHtml(textTitle));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback runs before dismiss, so it sees the dialog still showing.
        btnYes.setOnClickListener(v -> {
            if (action != null) {
                action.onPositive();
            }
            dialog.dismiss();
        });

        btnNo.setOnClickListener(v -> {
            if (action != null) {
                action.onNegative();
            }
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Callbacks for the bottom icon and cancel button, the negative button and the positive
     * button; each is skipped when no action is set.
     */
    public interface IAction {
        void onIconClick();
        void onNegative();
        void onPositive();
    }

    /**
     * Redeclares onIconClick and adds no methods beyond IAction.
     */
    public interface IAction2 extends IAction {
        @Override
        void onIconClick();
    }
}
