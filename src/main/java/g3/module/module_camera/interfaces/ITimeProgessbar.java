/*
 * Single callback fired when a timed attach ends.
 */
package g3.module.module_camera.interfaces;

public interface ITimeProgessbar {

    public void endTimeAttach();
}
