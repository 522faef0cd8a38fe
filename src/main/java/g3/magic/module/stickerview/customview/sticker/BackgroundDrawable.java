package g3.magic.module.stickerview.customview.sticker;

import android.graphics.drawable.GradientDrawable;

/**
 * The shape behind a TextSticker's text: a GradientDrawable (shape, colour, corner radius, alpha)
 * whose setSize gives the sticker its width and height.
 */
public class BackgroundDrawable extends GradientDrawable {
}
