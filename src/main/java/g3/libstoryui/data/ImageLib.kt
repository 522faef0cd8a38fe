package g3.libstoryui.data

/**
 * One image that ReadFileLib hands to its callback; ReadFileLib names only the type.
 */
class ImageLib
