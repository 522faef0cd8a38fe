/*
 * Supplies flip direction 2 to the shared release-to-flip behaviour.
 */
package g3.magic.module.stickerview.customview.sticker.event;

public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 2;
    }
}
