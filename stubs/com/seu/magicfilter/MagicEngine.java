// Stand-in for MagicCamera's com.seu.magicfilter.MagicEngine: hands the chosen filter to the
// camera view.
package com.seu.magicfilter;

import com.seu.magicfilter.filter.helper.MagicFilterType;
import com.seu.magicfilter.widget.MagicCameraView;

public class MagicEngine {
    private final MagicCameraView cameraView;

    private MagicEngine(MagicCameraView cameraView) {
        this.cameraView = cameraView;
    }

    public void setFilter(MagicFilterType type) {
        cameraView.setFilter(type);
    }

    public static class Builder {
        public MagicEngine build(MagicCameraView cameraView) {
            return new MagicEngine(cameraView);
        }
    }
}
