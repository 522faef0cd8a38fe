package g3.module.filtermodule.modle

/**
 * An overlay image found on the device: its file name and path.
 */
class OverlayImageLibUtil(val name: String, val linkImage: String)
