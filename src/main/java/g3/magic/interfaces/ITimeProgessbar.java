/*
 * One no-argument callback, endTimeAttach, for a timed progress bar.
 */
package g3.magic.interfaces;

public interface ITimeProgessbar {
    void endTimeAttach();
}
