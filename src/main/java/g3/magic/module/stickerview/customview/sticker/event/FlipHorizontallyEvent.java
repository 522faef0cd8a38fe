/*
 * Supplies flip direction 1 to the shared release-to-flip behaviour.
 */
package g3.magic.module.stickerview.customview.sticker.event;

public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
