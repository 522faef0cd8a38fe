/*
 * Extends the creative-frame detail screen from the frame module with this app's frame source,
 * ads, unlock dialog and frame-click handling. onCreate points the module at this app's frame API,
 * builds the unlock dialog, fills two native ad slots and installs the click listener, in that
 * order. A frame click runs the interstitial step and then opens BeautyEditorActivity with the
 * frame index, folder name and a category tag. The dialog's first action plays a video and then
 * calls setUnlock. Its third action opens the VIP flow under the "subscription" key. onResume
 * re-applies video and VIP unlocks from InApp every time the screen returns.
 */
package g3.magic.magic.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import g3.magic.R
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.module.creativeframemagic.data.entities.creativeframe.ListPhotoFrameMagic
import g3.module.creativeframemagic.ui.activity.DetailFrameMagicActivity
import g3.module.creativeframemagic.ui.activity.OnHomeHdPhotoListener
import g3.module.creativeframemagic.ui.utils.ConstantCreativeFrame
import g3.module.dialogmagic.unlock.DiaLogUnlockAds
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.photoframed.utils.AdsUtils

class AllFrameMagicActivity : DetailFrameMagicActivity() {

    /**
     * Created in listenerDialogLock, which onCreate calls before listenerFrame, so
     * showDialogUnlock finds it already set.
     */
    var diaLogUnlockAds: DiaLogUnlockAds? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Points the frame module at this app's frame API URL and parameter.
        ConstantCreativeFrame.setUrlFrame(
            ConstantMagic.URL_API_FRAME,
            ConstantMagic.PRAM_FRAME
        )
        listenerDialogLock()
        loadAds()
        listenerFrame()
    }

    private fun listenerFrame() {
        homeListener = object : OnHomeHdPhotoListener {
            override fun onCreativeFrameClick(link: String, cate: ListPhotoFrameMagic, i: Int) {
                // The editor is started only inside this callback, after the interstitial step
                // hands control back.
                AdsUtils.showInterstitialIntentActivity {
                    val intent = Intent(this@AllFrameMagicActivity, BeautyEditorActivity::class.java)
                    // Only the index, the folder name and a fixed category tag are passed, so the
                    // editor has to read these same keys.
                    intent.putExtra("DATA_FRAME_INDEX", i)
                    intent.putExtra("DATA_FRAME_CATE", cate.folder.toString())
                    intent.putExtra("BEAUTY_CATE", "CATE_CREATIVE_FRAME")
                    startActivity(intent)

                }
            }

            override fun showDialogUnlock() {
                diaLogUnlockAds?.creative(resources.getString(R.string.string_magic))!!.show()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Both checks run on every resume, so an unlock or purchase made in the dialog flow or
        // another screen takes effect when the user comes back.
        if (InApp.isRemoveVideo()) {
            unlockVideo(InApp.isRemoveVideo())
        }
        if (InApp.isVip()) {
            unlockVip(InApp.isVip())
        }
    }

    fun listenerDialogLock() {
        // Purchase results are handled through the setKey callback registered in the third dialog
        // action, not through this constructor lambda.
        val utils = VipUtils(this@AllFrameMagicActivity){
        }
        diaLogUnlockAds = DiaLogUnlockAds(this@AllFrameMagicActivity,
            {
                // Dismissing the dialog and unlocking happen only in the showVideo callback, after
                // the video step.
                InstanceConnectLibWithAds.showVideo {
                    diaLogUnlockAds?.dismiss()
                    setUnlock()
                }
            },
            {

            },
            {
                // The handler is registered before showVip, so it is in place when the purchase
                // flow reports back.
                utils.setKey("subscription"){
                    diaLogUnlockAds?.dismiss()
                    unlockVip(InApp.isVip())
                }
                utils.showVip()
            })
    }

    private fun loadAds() {
        // VIP users get no ad slots, and setViewAds is not called.
        if (!InApp.isVip()) {
            // Each slot is a layout_l container holding the loading_ad_180 layout, and the native
            // ad request is made into that container.
            val layout1 = View.inflate(this@AllFrameMagicActivity,
                R.layout.layout_l,
                null
            ) as LinearLayout
            layout1.addView(View.inflate(this@AllFrameMagicActivity,
                R.layout.loading_ad_180_for_admob_facebook,
                null
            ))
            InstanceConnectLibWithAds.loadAdsNative(layout1, InstanceConnectLibWithAds.native180)

            val layout2 = View.inflate(this@AllFrameMagicActivity,
                R.layout.layout_l,
                null
            ) as LinearLayout
            layout2.addView(View.inflate(this@AllFrameMagicActivity,
                R.layout.loading_ad_180_for_admob_facebook,
                null
            ))
            InstanceConnectLibWithAds.loadAdsNative(layout2, InstanceConnectLibWithAds.native180)

            // Both separately loaded slots are handed to the base screen together.
            setViewAds(layout1, layout2)
        }
    }
}
