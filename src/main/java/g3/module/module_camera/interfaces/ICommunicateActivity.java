/*
 * Two-way link to a host activity: it pushes a keyed value with an int origin code, and pulls back
 * an untyped Object.
 */
package g3.module.module_camera.interfaces;

public interface ICommunicateActivity {

    public void onPassDataToActivity(ProcessBuilder.Redirect keyPass, Object value, int from);

    public Object getDataFromActivity();
}
