package com.telvivo;

import g3.magic.sky.module.ui.customview.ZoomImageUtil;

/**
 * The two-finger gesture helpers of the collage cells (spacing, midPoint and rotation of a
 * MotionEvent): the same ones the sky editor's ZoomImageUtil has.
 */
public class UtilityLibCollage extends ZoomImageUtil {
}
