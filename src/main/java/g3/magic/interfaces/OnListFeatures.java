/*
 * Declares one no-argument callback per entry in a feature list, running from editor, blur
 * background and collage through frames, emoji, sky, mirror, drip, text, tattoo, brush, pip and
 * motion, so an implementer must handle all of them.
 */
package g3.magic.interfaces;

public interface OnListFeatures {
    void OnEditor();

    void OnBlurBackground();

    void OnCollage();

    void OnFrames();

    void OnEmoji();

    void OnBlender();

    void OnSky();

    void OnDoubleExposure();

    void OnMirror();


    void OnCrown();

            void OnSpiral();

    void OnDrip();


    void OnPortrait();


    void onEmojiBackground();

    void OnColorSplash();

    void OnAddText();

    void OnTattoo();

    void OnBrush();

    void OnAutoChangeBackground();

    void OnPip();

    void OnAutoDoubleExposure();

    void OnAutoFilter();

    void OnMotion();
}
