package g3.module.backgroundchanger.callback

/** What a detail screen of the background changer reports to its host; the screens only keep it. */
interface BgChangeFListener
