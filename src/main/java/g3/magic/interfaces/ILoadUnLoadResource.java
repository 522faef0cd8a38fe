/*
 * Pair of calls, one to load resources and one to release them.
 */
package g3.magic.interfaces;

public interface ILoadUnLoadResource {
    void loadResource();

    void unLoadResource();
}
