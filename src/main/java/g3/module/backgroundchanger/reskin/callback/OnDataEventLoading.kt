package g3.module.backgroundchanger.reskin.callback

/**
 * Declares no members, so instances differ only by their type.
 */
class OnDataEventLoading {
}
