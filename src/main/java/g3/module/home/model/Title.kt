package g3.module.home.model

import g3.magic.module.homescreen.entities.MagicHomePropertyTitle

/** A title in one language ("language", "text"): the home feed's own title entity. */
typealias Title = MagicHomePropertyTitle
