/*
 * Wires the blur screen's buttons once in the constructor and forwards each choice to the listener
 * set later with setOnToolsPhoto. Level and border buttons keep their own selected state, and a
 * click before a listener is set only changes that state. Back and save call straight into the
 * activity.
 */
package g3.magic.components.blur;

import android.view.View;
import android.widget.SeekBar;

import g3.magic.R;
import g3.magic.activity.BlurActivity;
import g3.magic.custom.ParallelogramView.BorderType;
import g3.magic.enums.BlurLevel;

/**
 * The tools of the blur screen (in root, or in the activity's window when root is null): five blur
 * levels, the border choices, the border size bar, back and save. Choices go to OnToolsPhoto;
 * save runs the activity's setApplyBlur.
 */
public class ManagerToolsBlur {
    /**
     * LEVEL_IDS lines up with BlurLevel's declaration order, and BORDER_IDS with BORDERS, index
     * for index.
     */
    private static final int[] LEVEL_IDS = {R.id.blur_level_1, R.id.blur_level_2, R.id.blur_level_3,
            R.id.blur_level_4, R.id.blur_level_5};
    private static final int[] BORDER_IDS = {R.id.blur_border_none, R.id.blur_border_color,
            R.id.blur_border_1, R.id.blur_border_2, R.id.blur_border_3, R.id.blur_border_4};
    private static final BorderType[] BORDERS = {BorderType.NONE, BorderType.COLOR,
            BorderType.BORDER_1, BorderType.BORDER_2, BorderType.BORDER_3, BorderType.BORDER_4};

    private final View[] levelViews = new View[LEVEL_IDS.length];
    private final View[] borderViews = new View[BORDER_IDS.length];
    private final SeekBar seekBarBorder;
    private OnToolsPhoto onToolsPhoto;

    public ManagerToolsBlur(BlurActivity activity, View root) {
        View parent = root != null ? root : activity.getWindow().getDecorView();
        for (int i = 0; i < LEVEL_IDS.length; i++) {
            // Needs BlurLevel to declare at least five constants; level i is the i-th one
            // declared.
            final BlurLevel level = BlurLevel.values()[i];
            levelViews[i] = parent.findViewById(LEVEL_IDS[i]);
            // Only the first level starts selected, and no report is sent for it.
            levelViews[i].setSelected(i == 0);
            levelViews[i].setOnClickListener(v -> {
                // Single choice: the clicked view is selected and all others are cleared, even
                // with no listener set.
                for (View view : levelViews) view.setSelected(view == v);
                if (onToolsPhoto != null) onToolsPhoto.OnBlur(level);
            });
        }
        for (int i = 0; i < BORDER_IDS.length; i++) {
            final BorderType type = BORDERS[i];
            borderViews[i] = parent.findViewById(BORDER_IDS[i]);
            borderViews[i].setOnClickListener(v -> {
                // COLOR leaves the marked border as it is, though the listener still hears the
                // click; the other buttons mark themselves.
                if (type != BorderType.COLOR) setBorderSelector(type);
                if (onToolsPhoto != null) onToolsPhoto.OnBorderClick(type);
            });
        }
        seekBarBorder = parent.findViewById(R.id.seek_bar_border_blur);
        seekBarBorder.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reports every change, whether it comes from the user or from code setting the
                // progress.
                if (onToolsPhoto != null) onToolsPhoto.OnSeekBarChange(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        parent.findViewById(R.id.blur_back).setOnClickListener(v -> activity.onBackPressed());
        parent.findViewById(R.id.blur_save).setOnClickListener(v -> activity.setApplyBlur());
    }

    public void setOnToolsPhoto(OnToolsPhoto onToolsPhoto) {
        this.onToolsPhoto = onToolsPhoto;
    }

    /** Marks the chosen border among the border buttons. */
    public void setBorderSelector(BorderType type) {
        // Exactly one listed button ends up selected; passing COLOR marks the colour button.
        for (int i = 0; i < BORDERS.length; i++) borderViews[i].setSelected(BORDERS[i] == type);
    }

    /** The border size, 0..100, as set on the bar. */
    public int getPercent() {
        return seekBarBorder.getProgress();
    }
}
