/*
 * Lets a component send a Redirect with a payload and request code, or fetch data.
 */
package g3.magic.interfaces;

import g3.magic.enums.Redirect;

public interface ICommunicateActivity {
    void onPassDataToActivity(Redirect redirect, Object object, int requestCode);

    Object getDataFromActivity();
}
