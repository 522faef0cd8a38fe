/*
 * Hooks to show and then close a completion indicator.
 */
package g3.module.module_camera.interfaces;

public interface ILoading {

    public void showLoadingCompleted();

    public void closeLoadingCompleted();

}
