/*
 * Fragment that shows one slide image loaded from a stored link when its view is created.
 */
package g3.module.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import g3.module.home.R
import g3.module.home.utils.HomeUtils

class FragmentImageSlideTop : Fragment() {
    private var linkImage: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The link is read here, so setImage must be called before the view is created.
        Log.d("Mira", "onCreateView:link:${linkImage}")
        var view = inflater.inflate(R.layout.layout_sliding_image, container, false)
        HomeUtils().setImage(view.findViewById<ImageView>(R.id.mgImgLoadSlide), linkImage)
        return view
    }

    /**
     * Only stores the path; a call after onCreateView does not reload the image.
     */
    fun setImage(path: String) {
        linkImage = path
    }
}
