package g3.module.pickimage.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * PLACEHOLDER until issue 11 (home module and pickers) merges: that branch writes the real photo
 * picker in this file. At the merge take issue 11's version of this file whole.
 */
open class PickImageActivity : AppCompatActivity()
