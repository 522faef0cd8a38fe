/*
 * A concrete reset icon handler whose whole behaviour comes from its parent.
 */
package g3.magic.module.stickerview.customview.sticker.event;

public class ResetRotationEvent extends AbstractResetRotationEvent {
}
