/*
 * Two callbacks that show and then close a completion loading indicator.
 */
package g3.magic.interfaces;

public interface ILoading {
    void showLoadingCompleted();

    void closeLoadingCompleted();
}
