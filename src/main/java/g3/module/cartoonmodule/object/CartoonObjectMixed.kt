package g3.module.cartoonmodule.`object`

import android.graphics.Bitmap

/**
 * One style transfer's result: the styled square image.
 */
class CartoonObjectMixed(val styledImage: Bitmap?)
