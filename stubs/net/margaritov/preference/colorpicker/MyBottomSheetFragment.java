// Stands in for net.margaritov.preference.colorpicker.MyBottomSheetFragment (an in-house addition to
// a fork of android-ColorPickerPreference, not served).
package net.margaritov.preference.colorpicker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet holding the HSV picker; every change is reported at once to the listener, so the
 * caller's preview follows the finger.
 */
public class MyBottomSheetFragment extends BottomSheetDialogFragment {
    private int color = Color.WHITE;
    private ColorPickerDialog.OnColorChangedListener listener;
    private ColorPickerView picker;

    public void setColor(int color) {
        this.color = color;
        if (picker != null) picker.setColor(color, false);
    }

    public void setOnColorChangedListener(ColorPickerDialog.OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        picker = new ColorPickerView(requireContext());
        picker.setColor(color, false);
        picker.setOnColorChangedListener(c -> {
            color = c;
            if (listener != null) listener.onColorChanged(c);
        });
        FrameLayout root = new FrameLayout(requireContext());
        root.setPadding(pad, pad, pad, pad);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        root.addView(picker, lp);
        return root;
    }

    @Override
    public void onDestroyView() {
        picker = null;
        super.onDestroyView();
    }
}
