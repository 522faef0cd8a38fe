/*
 * Holds shared string keys that tag beauty feature types and categories, plus mutable download
 * addresses for remote JSON catalogs and font archives. setFolder is the single entry point that
 * fills those addresses. It stores the folder name, passes it to seven feature-module helpers,
 * then builds each address as a base part and a path part, with the folder spliced into most path
 * parts. Until setFolder runs, every address field keeps its empty initial value, so it must be
 * called before any of them are read.
 */
package g3.magic.magic.utils

import com.example.libhaircolor.utils.HairUtils

import g3.module.backgroundchanger.reskin.utils.ViewUtils
import g3.module.cameraglitch.util.Utils
import g3.module.creativeframemagic.ui.utils.ConstantCreativeFrame
import g3.module.effect.untils.EffectConstantMagic
import g3.module.libstickermagic.apputils.TextOnConstant
import g3.module.pipframemagic.utils.PipUtils
import g3.modulestory.utils.StoryUtils

/**
 * As a singleton, every field here is process-wide state, so any reader sees the values written by
 * the latest setFolder call.
 */
object ConstantMagic {

    /**
     * The folder segment written into most catalog paths; only setFolder assigns it, and the
     * address builders below read it back.
     */
    var FOLDER_DATA_API: String = ""
    const val BEAUTY_CATE = "BEAUTY_CATE"
    const val CATE_CREATIVE_FRAME = "CATE_CREATIVE_FRAME"
    /**
     * Home catalog addresses, one path for the main home list and one for the saved list, all
     * filled by setFolder.
     */
    var BASE_URL_HOME = ""
    var URL_HOME_ONLINE = ""
    var URL_HOME_SAVE_ONLINE = ""
    /**
     * Feature type tags passed around as plain strings; most carry their own name as their value.
     */
    const val TYPE_BEAUTY_SKY = "TYPE_BEAUTY_SKY"
    const val TYPE_BEAUTY_LIST_BACKGROUND = "TYPE_BEAUTY_LIST_COLLAGE"
    const val TYPE_BEAUTY_LIST_COLLAGE = "TYPE_BEAUTY_LIST_COLLAGE"
    const val TYPE_BEAUTY_LIST_FILTER = "TYPE_BEAUTY_LIST_FILTER"
    const val TYPE_BEAUTY_LIST_GLITCH = "TYPE_BEAUTY_LIST_GLITCH"
    const val TYPE_BEAUTY_LIST_PIP = "TYPE_BEAUTY_LIST_PIP"
    const val TYPE_BEAUTY_COLLAGE_CLASSIC = "TYPE_BEAUTY_COLLAGE_CLASSIC"
    const val TYPE_BEAUTY_CHANGE_BG = "TYPE_BEAUTY_CHANGE_BG"
    const val TYPE_BEAUTY_FILTER = "TYPE_BEAUTY_FILTER"
    const val TYPE_BEAUTY_COLLAGE = "TYPE_BEAUTY_COLLAGE"
    const val TYPE_BEAUTY_GLITCH = "TYPE_BEAUTY_GLITCH"
    const val TYPE_BEAUTY_PIP = "TYPE_BEAUTY_PIP"
    const val CROP_STYLE = "CROP_STYLE"
    const val CROP_CARTOON = "CROP_CARTOON"
    const val PATH_BEAUTY = "PATH_BEAUTY"
    const val TYPE_BEAUTY_FRAME = "TYPE_BEAUTY_FRAME"
    const val TYPE_BEAUTY_SPIRAL = "TYPE_BEAUTY_SPIRAL"
    /**
     * Keys for a chosen frame's category, index and tab.
     */
    const val DATA_FRAME_CATE = "DATA_FRAME_CATE"
    const val DATA_FRAME_INDEX = "DATA_FRAME_INDEX"
    const val DATA_FRAME_TAB = "DATA_FRAME_TAB"

    const val TYPE_BEAUTY_STICKER = "TYPE_BEAUTY_STICKER"
    const val TYPE_BEAUTY_PORTRAIT = "TYPE_BEAUTY_PORTRAIT"
    const val TYPE_BEAUTY_BRUSH = "TYPE_BEAUTY_BRUSH"
    const val TYPE_BEAUTY_TEXT = "TYPE_BEAUTY_TEXT"
    /**
     * Each BASE_URL_X and URL_X_ONLINE pair forms one address when joined base first. The base
     * ends at the storage object root "/o/", and the online part is the object name with slashes
     * encoded as %2F.
     */
    var BASE_URL_DISPERSIOM = ""
    var URL_DISPERSION_ONLINE = ""
    var BASE_URL_FRAME = ""
    var URL_FRAME_ONLINE = ""
    var BASE_URL_SPIRAL = ""
    var URL_SPIRAL_ONLINE = ""
    var BASE_URL_SHAPE = ""
    var URL_SHAPE_ONLINE = ""
    var BASE_URL_STICKER_DE = ""
    var URL_STICKER_ONLINE_DE = ""
    var BASE_URL_SKY = ""
    var URL_SKY_ONLINE = ""
    var BASE_URL_OVERLAY = ""
    var URL_OVERLAY_ONLINE = ""
    var BASE_URL_ELEMENT = ""
    var URL_ELEMENT_ONLINE = ""
    /**
     * The filter pair splits differently: the base stops before "o/", which starts the path part
     * instead.
     */
    var URL_BEAUTY_FILTER = ""
    var URL_PRAME_FILTER = ""
    var URL_API_FRAME = ""
    var PRAM_FRAME = ""
    /**
     * Quote catalogs per language, under VN and EN prefixes; their paths use a fixed TextOnPhoto
     * folder rather than FOLDER_DATA_API.
     */
    var VN_BASE_URL = ""
    var VN_URL_QUOTE_ONLINE = ""
    var EN_BASE_URL = ""
    var EN_URL_QUOTE_ONLINE = ""
    var BASE_URL_STICKER_TEXT = ""
    var URL_STICKER_ONLINE_TEXT = ""
    var BASE_URL_FONT = ""
    var URL_FONT_ONLINE = ""
    /**
     * The font archive address has a gap: a font name goes between the base, which ends in
     * font%2F, and the ".zip" suffix.
     */
    var BASE_URL_FONT_ZIP = ""
    var URL_FONT_ONLINE_ZIP = ""
    const val TYPE_BEAUTY_HAIR = "TYPE_BEAUTY_HAIR" // Hair color
    const val TYPE_BEAUTY_LIST_BACKGROUND_EFFECT = "TYPE_BEAUTY_LIST_BACKGROUND_EFFECT"
    const val TYPE_BEAUTY_LIST_BACKGROUND_COLOR = "TYPE_BEAUTY_LIST_BACKGROUND_COLOR"
    const val TYPE_BEAUTY_LIST_BACKGROUND_EMOJI = "TYPE_BEAUTY_LIST_BACKGROUND_EMOJI"
    const val TYPE_BEAUTY_LIST_BACKGROUND_GRADIENT = "TYPE_BEAUTY_LIST_BACKGROUND_GRADIENT"
    const val TYPE_BEAUTY_LIST_BACKGROUND_BLUR = "TYPE_BEAUTY_LIST_BACKGROUND_BLUR"// Blur
    /**
     * Rebuilds every address field from the given folder, so a second call overwrites all values
     * from the first.
     */
    fun setFolder(folder: String) {
        FOLDER_DATA_API = folder
        // The helpers receive the raw folder name, not a built address, and they are given it
        // before any local address is assembled.
        ViewUtils.setUrlFrame(FOLDER_DATA_API)
        EffectConstantMagic.setUrlFrame(FOLDER_DATA_API)
        Utils.setUrlFrame(FOLDER_DATA_API)
        TextOnConstant.setUrlFrame(FOLDER_DATA_API)
        StoryUtils.setUrlFrame(FOLDER_DATA_API)
        PipUtils.setUrlFrame(FOLDER_DATA_API)
        HairUtils.setUrlFrame(FOLDER_DATA_API)

        // The dispersion catalog sits on a different host with no folder segment.
        BASE_URL_DISPERSIOM = "https://media-bucket.example/PhotoMotion/"
        URL_DISPERSION_ONLINE = "API/photo_motion_mask.json"

        BASE_URL_FRAME =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
        // Example: with folder "demo" this becomes API%2Fdemo%2Fframes_v2.json?..., naming object
        // API/demo/frames_v2.json. BASE_URL_FRAME followed by this value gives the full download
        // address.
        URL_FRAME_ONLINE = "API%2F$FOLDER_DATA_API%2Fframes_v2.json?alt=media&token=YOUR_FRAMES_TOKEN"

        BASE_URL_SPIRAL =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
        URL_SPIRAL_ONLINE = "API%2F$FOLDER_DATA_API%2Fspiral.json?alt=media&token=YOUR_SPIRAL_TOKEN"

        // The shape catalog comes from the second storage host with a fixed path, so a new folder
        // does not move it.
        BASE_URL_SHAPE =
            "https://firebasestorage.googleapis.com/v0/b/storage-b.example/o/"
        URL_SHAPE_ONLINE = "API%2Fmask_shape.json?alt=media&token=YOUR_SHAPE_TOKEN"

        BASE_URL_STICKER_DE =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
        URL_STICKER_ONLINE_DE = "API%2F$FOLDER_DATA_API%2Fdoubleexposure.json?alt=media&token=YOUR_DOUBLE_EXPOSURE_TOKEN"

        BASE_URL_SKY =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
        URL_SKY_ONLINE = "API%2F$FOLDER_DATA_API%2Fsky.json?alt=media&token=YOUR_SKY_TOKEN"

        BASE_URL_OVERLAY =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"

        URL_OVERLAY_ONLINE = "API%2F$FOLDER_DATA_API%2Foverlay.json?alt=media&token=YOUR_OVERLAY_TOKEN"

        BASE_URL_ELEMENT =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
        URL_ELEMENT_ONLINE = "API%2F$FOLDER_DATA_API%2Felement.json?alt=media&token=YOUR_ELEMENT_TOKEN"

        URL_BEAUTY_FILTER =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/"
        // Joined as URL_BEAUTY_FILTER + URL_PRAME_FILTER, this reads
        // .../storage-a.example/o/API%2F<folder>%2Fphoto_filter_v2.json?....
        URL_PRAME_FILTER = "o/API%2F$FOLDER_DATA_API%2Fphoto_filter_v2.json?alt=media&token=YOUR_FILTER_TOKEN"

        // The creative frame address is kept as a base and a parameter, and both are passed to
        // ConstantCreativeFrame at the end.
        URL_API_FRAME = "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
        PRAM_FRAME = "API%2F$FOLDER_DATA_API%2Fcreative_frames_v3.json?alt=media&token=YOUR_CREATIVE_FRAMES_TOKEN"

        VN_BASE_URL =
            "https://firebasestorage.googleapis.com/v0/b/storage-b.example/o/"
        VN_URL_QUOTE_ONLINE =
            "API%2FTextOnPhoto%2Fdata_vi.json?alt=media&token=YOUR_QUOTE_VI_TOKEN"
        EN_BASE_URL =
            "https://firebasestorage.googleapis.com/v0/b/storage-b.example/o/"
        EN_URL_QUOTE_ONLINE =
            "API%2FTextOnPhoto%2Fdata_en.json?alt=media&token=YOUR_QUOTE_EN_TOKEN"
        BASE_URL_STICKER_TEXT =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
        URL_STICKER_ONLINE_TEXT = "API%2F$FOLDER_DATA_API%2Fsticker_v2.json?alt=media&token=YOUR_STICKER_TOKEN"
        BASE_URL_FONT =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
        // The font list uses a fixed app-level path with a v2 segment, independent of the folder.
        URL_FONT_ONLINE = "API%2FYOUR_APP_ID%2Fv2%2Ffont.json?alt=media&token=YOUR_FONT_TOKEN"
        BASE_URL_FONT_ZIP =
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/font%2F"
        URL_FONT_ONLINE_ZIP = ".zip?alt=media&token=YOUR_FONT_ZIP_TOKEN"

        BASE_URL_HOME = "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"

        // The home and save paths share one query token and differ only in file name.
        URL_HOME_ONLINE = "API%2F${FOLDER_DATA_API}%2Fmagic_home_v2.json?alt=media&token=YOUR_HOME_TOKEN"

        URL_HOME_SAVE_ONLINE = "API%2F${FOLDER_DATA_API}%2Fmagic_save.json?alt=media&token=YOUR_HOME_TOKEN"
        // This call must stay after URL_API_FRAME and PRAM_FRAME are assigned above. Moved
        // earlier, it would pass the previous call's values, or the empty initial strings on the
        // first call.
        ConstantCreativeFrame.setUrlFrame(URL_API_FRAME, PRAM_FRAME)
    }


}
