package g3.magic.module.stickerview.customview.sticker.event;

/**
 * Value 3 equals horizontal 1 plus vertical 2 from sibling events.
 */
public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // horizontal and vertical flags combined
        return 3;
    }
}
