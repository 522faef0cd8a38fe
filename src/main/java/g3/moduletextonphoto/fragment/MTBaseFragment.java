/*
 * Base fragment that reports the device's default language code and clears its root view before
 * the standard view teardown runs.
 */
package g3.moduletextonphoto.fragment;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import mylibsutil.util.ViewUtils;

public class MTBaseFragment extends Fragment {
    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }
    @Override
    public void onDestroyView() {
        ViewUtils.clearRootView(getView());
        super.onDestroyView();
    }
}
