/*
 * Base fragment for background-changer detail screens, generic over an item type T. onCreate
 * registers a back handler that pops the activity's fragment back stack. onCreateView inflates the
 * layout the subclass names in layoutId. onViewCreated reads POSITION and TYPE from the arguments
 * and then calls initView. Subclasses can therefore rely on mCurrentPosition and mCurrentType
 * being set before initView runs.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel

abstract class BGChangeColorBaseActivity<T> : Fragment() {

    protected var mCurrentPosition = 0
    protected var listData: List<T>? = null
    protected var parentData: BgChangeColorModel? = null
    protected var mCurrentItem: T? = null
    protected var bitmapOrigin: Bitmap? = null
    protected var bitmapObject: Bitmap? = null
    /**
     * Stays -1 only when the fragment has no arguments bundle; a bundle without TYPE gives 0
     * through getInt's default.
     */
    protected var mCurrentType = -1
    protected var prevStatusLike = false

    companion object {
        const val LIST_DATA = "LIST_DATA"
        const val DATA = "DATA"
        const val POSITION = "POSITION"
        const val TYPE = "TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initOnBack()
    }

    private fun initOnBack() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { // Back pops this screen off the fragment back stack
                closeScreen()
            }
        }
        // Bound to this fragment's lifecycle, so the handler is removed once the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    protected fun closeScreen() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            mCurrentPosition = requireArguments().getInt(POSITION)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            mCurrentType = requireArguments().getInt(TYPE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initView()
    }

    abstract val layoutId: Int
    abstract fun initView()


    protected fun checkViewNextBack(ivBackView: View?, ivNextView: View?) {
    }
}
