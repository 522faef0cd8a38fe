/*
 * Implemented by whatever ManagerToolsBlur.setOnToolsPhoto receives; each method carries one kind
 * of tool choice.
 */
package g3.magic.components.blur;

import g3.magic.custom.ParallelogramView;
import g3.magic.enums.BlurLevel;

/** What the blur screen's tools report: a blur level, a border (or none, or its colour), the border size. */
public interface OnToolsPhoto {
    void OnBlur(BlurLevel level);

    void OnBorderClick(ParallelogramView.BorderType borderType);

    /**
     * position is the bar's progress.
     */
    void OnSeekBarChange(int position);
}
