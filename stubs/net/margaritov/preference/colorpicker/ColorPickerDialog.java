// Stands in for net.margaritov.preference.colorpicker.ColorPickerDialog (android-ColorPickerPreference,
// in-house fork, not served).
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * A dialog with the HSV picker, an optional hex field and two swatches: the colour it opened with
 * (tap to go back to it) and the new colour (tap to choose it, report it and close).
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final int initialColor;
    private final ColorPickerView picker;
    private final EditText hex;
    private final View oldPanel;
    private final View newPanel;
    private boolean alphaVisible;
    private boolean hexEnabled;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        this.initialColor = initialColor;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        picker = new ColorPickerView(context);
        picker.setColor(initialColor, false);
        picker.setOnColorChangedListener(color -> showColor(color));

        hex = new EditText(context);
        hex.setSingleLine(true);
        hex.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        hex.setImeOptions(EditorInfo.IME_ACTION_DONE);
        hex.setVisibility(View.GONE);
        hex.setOnEditorActionListener((v, actionId, event) -> {
            applyHex(v);
            return false;
        });

        oldPanel = new View(context);
        oldPanel.setBackgroundColor(initialColor);
        oldPanel.setOnClickListener(v -> {
            picker.setColor(initialColor, false);
            showColor(initialColor);
        });
        newPanel = new View(context);
        newPanel.setOnClickListener(v -> {
            if (listener != null) listener.onColorChanged(picker.getColor());
            dismiss();
        });
        TextView arrow = new TextView(context);
        arrow.setText("\u2192");
        arrow.setGravity(Gravity.CENTER);
        arrow.setPadding(pad, 0, pad, 0);

        LinearLayout panels = new LinearLayout(context);
        panels.setOrientation(LinearLayout.HORIZONTAL);
        int panelHeight = (int) (40 * density);
        panels.addView(oldPanel, new LinearLayout.LayoutParams(0, panelHeight, 1f));
        panels.addView(arrow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, panelHeight));
        panels.addView(newPanel, new LinearLayout.LayoutParams(0, panelHeight, 1f));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(hex, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(panels, lp);
        setContentView(root);
        showColor(initialColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pick a colour");
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaVisible = visible;
        picker.setAlphaSliderVisible(visible);
        showColor(picker.getColor());
    }

    public void setHexValueEnabled(boolean enabled) {
        hexEnabled = enabled;
        hex.setVisibility(enabled ? View.VISIBLE : View.GONE);
        showColor(picker.getColor());
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private void showColor(int color) {
        newPanel.setBackgroundColor(color);
        if (hexEnabled) {
            hex.setText(alphaVisible ? String.format(Locale.US, "#%08X", color)
                    : String.format(Locale.US, "#%06X", color & 0xFFFFFF));
        }
    }

    private void applyHex(TextView field) {
        String text = field.getText().toString().trim();
        if (!text.startsWith("#")) text = "#" + text;
        try {
            int color = Color.parseColor(text);
            if (!alphaVisible) color |= 0xFF000000;
            picker.setColor(color, false);
            showColor(color);
        } catch (IllegalArgumentException e) {
            showColor(picker.getColor());
        }
    }
}
