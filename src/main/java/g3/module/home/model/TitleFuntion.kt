package g3.module.home.model

import g3.magic.module.homescreen.entities.MagicHomePropertyFunction

/** A function name in one language ("language", "text"): the home feed's own entity. */
typealias TitleFuntion = MagicHomePropertyFunction
