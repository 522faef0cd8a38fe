/*
 * Pair of hooks, one to load resources and one to release them.
 */
package g3.module.module_camera.interfaces;

public interface ILoadUnLoadResource {

    public void loadResource();

    public void unLoadResource();
}
