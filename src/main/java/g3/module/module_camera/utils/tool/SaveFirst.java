package g3.module.module_camera.utils.tool;

/**
 * The kind of edit to save first: blur or effect.
 */
public enum SaveFirst {

    BLUR,
    EFFECT;


}
