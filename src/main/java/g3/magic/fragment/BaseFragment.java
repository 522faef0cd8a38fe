/*
 * Base fragment that reports the default locale's language code, such as "en", and hands its root
 * view to ViewUtils.clearRootView before the superclass tears the view down.
 */
package g3.magic.fragment;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import mylibsutil.util.ViewUtils;

public class BaseFragment extends Fragment {
    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void onDestroyView() {
        ViewUtils.clearRootView(getView());
        super.onDestroyView();
    }
}
