/*
 * Sends each tool tapped on the more-tools screen to its editor. Magic and Story open their
 * activities at once; Collage asks DirectPickImageActivity for several photos, and every other
 * tool asks it for one. Before the picker opens, the tool's category is stored in typeTab. When
 * the picker returns, onActivityResult reads that category with the chosen paths. It then opens
 * BeautyEditorActivity with the first path, or PhotoEditorActivity with the whole list for a
 * collage. typeTab must therefore be set before pickImages runs.
 */
package g3.magic.magic.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import g3.magic.R
import g3.magic.RequestCode
import g3.magic.activity.PhotoEditorActivity
import g3.magic.enums.TypePhotoEditor
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.module.home.activity.MoreToolsActivity
import g3.module.home.appinterface.OnMoreToolsListener
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import java.util.ArrayList
import java.util.Objects

class DirectMoreToolsActivity : MoreToolsActivity() {
    /**
     * Category of the tool whose picker is open. It is written just before the picker starts and
     * read when its result arrives. It is held only in memory and starts empty.
     */
    private var typeTab: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and sets the inherited mOnMoreToolsListener field, through
        // which the base screen reports taps.
        onListener()
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.mgMoreToolsLayoutAds),
            InstanceConnectLibWithAds.nativeLager
        )
    }

    private fun onListener() {
        mOnMoreToolsListener = object : OnMoreToolsListener {
            override fun onClickMagic() {
                val intent = Intent(this@DirectMoreToolsActivity, AllFrameMagicActivity::class.java)
                startActivity(intent)
            }

            override fun onClickStory() {
                val intent = Intent(this@DirectMoreToolsActivity, StoryMagicActivity::class.java)
                // Story goes straight to StoryMagicActivity with no photo, and its tab is passed
                // under the same "BEAUTY_CATE" key the beauty editor uses.
                intent.putExtra("BEAUTY_CATE", "STORY_TAB_STORY")
                startActivity(intent)
            }

            override fun onClickChangeBg() {
                startEdit("TYPE_BEAUTY_CHANGE_BG")
            }

            override fun onClickPip() {
                startEdit("TYPE_BEAUTY_PIP")
            }

            override fun onClickSky() {
                startEdit("TYPE_BEAUTY_SKY")
            }

            override fun onClickGlitch() {
                startEdit("TYPE_BEAUTY_GLITCH")
            }

            override fun onClickSpiral() {
                startEdit("TYPE_BEAUTY_SPIRAL")
            }

            override fun onClickBrush() {
                startEdit("TYPE_BEAUTY_BRUSH")
            }

            override fun onClickHairColor() {
                startEdit("TYPE_BEAUTY_HAIR")
            }

            override fun onClickFrame() {
                startEdit("TYPE_BEAUTY_FRAME")
            }

            override fun onClickSticker() {
                startEdit("TYPE_BEAUTY_STICKER")
            }

            override fun onClickCollage() {
                // Collage is the one tool that sets typeTab itself and asks for multiple photos,
                // which sends its result down the PhotoEditorActivity branch.
                typeTab = "TYPE_BEAUTY_COLLAGE"
                pickImages("PICK_MULTIPLE_PHOTO")
            }

            override fun onClickText() {
                startEdit("TYPE_BEAUTY_TEXT")
            }

            override fun onClickPortrait() {
                startEdit("TYPE_BEAUTY_PORTRAIT")
            }

            override fun onClickFilter() {
                startEdit("TYPE_BEAUTY_FILTER")
            }
        }
    }


    /**
     * Shared path for the single-photo tools: remember the category, then open the picker in
     * one-photo mode.
     */
    private fun startEdit(type: String) {
        typeTab = type
        pickImages("PICK_A_PHOTO")
    }

    /**
     * The "KEY_PICK_IMAGE" extra tells the picker whether one photo or several are wanted. Its
     * result comes back to onActivityResult under RequestCode.PICK_IMAGE.
     */
    private fun pickImages(type: String) {
        val intent = Intent(this, DirectPickImageActivity::class.java)
        intent.putExtra("KEY_PICK_IMAGE", type)
        // request code 110 identifies the image picker result
        startActivityForResult(intent, RequestCode.PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, or a cancelled picker, are ignored.
        if (resultCode == RESULT_OK && requestCode == RequestCode.PICK_IMAGE) {
            val getImages = Objects.requireNonNull<Any>(data?.extras) as Bundle?
            val getListImg = getImages?.getStringArrayList("KEY_GET_IMAGE")

            // An empty or missing list does nothing. For single tools only the first path is used:
            // with ["a.jpg", "b.jpg"] and "TYPE_BEAUTY_SKY", the editor opens a.jpg under that
            // category.
            if (!getListImg.isNullOrEmpty()) {
                if (typeTab != "TYPE_BEAUTY_COLLAGE") {
                    getListImg.let { startBeautyCateActivity(typeTab, it[0]) }
                } else {
                    // The collage branch reads the same "KEY_GET_IMAGE" list again from the result
                    // extras and passes it on whole.
                    val extras = Objects.requireNonNull<Any>(data?.extras) as Bundle?
                    val list = extras?.getStringArrayList("KEY_GET_IMAGE")
                    if (!list.isNullOrEmpty()) {
                        nextPhotoEditorActivity(TypePhotoEditor.PHOTO_COLLAGE, list)
                    }
                }
            }
        }
    }

    private fun startBeautyCateActivity(cate: String, path: String) {
        val intent = Intent(this, BeautyEditorActivity::class.java)
        intent.putExtra("BEAUTY_CATE", cate)
        intent.putExtra("PATH_BEAUTY", path)
        startActivity(intent)
    }

    private fun nextPhotoEditorActivity(
        typePhoto: TypePhotoEditor, pathList: ArrayList<String>
    ) {
        val intent = Intent(this, PhotoEditorActivity::class.java)
        if (typePhoto == TypePhotoEditor.PHOTO_COLLAGE) {
            // The grid style is the photo count, so three picked paths give grid style 3. Editing
            // starts at image index 0.
            intent.putExtra("BUNDLE_KEY_GRID_STYLE", pathList.size)
            intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
            intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", pathList)
        }
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", typePhoto)
        intent.putExtra("IS_SORT_TAB", false)
        startActivity(intent)
    }
}
