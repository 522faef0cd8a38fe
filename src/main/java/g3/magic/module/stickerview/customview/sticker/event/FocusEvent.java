/*
 * A concrete focus icon handler whose whole behaviour comes from its parent.
 */
package g3.magic.module.stickerview.customview.sticker.event;

public class FocusEvent extends AbstractFocusEvent {

}
