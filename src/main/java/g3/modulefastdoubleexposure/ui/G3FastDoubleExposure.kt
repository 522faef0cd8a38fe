/*
 * Shows a two-column grid of blend-mode previews of two images whose paths arrive in the launching
 * intent, and returns a saved file path to the caller. onCreate asks for permissions through
 * FDEPermissionApp. Its permissionSuccess callback reads the paths, loads the origin bitmap and
 * then the overlay, scales both to the item size, builds the mode list, and only then calls
 * setAdapter, which needs every lateinit bitmap set. Tapping an item opens FDEEditorDialog, whose
 * save callback sets the activity result and finishes. A permission refusal, or declining the
 * settings prompt, finishes the screen.
 */
package g3.modulefastdoubleexposure.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.modulefastdoubleexposure.R
import g3.modulefastdoubleexposure.adapter.FDEItemAdapter
import g3.modulefastdoubleexposure.dialog.FDEEditorDialog
import g3.modulefastdoubleexposure.entities.FDEDataMode
import g3.modulefastdoubleexposure.event.FDEPermissionSetting
import g3.modulefastdoubleexposure.utils.ConstantFDE
import g3.modulefastdoubleexposure.utils.FDEPermissionApp
import g3.modulefastdoubleexposure.utils.FDEPermissionApp.PermissionListener
import g3.modulefastdoubleexposure.utils.FDEUtilsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class G3FastDoubleExposure : AppCompatActivity(), PermissionListener {
    companion object {
        @JvmStatic
        fun startActivity(pathOrigin: String, pathOverlay: String, activity: Activity) {
            val intent = Intent(activity, G3FastDoubleExposure::class.java)
            val bundle = Bundle()
            bundle.putString(
                "FDE_PATH_ORIGIN",
                pathOrigin
            )
            bundle.putString(
                "FDE_PATH_OVERLAY",
                pathOverlay
            )
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, ConstantFDE.REQUEST_CODE_FDE)
        }
    }

    private var permissionApp: FDEPermissionApp? = null
    private var mFDEItemAdapter: FDEItemAdapter? = null
    private var mEditorDialog: FDEEditorDialog? = null
    private var mPathOrigin = ""
    private var mPathOverlay = ""
    /**
     * Filled once in permissionSuccess, where entry i is paired with mModes[i].
     */
    val mArrayMode = ArrayList<FDEDataMode>()
    /**
     * Indexed by position in R.array.fde_name_mode, so that array can hold at most seven names
     * before the loop in permissionSuccess throws. Entries 0 and 1 are both SCREEN, and only entry
     * 0 is built with its flag set to false.
     */
    val mModes = arrayOf(
        PorterDuff.Mode.SCREEN,
        PorterDuff.Mode.SCREEN,
        PorterDuff.Mode.OVERLAY,
        PorterDuff.Mode.LIGHTEN,
        PorterDuff.Mode.ADD,
        PorterDuff.Mode.MULTIPLY,
        PorterDuff.Mode.DARKEN
    )
    /**
     * Stays 0 until the origin bitmap is loaded, because it is derived from that bitmap's aspect
     * ratio.
     */
    var mHeightItem = 0
    var mWidthItem = 0
    /**
     * These four are read before assignment only at the risk of
     * UninitializedPropertyAccessException, so setAdapter is called only from the innermost load
     * callback.
     */
    lateinit var mBitmapOrigin: Bitmap
    lateinit var mBitmapOverlay: Bitmap
    lateinit var mBitmapOriginScaled: Bitmap
    lateinit var mBitmapOverlayScaled: Bitmap


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.fde_activity_main)
        // Each item is half the screen width, matching the two grid columns: a 1080 px wide
        // display gives 540 px items.
        mWidthItem =
            (Resources.getSystem().displayMetrics.widthPixels * 0.5f).toInt()
        permissionApp =
            FDEPermissionApp(this, this)
        // Nothing is loaded here; the images load only once FDEPermissionApp reports back through
        // permissionSuccess.
        requestPermission()
        findViewById<FrameLayout>(R.id.fde_act_main_layout_back)
            .setOnClickListener {
                FDEUtilsView.scale(findViewById<FrameLayout>(R.id.fde_act_main_layout_back))
                finish()
            }
        // The first callback hides the white layer shown behind the dialog. The second receives a
        // saved path and a flag choosing which result key to use.
        mEditorDialog = FDEEditorDialog(this,
            {
                findViewById<RelativeLayout>(R.id.fde_dialog_editor_layout_white).visibility =
                    View.GONE
            },
            { s: String, b: Boolean ->
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(
                        this, resources
                            .getString(R.string.fde_txt_save_error), Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    val intent = Intent()
                    // When the flag is true the path goes back under FDE_PATH_EDITOR, otherwise
                    // under MDSF_PATH_SHARE.
                    if (b) intent.putExtra(
                        "FDE_PATH_EDITOR",
                        s
                    ) else intent.putExtra(
                        "MDSF_PATH_SHARE",
                        s
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        )
    }

    private fun getPathImage() {
        // Paths are read only while the permissions are held. Otherwise both stay empty strings.
        if (permissionApp!!.hasPermissions(
                this,
                *FDEUtilsView.PERMISSIONS
            )
        ) {
            val bundle = intent.extras
            mPathOrigin =
                bundle?.getString("FDE_PATH_ORIGIN", "").toString()
            mPathOverlay =
                bundle?.getString("FDE_PATH_OVERLAY", "").toString()
        }
    }

    fun setAdapter() {
        mFDEItemAdapter = FDEItemAdapter(
            mArrayMode, mBitmapOriginScaled,
            mBitmapOverlayScaled, mWidthItem, mHeightItem,
            { index ->
                val bitmap =
                    FDEUtilsView.takeScreenshotOfView(
                        this,
                        findViewById<RelativeLayout>(R.id.fde_act_main_layout_root)
                    )
                // The index is the tapped adapter position in mArrayMode. The dialog receives a
                // capture of the root layout plus the full-size bitmaps, not the scaled previews.
                mEditorDialog?.setData(bitmap, mBitmapOrigin, mBitmapOverlay, mArrayMode[index])
                mEditorDialog!!.show()
                // Stays visible until the dialog's first callback hides it again.
                findViewById<RelativeLayout>(R.id.fde_dialog_editor_layout_white).visibility =
                    View.VISIBLE
            }
        )
        findViewById<RecyclerView>(R.id.fde_act_main_rv_list).setHasFixedSize(true)
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items whose view type is 1 span both columns; every other item takes one of the
                // two columns.
                return if (mFDEItemAdapter!!.getItemViewType(position) == 1) 2 else 1
            }
        }
        findViewById<RecyclerView>(R.id.fde_act_main_rv_list).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.fde_act_main_rv_list).adapter = mFDEItemAdapter
    }

    override fun onStart() {
        super.onStart()
        // The notify dialog's answers (FDEPermissionSetting) reach onFinishEvent while the screen shows.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the register call in onStart, so events are not delivered while the screen is
        // stopped.
        EventBus.getDefault().unregister(this)
    }

    private fun requestPermission() {
        permissionApp?.requestPermission(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FDEPermissionSetting) {
        // True opens the app's detail settings so the user can grant permissions there; false
        // closes the screen.
        if (event.boolean) {
            permissionApp?.gotoDetailSettings(this)
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so FDEPermissionApp can evaluate the grant results and report back through
        // permissionSuccess.
        permissionApp?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun permissionSuccess(isGranted: Boolean) {
        if (!isGranted) {
            finish()
        } else {
            getPathImage()
            FDEUtilsView.loadBitmapOrigin(this, mPathOrigin,
                { bmOrigin ->
                    mBitmapOrigin = bmOrigin
                    // Keeps the origin's aspect ratio: a 540 px item and a 3000x4000 origin give
                    // 540 / 3000 * 4000 = 720.
                    mHeightItem =
                        (mWidthItem.toFloat() / mBitmapOrigin.width * mBitmapOrigin.height).toInt()
                    mBitmapOriginScaled =
                        Bitmap.createScaledBitmap(mBitmapOrigin, mWidthItem, mHeightItem, false)
                    val wOriginBitmap = mBitmapOriginScaled.width.toFloat()
                    val hOriginBitmap = mBitmapOriginScaled.height.toFloat()
                    // Nested inside the first load so the overlay can be fitted to the already
                    // scaled origin size.
                    FDEUtilsView.loadBitmapOrigin(this,
                        mPathOverlay,
                        { bmOverlay ->
                            mBitmapOverlay = bmOverlay
                            // Scale the overlay so it covers the item, then crop the centre horizontally
                            var w = wOriginBitmap
                            var h =
                                w / mBitmapOverlay.width.toFloat() * mBitmapOverlay.height.toFloat()
                            // Example with a 540x720 item and a 1920x1080 overlay: h = 540 / 1920
                            // * 1080 = 303.75, which is below 720. So w becomes 540 * 720 / 303.75
                            // = 1280 and h becomes 720.
                            if (h < hOriginBitmap) {
                                w = wOriginBitmap * (1.0f * hOriginBitmap / h)
                                h = hOriginBitmap
                            }
                            val scaled =
                                Bitmap.createScaledBitmap(
                                    mBitmapOverlay,
                                    w.toInt(),
                                    h.toInt(),
                                    false
                                )
                            mBitmapOverlayScaled = scaled
                            // With the 1280x720 overlay above, the crop starts at x = (1280 - 540)
                            // / 2 = 370 and keeps 540x720. A taller overlay keeps width 540 and
                            // its own larger height, because this crop runs only when the width
                            // exceeds the item width.
                            if (w > mWidthItem) {
                                mBitmapOverlayScaled = Bitmap.createBitmap(
                                    mBitmapOverlayScaled,
                                    (w.toInt() - mWidthItem) / 2, 0, mWidthItem, mHeightItem
                                )
                            }
                            val arrayMode =
                                resources.getStringArray(R.array.fde_name_mode)
                                    .toList()
                            // Adds one entry per name in the array, appending to mArrayMode
                            // without clearing it first.
                            for (i in arrayMode.indices) {
                                mArrayMode.add(
                                    FDEDataMode(
                                        arrayMode[i],
                                        mModes[i], i != 0
                                    )
                                )
                            }
                            // Called last, after both scaled bitmaps, mHeightItem and the mode
                            // list are ready.
                            setAdapter()
                        }
                    )
                }
            )
        }
    }
}
