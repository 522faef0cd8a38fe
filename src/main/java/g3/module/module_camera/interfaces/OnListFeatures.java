/*
 * Feature menu callbacks, with one no-argument method per editing feature. Java requires each
 * implementor to define every method, so a method added here breaks each existing implementation
 * until it is updated.
 */
package g3.module.module_camera.interfaces;

public interface OnListFeatures {

    public void OnAutoFilter();

    public void OnFrames();

    public void OnTattoo();

    public void OnEmoji();

    public void OnEditor();

    public void OnMirror();

    public void OnSky();

    public void OnAddText();

    public void OnColorSplash();

    public void OnCollage();

    public void OnDrip();

    public void OnSpiral();

    public void OnDoubleExposure();

    public void OnPortrait();

    public void OnBlurBackground();

    public void OnCrown();

    public void OnAutoChangeBackground();

    public void OnAutoDoubleExposure();

    public void OnPip();

    public void OnBlender();

    public void OnMotion();

    public void OnBrush();
}
