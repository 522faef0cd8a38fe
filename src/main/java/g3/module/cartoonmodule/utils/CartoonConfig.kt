/*
 * Collects the string keys used for extras, preferences and cached model folders, plus the
 * module's remote base URL.
 */
package g3.module.cartoonmodule.utils

object CartoonConfig {
    const val end_link = "end_link"
    const val root_folder = "root_folder"
    const val start_link = "start_link"

    const val reloadAPI = "RELOAD_API"
    const val listFolder = "LIST_FOLDER"

    const val KEY_RETURN_PHOTO_TRANSFERRED = "KEY_RETURN_PHOTO_TRANSFERRED"
    const val prefsName = "CARTOON_PREFERENCE"

    const val FOLDER_CACHE_MODEL_STYLE = "modelStyle"
    /**
     * The four model variant names pair a prefix, quantized or f16, with 256 or 384.
     */
    const val quantized_256 ="quantized_256"
    const val quantized_384 ="quantized_384"
    const val f16_256 = "f16_256"
    const val f16_384 = "f16_384"

    const val baseURL = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/"
}
