/*
 * Lets the user add a person to the travel detail screen. addPeopleClick opens
 * DirectPickImageActivity, and onActivityResult loads the first returned path with Glide. It then
 * runs CutBodySDK segmentation inside a BaseRx observable and crops the cut-out to the first box
 * FindImage reports. The crop goes to setBitmapPeople, and the presenter singleton's hasPeople
 * flag records the outcome. On failure, loading is hidden and a people dialog is shown.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.travel.utils.BaseRx
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.ui.DirectPickImageActivity
import g3.module.dialogmagic.FindImage
import io.reactivex.ObservableEmitter
import java.util.Objects
import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

class BGChangeLikeTravelDetail : BGChangeLikeTravelDetailBase() {
    override fun addPeopleClick() {
        pickImagesBody(requireContext())
    }

    fun pickImagesBody(activity: Context) {
        val intent = Intent(activity, DirectPickImageActivity::class.java)
        intent.putExtra("KEY_PICK_IMAGE", "PICK_A_PHOTO")
        intent.putExtra("KEY_ADD_BODY", true)
        // The picker answers through onActivityResult under this same request code.
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_BG)
    }

    fun <T> loadBitmap(link: T, bitmapSuccess: (Bitmap) -> Unit) {
        // Memory and disk caching are both off, so each call decodes the source again;
        // bitmapSuccess runs only on success, because no failure callback is overridden.
        Glide.with(this).asBitmap().load(link)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    bitmapSuccess(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE_BG) {
                // requireNonNull throws when the result has no extras; a missing or empty path
                // list simply does nothing.
                val arrPaths = Objects.requireNonNull(data?.extras)?.getStringArrayList(
                    "KEY_GET_IMAGE"
                )
                arrPaths?.takeIf { it.isNotEmpty() }?.let { arrPath ->
                    showLoading()
                    // Only the first path is used, even if the picker returned several.
                    loadBitmap(arrPath[0]) { bitmap ->
                        BaseRx().observableCreate({ emitter: ObservableEmitter<Bitmap> ->
                            val check = CutBodySDK(
                                context as AppCompatActivity
                            ) { bm ->
                                if (!FindImage().isBitmapTransparent(bm)) {
                                    // A segmented result with no transparent pixels is treated as
                                    // no person found, so the observable ends with an error
                                    // instead of emitting.
                                    emitter.onError(Throwable("no people detected"))
                                } else {
                                    val listFindImagePeople: List<FindImage.PointBitmap> =
                                        FindImage().findPointImage(bm)
                                    // Width and height are end minus start of the first box:
                                    // startX 40 and endX 240 give a crop 200 pixels wide.
                                    val cropped = Bitmap.createBitmap(
                                        bm,
                                        listFindImagePeople[0].startX,
                                        listFindImagePeople[0].startY,
                                        listFindImagePeople[0].endX - listFindImagePeople[0].startX,
                                        listFindImagePeople[0].endY - listFindImagePeople[0].startY
                                    )
                                    emitter.onNext(cropped)
                                }
                            }
                            // Segmentation starts here, and its callback decides whether the
                            // stream emits or errors.
                            check.onCreate(bitmap)
                        }, { people ->
                            BackgroundChangerPresenterV2.getInstance(requireContext()).hasPeople = true
                            setBitmapPeople(people)
                        }, {
                        }, { e ->
                            (context as AppCompatActivity).runOnUiThread {
                                // Wrapped in runOnUiThread so the loading view and the dialog are
                                // touched on the main thread.
                                hideLoading()
                                // When the dialog calls back, hasPeople is cleared and loading is
                                // hidden again.
                                BgChangeUtils.showDialogPeople(context) {
                                    BackgroundChangerPresenterV2.getInstance(requireContext()).hasPeople = false
                                    hideLoading()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun continueEditing(bitmap: Bitmap) {
        // Do nothing
    }

    override fun saveAndShare(bitmap: Bitmap) {
        // Do nothing
    }
}
