/*
 * Fixed set of six crop mode constants, with no fields or behaviour.
 */
package g3.module.cropmagic.ui;

public enum CropPreset {
    RECT, CIRCULAR, CUSTOMIZED_OVERLAY, MIN_MAX_OVERRIDE, SCALE_CENTER_INSIDE, CUSTOM
}
