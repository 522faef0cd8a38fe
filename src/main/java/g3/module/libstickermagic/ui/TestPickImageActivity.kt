package g3.module.libstickermagic.ui

import g3.module.pickimage.activity.PickImageActivity

/**
 * The sticker test bed's photo picker: the app's picker (KEY_PICK_IMAGE in, the chosen paths
 * under KEY_GET_IMAGE out).
 */
class TestPickImageActivity : PickImageActivity()
