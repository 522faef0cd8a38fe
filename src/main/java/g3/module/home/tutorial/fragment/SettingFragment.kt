/*
 * Shows the settings screen by inflating a fixed layout. newInstance stores the hint text in a
 * companion field that all instances share, not in the fragment's arguments, so the last value
 * passed is the one kept.
 */
package g3.module.home.tutorial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import g3.module.home.R

class SettingFragment : Fragment() {
    companion object {
        var titleHint = ""
        fun newInstance(textHint: String): SettingFragment {
            val dialog = SettingFragment()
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.mp_openapp_layout_setting_fragment,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
}
