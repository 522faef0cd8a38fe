/*
 * Base activity for a four-page setup flow: support, policy, confirm and folder setting pages in a
 * ViewPager the user cannot swipe. Subclasses set the texts through setTextForViewOpenApp and must
 * call initViewPage, which builds the pages, the PermissionApp helper and the Next button handler.
 * The shared position field tracks the current page. Next moves from 0 to 1 directly and asks for
 * storage permission at 1. visibleViewSetFolder advances one page when permission is granted,
 * either at once or through onRequestPermissionsResult.
 */
package g3.movepic.module.openapp.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import g3.module.home.tutorial.fragment.ConfirmFragment
import g3.module.home.tutorial.fragment.PolicyFragment
import g3.module.home.tutorial.fragment.SettingFragment
import g3.module.home.tutorial.fragment.SupportFragment
import g3.module.libclickanim.clickutils.LibClickAnimUtils as OpenAppUtilsLibAnimKotlin
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.movepic.module.openapp.R
import g3.movepic.module.openapp.adapter.ViewPageAdapter
import g3.movepic.module.openapp.appinterface.OnOpenAppListener
import g3.movepic.module.openapp.permission.PermissionApp

abstract class MainOpenAppActivity : AppCompatActivity() {

    // List fragment
    private var mpSupportFragment: SupportFragment? = null
    private var mpPolicyFragment: PolicyFragment? = null
    private var mpConfirmFragment: ConfirmFragment? = null
    private var mpSettingFragment: SettingFragment? = null

    private var typeAlways = "SAVE_ALWAYS"
    private var typeMaybe = "SAVE_MAYBE"

    // Permission
    private var permissionApp: PermissionApp? = null

    // ViewPage adapter
    private var mViewPageAdapter: ViewPageAdapter? = null

    var onOpenAppListener: OnOpenAppListener? = null

    // Position viewpager
    var position = 0

    // Title default setting folder
    var mTitleHintFolderSetting = ""

    /**
     * Subclass texts are set here, but the pager is built only when the subclass calls
     * initViewPage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mp_layout_open_app_activity)
        onclick()
        setTextForViewOpenApp()
    }

    /**
     * Init view pager
     */
    fun initViewPage(appName: String, hintFolder: String) {
        // The fragments must exist before setupViewPager, which force-unwraps each of them.
        mpSupportFragment = SupportFragment()
        mpPolicyFragment = PolicyFragment()
        mpConfirmFragment = ConfirmFragment()
        // The folder hint is handed to the setting page when it is created.
        mpSettingFragment = SettingFragment.newInstance(hintFolder)
        setupViewPager(findViewById(R.id.mpOpenAppLayoutViewPage))
        // PermissionApp gets visibleViewSetFolder as its callback, so the permission result path
        // can also advance the pager.
        permissionApp = PermissionApp { visibleViewSetFolder() }
        val layoutNext = findViewById<RelativeLayout>(R.id.mpOpenAppLayoutNextOne)

        // The Next handler picks its action from the current position; position 3 has no branch,
        // so a tap on the last page does nothing.
        OpenAppUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(layoutNext,
            object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    when (position) {
                        0 -> {
                            // Only the 0 to 1 step moves the pager here; later steps go
                            // through visibleViewSetFolder.
                            position = 1
                            val viewPage: ViewPager =
                                findViewById(R.id.mpOpenAppLayoutViewPage)
                            viewPage.currentItem = position
                        }
                        1 -> {
                            initPermission()

                        }
                        2 -> {
                            visibleViewSetFolder()
                        }
                    }
                }
            })

        // Disable swipe view page
        val viewPage: ViewPager = findViewById(R.id.mpOpenAppLayoutViewPage)
        // Consuming every touch stops swiping, so the page changes only by setting currentItem in
        // code.
        viewPage.setOnTouchListener { v, event -> true }
    }

    private fun visibleLayout(view: ImageView) {
        view.setImageResource(R.drawable.mp_openapp_ic_elip_pink)
    }

    /**
     * Add fragment for viewpager
     */
    private fun setupViewPager(viewPager: ViewPager?) {
        // Pages are added in order, so adapter indexes 0 to 3 match the position values used by
        // the Next handler.
        mViewPageAdapter = ViewPageAdapter(supportFragmentManager)
        mViewPageAdapter?.addFragment(mpSupportFragment!!, "supportFragment")
        mViewPageAdapter?.addFragment(mpPolicyFragment!!, "policyFragment")
        mViewPageAdapter?.addFragment(mpConfirmFragment!!, "confirmFragment")
        mViewPageAdapter?.addFragment(mpSettingFragment!!, "settingFragment")
        viewPager?.adapter = mViewPageAdapter
    }

    private fun saveFolder() {
    }

    fun onclick() {
    }

    abstract fun setTextForViewOpenApp()

    fun setEmail(email: String) {
    }


    /**
     * Init permission
     */
    private fun initPermission() {
        // permissionApp is created in initViewPage.
        permissionApp!!.requestPermission(this)
        // When hasPermissions is true right after the request, the page advances here without
        // waiting for the result callback.
        if (permissionApp!!.hasPermissions(
                this,
                *PermissionApp.STORAGES
            )
        ) {
            visibleViewSetFolder()
        }
    }

    fun visibleViewSetFolder() {
        // One page on: the confirm page once storage is granted, then the folder setting page.
        position++
        findViewById<ViewPager>(R.id.mpOpenAppLayoutViewPage).currentItem = position
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the result to PermissionApp together with this activity. Before initViewPage
        // the helper is null, so results are ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Call check permission method
        permissionApp?.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
