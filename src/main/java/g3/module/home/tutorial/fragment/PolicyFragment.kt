/*
 * Inflates its layout without attaching it, leaving that to the fragment manager, which adds the
 * returned view to the container; no state or arguments are kept.
 */
package g3.module.home.tutorial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import g3.module.home.R

/**
 * A page of the intro pager in ManagerIntroStart; it only shows its layout.
 */
class PolicyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mp_openapp_layout_policy_fragment, container, false)
    }
}
