package g3.module.backgroundchanger.reskin

import androidx.appcompat.app.AppCompatActivity

/**
 * The favourites screen of the background changer. The detail screens only ask whether they were
 * opened from it (by its class name); nothing in the program starts it.
 */
class BGChangeFavoriteActivity : AppCompatActivity()
