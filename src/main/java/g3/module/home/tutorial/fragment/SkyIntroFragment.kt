/*
 * Shows an intro screen by inflating one fixed layout. As in SettingFragment, newInstance keeps
 * the hint text in a companion field shared across instances instead of the fragment's arguments,
 * so each call overwrites the previous value.
 */
package g3.module.home.tutorial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import g3.module.home.R

class SkyIntroFragment : Fragment() {
    companion object {
        var titleHint = ""
        fun newInstance(textHint: String): SkyIntroFragment {
            val dialog = SkyIntroFragment()
            titleHint = textHint
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.mp_openapp_layout_5, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
}
